/*
 * Shows a platform progress dialog after an optional delay, unless hidden was set during the wait.
 * Title, message and cancelable must be set before show is called.
 */
package app.util

import android.app.ProgressDialog
import android.content.Context
import kotlinx.coroutines.delay

class ProgressDialogBuilderImpl(private val context: Context) : ProgressDialogBuilder {
    var hidden = false
    var dialog: ProgressDialog? = null
    var cancelable = true
    var message = ""
    var title = ""

    override suspend fun show(delay: Int) {
        // A delay of zero or less shows the dialog at once.
        if (delay > 0) delay(delay.toLong())
        if (!hidden) {
            dialog = ProgressDialog.show(context, title, message, cancelable)
        }
    }
}
