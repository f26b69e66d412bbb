/*
 * Renders a Markdown string into a platform TextView hosted in Compose, using Markwon with
 * MarkdownTheme and spannable buffers. The TextView factory is remembered per onBackground colour.
 * Update sets the markdown each time it runs. A null markdown returns early and leaves the view's
 * current text untouched.
 */
package app.ui.status

import android.content.Context
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon

@Composable
fun MarkdownText(
    markdown: String?,
    modifier: Modifier = Modifier
){
    val context = LocalContext.current
    val defaultContentColor = MaterialTheme.colors.onBackground
    // This lazy value is not remembered. Each composition gets a fresh holder and builds a new
    // Markwon the first time update uses it.
    val markwon by lazy {
        Markwon.builder(context)
            .bufferType(TextView.BufferType.SPANNABLE)
            .usePlugin(MarkdownTheme())
            .build()
    }
    val textViewFactory = remember(defaultContentColor){
        { context: Context ->
            TextView(context).apply {
                setTextColor(defaultContentColor.toArgb())
                // TextView.setTextSize with a float uses sp units.
                textSize = 14f
            }
        }
    }
    AndroidView(
        factory = textViewFactory,
        modifier = Modifier.fillMaxWidth().then(modifier),
        update = {
            markwon.setMarkdown(it, markdown ?: return@AndroidView)
        }
    )
}
