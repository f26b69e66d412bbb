/*
 * formatDuration is called during composition and its results are captured, so the whole list is
 * compared at once; a failure then shows every expected and actual string side by side.
 */
package app.util

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import compose.idleFrames
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/** The durations the route summary and the directions panel show, with the app's strings. */
@RunWith(RobolectricTestRunner::class)
class FormatDurationTest {
    @Test
    fun unitsByBranchAndPluralForms() {
        // The cases sit at the edges of each unit: under 6 s it shows "сейчас", then seconds,
        // minutes, hours up to 29 h, days from 30 h, and months from 31 days. The hour cases
        // follow Russian plural forms: 21 takes the singular, 2 and 22 the few form, and 5, 11, 12
        // and 29 the many form.
        val cases: List<Pair<Duration, String>> = listOf(
            5.seconds to "сейчас", 6.seconds to "6 сек", 59.seconds to "59 сек", 60.seconds to "1 мин", 59.minutes to "59 мин",
            60.minutes to "1 час", 2.hours to "2 часа", 5.hours to "5 часов", 11.hours to "11 часов", 12.hours to "12 часов",
            21.hours to "21 час", 22.hours to "22 часа", 29.hours to "29 часов",
            30.hours to "1 день", 4.days to "4 дня", 14.days to "14 дней", 30.days to "30 дней",
            31.days to "1 мес.", 65.days to "2 мес."
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shown = listOf<String>()
        // The lambda only runs when the content is composed, so shown stays empty until idleFrames
        // below.
        activity.setContent { shown = cases.map { formatDuration(it.first) } }
        idleFrames()
        assertEquals(cases.map { it.second }, shown)
    }
}
