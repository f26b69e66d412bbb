package app.map

import androidx.compose.runtime.MutableState

// Raises the flag when there is more than one item
fun MultiItemFlagSetter(items: List<LocationMode>, multiItemFlag: MutableState<Boolean>): () -> Unit = {
    if (items.size > 1) {
        // The flag is only ever raised here, never cleared.
        multiItemFlag.value = true
    }
}
