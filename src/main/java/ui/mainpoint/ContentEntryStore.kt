package ui.mainpoint

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState
import route.RouteEntry

/**
 * navigation-compose's ComposeNavigator as this folder names it: its navigator [state] (protected in
 * the library) and its [Destination], whose content is the lowered composable (entry, composer,
 * changed).
 */
class ContentEntryStore(val state: NavigatorState) {
    class Destination(val content: (RouteEntry, Composer, Int) -> Unit) : NavDestination("composable")
}

/** NavigatorState.markTransitionComplete. */
fun NavigatorState.complete(entry: RouteEntry) = markTransitionComplete(entry)

/** NavHost's onDispose: the visible entries' transitions are complete. */
class EntriesDisposable(val entries: State<List<RouteEntry>>, val store: ContentEntryStore) : DisposableEffectResult {
    override fun dispose() = entries.value.forEach { store.state.complete(it) }
}
