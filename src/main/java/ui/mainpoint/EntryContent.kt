/*
 * Works as a composable lambda for one route entry. It casts the entry's destination to
 * ContentEntryStore.Destination and renders that destination's content for the entry.
 */
package ui.mainpoint

import androidx.compose.runtime.Composer
import route.RouteEntry

class EntryContent(val entry: RouteEntry) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and recomposition may be skipped
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (entry.destination as ContentEntryStore.Destination).content(entry, composer, 8)
        }
    }
}
