/*
 * Supplies Compose layout pieces to callers that pass a Composer along: size modifiers taking
 * Float dp values, two arrangements, the measure policies of Column, Row and Box, and a shared
 * ColumnScope. Each policy getter hands the library's policy factory to composer.call inside a
 * block that stores the result in a local var, then reads that var back, so it only makes sense
 * during composition. The file-level suppression gives access to library members that are not
 * public, such as the policy factories and LayoutWeightElement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import f0.call

/** Compose foundation layout's sizes (SizeKt) under their minified holder. */
object i1_2 {
    /**
     * A fillMaxSize modifier built once on the empty Modifier; the name b is shared with the
     * function below that extends a given Modifier.
     */
    val b: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun b(m: Modifier): Modifier = m.fillMaxSize()
    /**
     * The fraction goes straight to fillMaxWidth, which takes values from 0 to 1; c(m, 0.5f) fills
     * half the width.
     */
    @JvmStatic fun c(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)
    @JvmStatic fun d(m: Modifier): Modifier = m.fillMaxWidth()
    /**
     * Floats are read as dp: e(m, 48f) gives a height of 48.dp.
     */
    @JvmStatic fun e(m: Modifier, height: Float): Modifier = m.height(height.dp)
    /**
     * Sets a minimum height of min dp: f(m, 56f, ...) lets the content be no shorter than 56.dp.
     */
    @JvmStatic fun f(m: Modifier, min: Float, max: Float, default: Int): Modifier = m.heightIn(min = min.dp)
    @JvmStatic fun g(m: Modifier, size: Float): Modifier = m.size(size.dp)
    /**
     * Starts from the empty Modifier rather than a given one, so the result holds only the width.
     */
    @JvmStatic fun i(width: Float): Modifier = Modifier.width(width.dp)
}

/** Arrangement's Start and Top. */
object c_2 {
    val a: Arrangement.Horizontal = Arrangement.Start
    val c: Arrangement.Vertical = Arrangement.Top
}

/** Column's and Row's measure policies, as the inlined Column/Row ask for them. */
object m_2 {
    /**
     * Column's policy from a vertical arrangement and a horizontal alignment.
     */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy {
        var policy: MeasurePolicy? = null
        composer.call { policy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }
        // The policy comes back through the captured var; !! throws a NullPointerException if the
        // block never assigned it.
        return policy!!
    }
}

object b1_2 {
    /**
     * Row's counterpart, with the axes swapped: the arrangement is horizontal and the alignment
     * vertical.
     */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy {
        var policy: MeasurePolicy? = null
        composer.call { policy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
        return policy!!
    }
}

/** Box: its measure policy, and the Box of a modifier alone. */
object g_2 {
    /**
     * With propagateMinConstraints true, the Box passes its minimum constraints on to its
     * children.
     */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy {
        var policy: MeasurePolicy? = null
        composer.call { policy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
        return policy!!
    }
    /**
     * A Box with no content that only lays out its modifier.
     */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Box(modifier) }
}

typealias o_2 = ColumnScope

object p_2 {
    /**
     * The library's single ColumnScope object, which gives access to column scope modifiers
     * outside a Column's content lambda.
     */
    val a: ColumnScope = ColumnScopeInstance
}

/** RowScope.weight(1f, fill) as the layout data it makes (LayoutWeightImpl). */
fun s0_2(fill: Boolean): Modifier = androidx.compose.foundation.layout.LayoutWeightElement(1f, fill)
