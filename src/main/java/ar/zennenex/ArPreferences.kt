/*
 * Opens the app-private SharedPreferences file named arprefs and exposes it as prefs.
 */
package ar.zennenex

import android.content.Context
import android.content.SharedPreferences

class ArPreferences(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("arprefs", Context.MODE_PRIVATE)
}
