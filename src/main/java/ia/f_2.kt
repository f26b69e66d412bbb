package ia

import kotlin.coroutines.CoroutineContext

/** Kotlin's [CoroutineContext] under its minified name. */
typealias f_2 = CoroutineContext
