// Stand-in for ARCore's com.google.ar.core.ArCoreApk, which no registry serves here. ARCore is a device service:
// this answers as a supported device would, with ARCore not installed until the app requests its install,
// which succeeds at once. Only the members that app/arcore calls (by reflection) are here.
package com.google.ar.core

import android.app.Activity
import android.content.Context

class ArCoreApk private constructor() {
    enum class Availability { SUPPORTED_NOT_INSTALLED, SUPPORTED_INSTALLED }

    enum class InstallStatus { INSTALLED }

    enum class InstallBehavior { OPTIONAL }

    enum class UserMessageType { FEATURE }

    @Volatile
    private var installed = false

    fun checkAvailability(context: Context): Availability =
        if (installed) Availability.SUPPORTED_INSTALLED else Availability.SUPPORTED_NOT_INSTALLED

    fun requestInstall(
        activity: Activity,
        userRequestedInstall: Boolean,
        installBehavior: InstallBehavior,
        messageType: UserMessageType,
    ): InstallStatus {
        installed = true
        return InstallStatus.INSTALLED
    }

    companion object {
        private val instance = ArCoreApk()

        @JvmStatic
        fun getInstance(): ArCoreApk = instance
    }
}
