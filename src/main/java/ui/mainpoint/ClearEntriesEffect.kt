/*
 * Works as a DisposableEffect body. When needsClear is set, each current route entry is completed
 * in the store's state, and then an EntriesDisposable is returned for the same entries and store.
 */
package ui.mainpoint

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import route.RouteEntry

class ClearEntriesEffect(
    val needsClear: MutableState<Boolean>,
    val entries: State<List<RouteEntry>>,
    val store: ContentEntryStore
): Function1<DisposableEffectScope, Any?> {
    override fun invoke(scope: DisposableEffectScope): Any {
        // Pending entries are completed once, then the flag is reset
        if(needsClear.value) {
            entries.value.forEach { store.state.complete(it) }
            needsClear.value = false
        }

        // This is reached on every run, even when nothing was completed.
        return EntriesDisposable(entries, store)
    }
}
