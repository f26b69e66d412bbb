/*
 * Defines the base contract for launching an intent and turning its result code and returned
 * intent into a typed output, with an optional shortcut that skips the launch.
 */
package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

public abstract class ResultContract<I, O> {

    public open fun getSynchronousResult(context: ComponentActivity, input: I): ResultValue<O>? = null

    public abstract fun createIntent(context: ComponentActivity, input: I): Intent

    public abstract fun parseResult(intent: Intent?, resultCode: Int): O

    public class ResultValue<T> (value: Serializable) {

        @Suppress("UNCHECKED_CAST")
        public val value: T = value as T
    }
}
