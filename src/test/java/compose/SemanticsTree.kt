package compose

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads an activity's Compose content through its semantics tree (ui-test is not served here). */

/** Runs the main looper for a second of frames, so recomposition and 300 ms animations finish. */
fun idleFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun ComponentActivity.semanticsNodes(): List<SemanticsNode> {
    val composeView = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    // Robolectric draws nothing, so Compose's own layout pass (run from dispatchDraw) is run here.
    val owner = composeView.getChildAt(0) as ViewRootForTest
    owner.measureAndLayoutForTest()
    val root = owner.semanticsOwner.rootSemanticsNode
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    return all(root)
}

private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Every text the screen shows. */
fun ComponentActivity.texts(): List<String> = semanticsNodes().flatMap { it.texts() }

/** Clicks the node that shows [text], as a tap would, and lets the screen settle. */
fun ComponentActivity.click(text: String) {
    semanticsNodes().first { text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
    idleFrames()
}
