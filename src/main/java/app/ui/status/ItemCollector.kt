/*
 * Records renderItem calls as (index, key) pairs instead of drawing them, then replays them in
 * call order through renderItems, passing each pair's list position as well.
 */
package app.ui.status

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable

class ItemCollector : ItemRenderer {
    val items = ArrayList<Pair<Int, Int>>()

    @Composable
    override fun renderItem(index: Int, key: Int) {
        items.add(index to key)
    }

    @SuppressLint("ComposableNaming")
    @Composable
    fun renderItems(consumer: @Composable (index: Int, key: Int, position: Int) -> Unit) {
        items.forEachIndexed { position, item -> consumer(item.first, item.second, position) }
    }
}
