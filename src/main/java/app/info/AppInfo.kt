/*
 * Default launcher icon, app name resource and version for the app.
 */
package app.info

import com.dralador.tulatour.R

data class AppInfo(
    val icon: Int = R.mipmap.ic_launcher_round,
    val name: Int = R.string.app_name,
    val version: String = "1.9.3"
)
