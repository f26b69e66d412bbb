package id

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** kotlinx-coroutines' [GlobalScope] under its minified name. */
@OptIn(DelicateCoroutinesApi::class)
object b1_2 {
    @JvmField
    val a = GlobalScope
}
