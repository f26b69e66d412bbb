/*
 * Lowered entry points for Compose Material widgets, taking the composer and the changed and
 * default bit masks as trailing arguments, as compiled composable calls do. Each one wraps the
 * library call in a composable lambda and runs it through composer.call, which invokes the lambda
 * as a (Composer, Int) function in the given composer. A null modifier falls back to the empty
 * Modifier. Untyped content lambdas get their composable type from asComposable.
 */
package d0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import f0.asComposable
import f0.call

/**
 * Unpacks a colour packed as i.b_2.f packs it. A value of 0 becomes Color.Unspecified, so the
 * widget keeps its own colour. Any other value is read back as Color's ULong bits.
 */
private fun color(packed: Long) = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

/** Compose Material's Text, lowered (a packed colour of 0 is the default). */
object n4_2 {
    // An overflow of 2 selects Ellipsis and any other value selects Clip. A maxLines of 0 means no
    // limit. A null style falls back to material3's LocalTextStyle, read while the lambda
    // composes. For example, overflow 2 with maxLines 1 gives a single line that ends in an
    // ellipsis.
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = composer.call {
        Text(
            text, modifier ?: Modifier, color(color), fontWeight,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
            style = style ?: androidx.compose.material3.LocalTextStyle.current
        )
    }
}

/** Compose Material's Icon(painter), lowered. */
object h2_2 {
    /**
     * Bit 8 of default chooses the tint. When it is set, material3's LocalContentColor is used
     * even over a nonzero tint. When it is clear, the packed tint is used, and a tint of 0 gives
     * Unspecified, which Icon draws with no colour filter.
     */
    @JvmStatic
    fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        composer.call { Icon(painter, description, modifier ?: Modifier, if (default and 8 != 0) LocalContentColor.current else color(tint)) }

    /**
     * Takes a Color that is already unpacked and passes it on as given, with no default-bit check.
     */
    @JvmStatic
    fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) =
        composer.call { Icon(painter, description, modifier ?: Modifier, tint) }
}

/** Compose Material's Divider, lowered. */
object z0_2 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, default: Int) =
        composer.call { Divider(modifier ?: Modifier) }
}

/** Compose Material's IconButton, lowered. */
object g2_2 {
    /**
     * asComposable casts without checking the arity, so content of another shape fails only when
     * IconButton invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        composer.call { IconButton(onClick, modifier ?: Modifier, asComposable<@Composable () -> Unit>(content)) }
}

/** Compose Material's Button and OutlinedButton, lowered. */
object k0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Shape,
        border: Any?, colors: Any?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.call { Button(onClick, shape, content = asComposable<@Composable RowScope.() -> Unit>(content)) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(onClick: () -> Unit, shape: Shape, content: Any, composer: Composer, changed: Int) =
        composer.call { OutlinedButton(onClick, shape, asComposable<@Composable RowScope.() -> Unit>(content)) }
}

/** Compose Material's DropdownMenuItem, lowered. */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        composer.call { DropdownMenuItem(onClick, asComposable<@Composable RowScope.() -> Unit>(content)) }
}

