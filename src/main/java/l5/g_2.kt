package l5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.status.AsyncStateContent
import app.util.RouteResult
import f0.call

/** The app's AsyncStateContent, lowered. */
object g_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> a(scope: ColumnScope, state: RouteResult<T>, content: Any, composer: Composer, changed: Int) =
        composer.call { scope.AsyncStateContent(state, content as @Composable (T) -> Unit) }
}
