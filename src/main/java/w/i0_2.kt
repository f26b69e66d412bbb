package w

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import f0.call

/** Compose foundation's LazyListScope and LazyItemScope under their minified names. */
typealias i0_2 = LazyListScope
typealias f_2 = LazyItemScope

/** item(key, contentType, content). */
@Suppress("UNCHECKED_CAST")
fun i0_2.a(key: Any?, contentType: Any?, content: Any) =
    item(key, contentType, content as @Composable LazyItemScope.() -> Unit)

/** items(count, key, contentType, itemContent). */
@Suppress("UNCHECKED_CAST")
fun i0_2.b(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)

/** LazyColumn, lowered: only the modifier and content are passed here. */
object e_2 {
    @JvmStatic
    fun a(modifier: Modifier, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?, horizontalAlignment: Any?,
          flingBehavior: Any?, userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.call { LazyColumn(modifier, content = content) }
}
