/*
 * Behaves like MapPrefetchJob: it expands the bottom sheet and swallows any
 * IllegalArgumentException from expand. MapRefreshHandler launches it right after clearing the
 * refreshing flag.
 */
package app.map.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class MapPrefetchRetryJob(
  private val controller: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(launchScope: CoroutineScope) {
    try {
      controller.bottomSheetState.expand()
    } catch (e: IllegalArgumentException) {
      // ignored
    }
  }
}
