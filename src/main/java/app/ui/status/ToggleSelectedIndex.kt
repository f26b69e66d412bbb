/*
 * Click action that sets the shared state to index, or back to null when index is already
 * selected.
 */
package app.ui.status

import androidx.compose.runtime.MutableState

class ToggleSelectedIndex(val index:Int, val selectedIndex: MutableState<Int?>):Function0<Unit> {
    override operator fun invoke() {
        selectedIndex.value = if (selectedIndex.value == index) null else index
    }
}
