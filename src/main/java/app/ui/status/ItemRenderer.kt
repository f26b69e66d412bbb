/*
 * Receiver of Content's lambda; each renderItem call registers one item.
 */
package app.ui.status

import androidx.compose.runtime.Composable

interface ItemRenderer {
    @Composable
    fun renderItem(index: Int, key: Int)
}
