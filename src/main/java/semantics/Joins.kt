package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import layout.LayoutNode

/** compose-ui's [AccessibilityAction] under its minified name: `a` is its label, `b` its action. */
typealias a_2<T> = AccessibilityAction<T>

val a_2<*>.a: String? get() = label
val <T : Function<Boolean>> a_2<T>.b: T? get() = action

/** compose-ui's [SemanticsPropertyReceiver] under its minified name: `b` sets a library key of the same name. */
typealias y_2 = SemanticsPropertyReceiver

fun <T> y_2.b(key: SemanticsPropertyKey<T>, value: T) =
    set(androidx.compose.ui.semantics.SemanticsPropertyKey<T>(key.name), value)

/** compose-ui's SemanticsNode (its constructor internal in the library), with the members it is built from. */
class q_2(val outerSemanticsNode: Modifier.Node, val mergingEnabled: Boolean, val layoutNode: LayoutNode)
