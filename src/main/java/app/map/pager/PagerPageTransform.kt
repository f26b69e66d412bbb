package app.map.pager

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import kotlin.math.absoluteValue

/** Shrinks and fades a card as it moves away from the pager's current page. */
@OptIn(ExperimentalPagerApi::class)
class PagerPageTransform(private val pagerScope: PagerScope, private val page: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val fraction = 1f - pagerScope.calculateCurrentOffsetForPage(page).absoluteValue.coerceIn(0f, 1f)
        layer.scaleY = 0.85f + 0.15f * fraction
        layer.alpha = 0.5f + 0.5f * fraction
    }
}
