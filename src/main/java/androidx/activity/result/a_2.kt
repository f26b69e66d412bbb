package androidx.activity.result

import android.content.Intent

/** activity's [ActivityResult] under its minified name. */
typealias a_2 = ActivityResult

/** ActivityResult's constructor as the minified callers write it, the intent first. */
fun a_2(intent: Intent?, resultCode: Int): a_2 = ActivityResult(resultCode, intent)
