package id

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import f0.callFor
import f0.h_2

/**
 * The Compose runtime's SnapshotStateKt under its minified name: y(value) is rememberUpdatedState,
 * u(value) is mutableStateOf.
 */
object i0_2 {
    @JvmStatic
    fun <T> y(value: T, composer: h_2): State<T> = composer.callFor { rememberUpdatedState(value) }

    @JvmStatic
    fun <T> u(value: T): MutableState<T> = mutableStateOf(value)
}
