/*
 * Requests several runtime permissions at once. The shortcut resolves immediately when nothing is
 * asked or everything is already granted. Otherwise the request intent is launched and its reply
 * is parsed into a map from permission to granted.
 */
package app.result.contract

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import java.io.Serializable

public class MultiplePermissionsContract : ResultContract<Array<String>, Map<String, Boolean>>() {

    public override fun createIntent(
        activity: ComponentActivity,
        input: Array<String>
    ): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    public override fun getSynchronousResult(
        activity: ComponentActivity,
        input: Array<String>
    ): ResultValue<Map<String, Boolean>>? {
        // An empty request needs no dialog, so it resolves at once to an empty map.
        if (input.isEmpty()) {
            return ResultValue(emptyMap<String, Boolean>() as Serializable)
        }
        val allGranted = input.all { permission ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
        // Returning null when any permission is missing makes the caller launch the request
        // intent.
        return if (allGranted) {
            ResultValue(input.associateWith { true } as Serializable)
        } else null
    }

    public override fun parseResult(
        intent: Intent?,
        resultCode: Int
    ): Map<String, Boolean> {
        // A non-OK result code or a missing reply yields an empty map rather than a map of
        // denials.
        if (resultCode != RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) return emptyMap()

        val granted = grantResults.map { it == PackageManager.PERMISSION_GRANTED }

        // Names and results are paired by position, and zip stops at the shorter array, so extra
        // entries on either side are dropped.
        return permissions.zip(granted).toMap()
    }
}
