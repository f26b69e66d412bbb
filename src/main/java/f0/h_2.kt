package f0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The Compose runtime's [Composer] under its minified name, with its members under the letters the
 * decompiled files call them by.
 */
typealias h_2 = Composer

/** The runtime's [Applier] (ReusableComposeNode's `applier !is Applier` check). */
typealias d_2<T> = Applier<T>

fun h_2.o(key: Int): h_2 = startRestartGroup(key)
fun h_2.V(): ScopeUpdateScope? = endRestartGroup()
fun h_2.e(key: Int) = startReplaceableGroup(key)
fun h_2.E() = endReplaceableGroup()
fun h_2.r(): Boolean = skipping
fun h_2.v() = skipToGroupEnd()
fun h_2.H(value: Any?): Boolean = changed(value)
fun h_2.c(value: Boolean): Boolean = changed(value)
fun h_2.i(value: Int): Boolean = changed(value)
fun <T> h_2.k(local: CompositionLocal<T>): T = consume(local)
fun h_2.f(): Any? = rememberedValue()
fun h_2.A(value: Any?) = updateRememberedValue(value)
fun h_2.c0(): Any? = rememberedValue()
fun h_2.I0(value: Any?) = updateRememberedValue(value)
fun h_2.q() = startReusableNode()
fun <T> h_2.G(factory: () -> T) = createNode(factory)
fun h_2.z() = useNode()
fun h_2.F() = endNode()
fun h_2.l(): Boolean = inserting
val h_2.L: Boolean get() = inserting
fun h_2.s() = disableReusing()
fun h_2.h() = enableReusing()
var h_2.x: Boolean
    get() = error("write-only")
    set(value) = if (value) enableReusing() else disableReusing()
fun h_2.t(): Applier<*> = applier
val h_2.a_5: Applier<*> get() = applier

/** The private end(isNode) of the runtime's composer: a node's end or a replaceable group's end. */
fun h_2.S(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** The block a restart scope runs again with (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.d: (h_2, Int) -> Unit
    get() = error("write-only")
    set(value) = updateScope(value)

/**
 * Runs [content] in this composer, as a lowered call of a composable does: a composable lambda is,
 * at run time, a (Composer, Int) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
fun h_2.call(content: @Composable () -> Unit) = (content as (h_2, Int) -> Unit)(this, 1)

/** Composer.Empty, read as h_2.a_2.a. */
val Composer.Companion.a_2: Composer.Companion get() = this
val Composer.Companion.a: Any get() = Composer.Empty
/** As [call], for a composable that returns a value. */
@Suppress("UNCHECKED_CAST")
fun <T> h_2.callFor(content: @Composable () -> T): T = (content as (h_2, Int) -> T)(this, 1)
