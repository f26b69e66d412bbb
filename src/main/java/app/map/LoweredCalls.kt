/*
 * Adapts three composables to a call shape with an explicit composer, running each one through
 * call on that composer.
 */
package app.map

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.tour.EntityListItem
import app.tour.ModeMenu
import app.tour.ViewModeListener
import entity.PoiEntity
import f0.call

// The app's composables as the lowered route sheet (RoutePoiSheet.kt) calls them, with its composer.

@JvmName("modeMenuLowered")
fun ModeMenu(content: (ViewModeListener) -> Unit, composer: Composer, changed: Int) =
    composer.call { ModeMenu(content) }

fun EntityRow(index: Int, entity: PoiEntity, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.call { EntityListItem.EntityRow(index, entity, onClick) }

/**
 * A null modifier becomes the plain Modifier, so callers may pass null, as the lowered route sheet
 * does.
 */
fun MarkdownText(markdown: String?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.call { app.ui.status.MarkdownText(markdown, modifier ?: Modifier) }
