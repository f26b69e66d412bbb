package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.dralador.tulatour.R
import f0.callFor
import kotlin.time.Duration

// Picks the form by the last digit: 1, 2 to 4, or any other; 11 to 14 take the general form.
@Composable
@ReadOnlyComposable
fun pluralStringResource(value: Long, oneType: Int, twoFourType: Int, multipleType: Int): String {
    // For example, 23 leaves 3 and picks the two-to-four form, 21 leaves 1 and picks the
    // single form, and 15 leaves 5 and 11 and 12 end in 11 and 12, all picking the general form.
    val t = value % 10
    return when {
        value % 100 in 11..14 -> stringResource(multipleType)
        t == 1L -> stringResource(oneType)
        t in 2..4 -> stringResource(twoFourType)
        else -> stringResource(multipleType)
    }
}

@Composable
fun formatDuration(duration: Duration): String = when {
    // Months are whole days divided by 30; for example, 45 days shows 1.
    duration.inWholeDays > 30 -> stringResource(R.string.duration_months).replace("{}", (duration.inWholeDays / 30).toString())
    // For example, 40 hours passes this branch and shows 1 in the day form, since whole
    // days are used for both the form and the number.
    duration.inWholeHours >= 30 -> pluralStringResource(duration.inWholeDays, R.string.duration_days_1, R.string.duration_days_24, R.string.duration_days).replace("{}", duration.inWholeDays.toString())
    // For example, 90 minutes shows 1 in the hour form.
    duration.inWholeMinutes >= 60 -> pluralStringResource(duration.inWholeHours, R.string.duration_hrs_1, R.string.duration_hrs_24, R.string.duration_hrs).replace("{}", duration.inWholeHours.toString())
    duration.inWholeSeconds >= 60 -> stringResource(R.string.duration_min).replace("{}", duration.inWholeMinutes.toString())
    // Durations of five seconds or less fall through to the "now" text.
    duration.inWholeSeconds > 5 -> stringResource(R.string.duration_sec).replace("{}", duration.inWholeSeconds.toString())
    else -> stringResource(R.string.duration_now)
}

/** [formatDuration], lowered. */
@JvmName("formatDurationLowered")
fun formatDuration(duration: Duration, composer: f0.h_2): String = composer.callFor { formatDuration(duration) }
