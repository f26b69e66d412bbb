package com.google.ar.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** An R8 outline parked in this package: the same as q.n_2.c (run the materializer, open two groups). */
object a_2 {
    @JvmStatic
    fun c(unused: Int, materializer: (SkippableUpdater<Any>, Composer, Int) -> Unit, updater: SkippableUpdater<Any>, composer: Composer, key1: Int, key2: Int) =
        q.n_2.c(unused, materializer, updater, composer, key1, key2)
}
