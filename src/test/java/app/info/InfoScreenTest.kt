package app.info

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.dralador.tulatour.R
import compose.click
import compose.idleFrames
import compose.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import serviceprovider.ProvideServiceProvider
import y6.AppTheme

@RunWith(RobolectricTestRunner::class)
class InfoScreenTest {
    @Test
    fun headerAndFaqWithOneAnswerOpenAtATime() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val provider = p1.l_2.x { it.register(AppInfo(), AppInfo::class) }
        activity.setContent { AppTheme { ProvideServiceProvider(provider) { InfoScreen() } } }
        idleFrames()
        val first = activity.getString(R.string.faq_1_description)
        val second = activity.getString(R.string.faq_2_description)
        assertTrue(activity.texts().containsAll(listOf("TulaTour", "1.9.3", activity.getString(R.string.faq_10_title))))
        assertFalse(first in activity.texts())

        activity.click(activity.getString(R.string.faq_1_title))
        assertTrue(first in activity.texts())

        activity.click(activity.getString(R.string.faq_2_title))
        assertTrue(second in activity.texts())
        assertFalse(first in activity.texts())
    }
}
