/*
 * Coroutine body that expands the bottom sheet; any IllegalArgumentException from expand is
 * swallowed, so the launched job ends quietly.
 */
package app.map.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class MapPrefetchJob(
  private val scaffoldState: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(launchScope: CoroutineScope) {
    // CancellationException is an IllegalStateException, not an IllegalArgumentException, so
    // cancelling the job still propagates past this catch.
    try {
      scaffoldState.bottomSheetState.expand()
    } catch (e: IllegalArgumentException) {
      // ignored
    }
  }
}
