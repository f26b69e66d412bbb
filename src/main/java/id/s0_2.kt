package id

import kotlinx.coroutines.Dispatchers

/** kotlinx-coroutines' [Dispatchers] under its minified name: a is Unconfined. */
object s0_2 {
    @JvmField
    val a = Dispatchers.Unconfined
}
