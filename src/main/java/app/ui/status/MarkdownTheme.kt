/*
 * A Markwon plugin that underlines links in a fixed colour and scales headings from 2x down to
 * 0.67x. It also sets heading breaks to gray with a height of 0.
 */
package app.ui.status

import android.graphics.Color
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

class MarkdownTheme : AbstractMarkwonPlugin() {
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.isLinkUnderlined(true)
        builder.linkColor(Color.parseColor("#1E88E5"))
        // The six multipliers map in order to heading levels h1 through h6.
        builder.headingTextSizeMultipliers(floatArrayOf(
            2f,
            1.5f,
            1.17f,
            1f,
            0.83f,
            0.67f
        ))

        builder.headingBreakColor(Color.GRAY)
        builder.headingBreakHeight(0)
    }
}
