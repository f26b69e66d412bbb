/*
 * Asks ARCore through reflection whether the device supports it and converts the answer to
 * ArCoreAvailability by constant name. The check repeats while ARCore still reports checking, with
 * a pause between tries. Callers get either a settled state or UNKNOWN_CHECKING once the tries run
 * out.
 */
package app.arcore

import android.content.Context
import android.util.Log
import com.google.ar.core.ArCoreApk
import kotlinx.coroutines.delay

internal object ArCoreUtils {
    /**
     * Suspends for at most 11 tries with a 100 ms delay after each one, about 1.1 s in total when
     * every try reports checking.
     */
    suspend fun checkAvailability(context: Context): ArCoreAvailability {
        val beginState = ArCoreAvailability.UNKNOWN_CHECKING
        // Polls ARCore a limited number of times while it still reports that it is checking
        repeat(11) {
            // If the reflective call returns null, the elvis at the end yields
            // UNSUPPORTED_DEVICE_NOT_CAPABLE.
            val state = ArCoreApk::class.java.getDeclaredMethod("checkAvailability", Context::class.java)
                ?.invoke(ArCoreApk::class.java.getDeclaredMethod("getInstance")?.invoke(null), context)
                ?.let { availability ->
                    availability.javaClass.fields
                        .filter { it.isEnumConstant }
                        .find { it.get(null) == availability }
                        ?.name
                        .also { Log.d("ArCoreUtils", "Current availability is $it") }
                        .let {
                            // A null or unrecognised name maps to UNKNOWN_ERROR.
                            when (it) {
                                "UNKNOWN_ERROR" -> ArCoreAvailability.UNKNOWN_ERROR
                                "UNKNOWN_CHECKING" -> ArCoreAvailability.UNKNOWN_CHECKING
                                "UNKNOWN_TIMED_OUT" -> ArCoreAvailability.UNKNOWN_TIMED_OUT
                                "UNSUPPORTED_DEVICE_NOT_CAPABLE" -> ArCoreAvailability.UNSUPPORTED_DEVICE_NOT_CAPABLE
                                "SUPPORTED_NOT_INSTALLED" -> ArCoreAvailability.SUPPORTED_NOT_INSTALLED
                                "SUPPORTED_APK_TOO_OLD" -> ArCoreAvailability.SUPPORTED_APK_TOO_OLD
                                "SUPPORTED_INSTALLED" -> ArCoreAvailability.SUPPORTED_INSTALLED
                                else -> ArCoreAvailability.UNKNOWN_ERROR
                            }
                        }
                }
                ?: ArCoreAvailability.UNSUPPORTED_DEVICE_NOT_CAPABLE

            // Any state other than checking ends the polling at once, including errors and
            // timeouts.
            if (state != beginState) return state

            delay(100)
        }

        // Reached only when all 11 tries reported checking.
        return beginState
    }
}
