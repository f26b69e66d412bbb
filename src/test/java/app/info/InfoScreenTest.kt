package app.info

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dralador.tulatour.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import serviceprovider.ProvideServiceProvider
import y6.AppTheme
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InfoScreenTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun root(): SemanticsNode {
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
    }

    private fun nodes(node: SemanticsNode = root()): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(text: String) {
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun headerAndFaqWithOneAnswerOpenAtATime() {
        val provider = p1.l_2.x { it.register(AppInfo(), AppInfo::class) }
        activity.setContent { AppTheme { ProvideServiceProvider(provider) { InfoScreen() } } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val first = activity.getString(R.string.faq_1_description)
        val second = activity.getString(R.string.faq_2_description)
        assertTrue(texts().containsAll(listOf("TulaTour", "1.9.3", activity.getString(R.string.faq_10_title))))
        assertFalse(first in texts())

        click(activity.getString(R.string.faq_1_title))
        assertTrue(first in texts())

        click(activity.getString(R.string.faq_2_title))
        assertTrue(second in texts())
        assertFalse(first in texts())
    }
}
