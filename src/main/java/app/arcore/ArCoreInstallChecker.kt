/*
 * Reports a fixed ARCore availability. When ARCore is not yet installed, it asks ARCore through
 * reflection to install itself, and it runs the callback only when that request reports
 * installation as done.
 */
package app.arcore

import android.app.Activity
import android.content.Context
import app.ar.model.ClosePoiAction
import com.google.ar.core.ArCoreApk

internal class ArCoreInstallChecker(
    private val availability: ArCoreAvailability,
    private val context: Context,
) : ArCoreAvailabilityProvider {
    override fun getAvailability(): ArCoreAvailability = availability

    override fun requestInstall(afterInstall: ClosePoiAction) {
        if (availability == ArCoreAvailability.SUPPORTED_INSTALLED) {
            afterInstall()
            return
        }

        // The cast throws ClassCastException when the context is not an Activity.
        val activity = context as Activity
        // ARCore is called reflectively; enum arguments and results are matched by constant name
        val requestInstallMethod = ArCoreApk::class.java.getDeclaredMethod(
            "requestInstall",
            Activity::class.java,
            Boolean::class.java,
            ArCoreApk.InstallBehavior::class.java,
            ArCoreApk.UserMessageType::class.java
        )
        val arCoreApk = ArCoreApk::class.java.getDeclaredMethod("getInstance")?.invoke(null)

        // Passes true, OPTIONAL and FEATURE as arguments. Each enum argument is looked up among
        // the constants by name, and the !! throws if that name is absent.
        val installStatus = requestInstallMethod.invoke(
            arCoreApk,
            activity,
            true,
            ArCoreApk.InstallBehavior::class.java.fields
                .filter { it.isEnumConstant }
                .find { it.name == "OPTIONAL" }!!
                .get(null),
            ArCoreApk.UserMessageType::class.java.fields
                .filter { it.isEnumConstant }
                .find { it.name == "FEATURE" }!!
                .get(null)
        )

        // Recovers the constant name of the result by finding the enum field whose value is the
        // returned object.
        val installStatusField = installStatus.javaClass.fields
            .filter { it.isEnumConstant }
            .find { it.get(null) == installStatus }

        // Any other status, or a missing name, leaves afterInstall uncalled.
        if (installStatusField?.name == "INSTALLED") {
            afterInstall()
        }
    }
}
