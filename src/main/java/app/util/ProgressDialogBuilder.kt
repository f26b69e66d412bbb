/*
 * Defines how a progress dialog is shown after a delay, suspending the caller while it waits.
 */
package app.util

interface ProgressDialogBuilder {
    suspend fun show(delay: Int)
}
