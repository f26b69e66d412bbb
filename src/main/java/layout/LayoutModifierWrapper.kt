/*
 * Routes measurement, intrinsics and child placement of the inner coordinator (nodeCoordinator)
 * through modifierNode, and stores the measured size on this coordinator. For lookahead it uses
 * one of two inner wrappers. ModifiedWrapper is used when modifierNode is a LookaheadDelegateNode
 * with the 0x200 kind bit, and it measures the inner lookahead delegate directly. BaseWrapper is
 * used otherwise, and it calls modifierNode.measure on that delegate. updateModifier keeps this
 * choice in step whenever modifierNode changes.
 */
package layout

import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import v0.l
import v0.v
import v0.w

/**
 * Coordinator that measures, draws and places its wrapped coordinator through [modifierNode].
 */
class LayoutModifierWrapper(
    layoutNode: LayoutNode,
    var modifierNode: LayoutModifierNode
) : NodeCoordinator(layoutNode) {
    /**
     * Non-null only when both checks pass; it decides which lookahead wrapper createWrapper
     * builds.
     */
    var lookaheadNode: LookaheadDelegateNode? = modifierNode.let {
        if ((it.node.kindSet and 0x200) != 0 && it is LookaheadDelegateNode) it else null
    }

    override val tail: Modifier.Node
        get() = modifierNode.node

    /**
     * Example: a plain layout modifier leaves lookaheadNode null, so lookahead measurement goes
     * through BaseWrapper.
     */
    override fun createWrapper(scope: LookaheadScope): LookaheadCoordinator =
        if (lookaheadNode != null) ModifiedWrapper(scope, lookaheadNode!!) else BaseWrapper(scope)

    /**
     * Call after replacing modifierNode: it repeats the initializer's test and, only if a
     * lookahead delegate already exists, swaps that delegate for the matching wrapper type on the
     * same scope.
     */
    override fun updateModifier() {
        super.updateModifier()
        val current = modifierNode
        if ((current.node.kindSet and 0x200) != 0 && current is LookaheadDelegateNode) {
            lookaheadNode = current
            val delegate = lookaheadDelegate
            if (delegate != null) {
                lookaheadDelegate = ModifiedWrapper(delegate.lookaheadScope, current)
            }
        } else {
            lookaheadNode = null
            val delegate = lookaheadDelegate
            if (delegate != null) {
                lookaheadDelegate = BaseWrapper(delegate.lookaheadScope)
            }
        }
    }

    /**
     * Intrinsics pass this coordinator as scope and the inner coordinator as the measurable;
     * nodeCoordinator must be set.
     */
    override fun minIntrinsicWidth(height: Int): Int =
        modifierNode.minIntrinsicWidth(this, nodeCoordinator!!, height)

    override fun maxIntrinsicWidth(height: Int): Int =
        modifierNode.maxIntrinsicWidth(this, nodeCoordinator!!, height)

    override fun minIntrinsicHeight(width: Int): Int =
        modifierNode.minIntrinsicHeight(this, nodeCoordinator!!, width)

    override fun maxIntrinsicHeight(width: Int): Int =
        modifierNode.maxIntrinsicHeight(this, nodeCoordinator!!, width)

    /**
     * Constraints are recorded before measuring. The size modifierNode returns becomes this
     * coordinator's size, and any layer is resized to match before the bounds are refreshed.
     */
    override fun measure(constraints: Long): Placeable {
        setConstraints(constraints)
        setMeasuredSize(
            modifierNode.measure(
                this@LayoutModifierWrapper,
                nodeCoordinator!!,
                constraints
            )
        )
        layer?.resize(measuredSize)
        updateLayoutBounds()
        return this
    }

    /**
     * With a lookahead delegate, this reads the delegate's cached map and returns Unspecified when
     * the line is absent; without one, it computes the position from this coordinator.
     */
    override fun alignmentLinePosition(alignmentLine: AlignmentLine): Int {
        return lookaheadDelegate?.let { delegate ->
            delegate.alignmentLines[alignmentLine] ?: AlignmentLine.Unspecified
        } ?: calculateAlignmentLinePosition(this, alignmentLine)
    }

    /**
     * The border is drawn after the inner content, so it appears on top.
     */
    override fun performDraw(canvas: Canvas) {
        nodeCoordinator!!.draw(canvas)
        if (layoutNode.requireOwner().showLayoutBounds) {
            drawBorder(canvas, layoutBoundsPaint)
        }
    }

    override fun placeAt(
        position: Long,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {
        super.placeAt(position, zIndex, layerBlock)
        // Shallow placement stops after moving this coordinator, skipping alignment invalidation
        // and child placement.
        if (isShallowPlacing) return
        invalidateAlignmentLines()
        // Places the children with this node's width and direction as parent values,
        // then restores the previous placement state.
        val scope = PlacementScopeState
        val width = measuredSize.width
        val layoutDirection = layoutNode.layoutDirection
        val previousCoordinates = scope.coordinates
        val previousParentWidth = scope.parentWidth
        val previousLayoutDirection = scope.parentLayoutDirection
        scope.parentWidth = width
        scope.parentLayoutDirection = layoutDirection
        // The returned flag is applied to isPlacingForAlignment only after placeChildren finishes.
        val placingForAlignment = scope.configureForPlacingForAlignment(this)
        measureResult.placeChildren()
        isPlacingForAlignment = placingForAlignment
        scope.parentWidth = previousParentWidth
        scope.parentLayoutDirection = previousLayoutDirection
        scope.coordinates = previousCoordinates
    }

    /**
     * Never calls modifierNode.measure. Instead, the inner lookahead delegate is measured with the
     * same constraints, targetNode receives its size, and this wrapper's result mirrors that size.
     */
    inner class ModifiedWrapper(
        scope: LookaheadScope,
        val targetNode: LookaheadDelegateNode
    ) :
        LookaheadCoordinator(this@LayoutModifierWrapper, scope) {
        /**
         * Reads the size live from the inner lookahead delegate each time rather than copying it.
         */
        val measureScope = MeasureResultHolder()

        override fun measure(constraints: Long): Placeable {
            val node = targetNode
            val wrapper = this@LayoutModifierWrapper
            setConstraints(constraints)
            val wrapped = wrapper.nodeCoordinator!!
            val delegate = wrapped.lookaheadDelegate!!
            // This must run before measureResult is read. Example: a delegate measuring 120 by 40
            // gives setTargetSize IntSize(120, 40), and this wrapper also reports 120 by 40.
            delegate.measure(constraints)
            node.setTargetSize(
                IntSize(
                    delegate.measureResult.width,
                    delegate.measureResult.height
                )
            )
            LookaheadCoordinator.setMeasureResult(this, measureScope)
            return this
        }

        /**
         * Caches the computed position in alignmentLines, which is the map the outer
         * alignmentLinePosition reads from this delegate.
         */
        override fun alignmentLinePosition(alignmentLine: AlignmentLine): Int =
            calculateAlignmentLinePosition(this, alignmentLine).also {
                alignmentLines[alignmentLine] = it
            }

        inner class MeasureResultHolder : MeasureResult {
            override val width: Int
                get() = this@LayoutModifierWrapper.nodeCoordinator!!.lookaheadDelegate!!.measureResult.width
            override val height: Int
                get() = this@LayoutModifierWrapper.nodeCoordinator!!.lookaheadDelegate!!.measureResult.height
            override val alignmentLines: Map<AlignmentLine, Int>
                get() = emptyMap()

            /**
             * Places the inner delegate at this wrapper's origin with no offset.
             */
            override fun placeChildren() {
                val delegate = this@LayoutModifierWrapper.nodeCoordinator!!.lookaheadDelegate!!
                with(PlacementScopeState) {
                    delegate.place(0, 0)
                }
            }
        }
    }

    /**
     * Lookahead wrapper for other layout modifiers. Measuring and intrinsics call modifierNode
     * with this wrapper as scope and the inner lookahead delegate as the measurable, so the inner
     * coordinator and its lookahead delegate must both exist.
     */
    inner class BaseWrapper(scope: LookaheadScope) : LookaheadCoordinator(this@LayoutModifierWrapper, scope) {
        override fun measure(constraints: Long): Placeable {
            val wrapper = this@LayoutModifierWrapper
            setConstraints(constraints)
            val modifierNode = wrapper.modifierNode
            val delegate = wrapper.nodeCoordinator!!.lookaheadDelegate!!
            LookaheadCoordinator.setMeasureResult(this, modifierNode.measure(this, delegate, constraints))
            return this
        }

        override fun minIntrinsicWidth(height: Int): Int {
            val wrapper = this@LayoutModifierWrapper
            val modifierNode = wrapper.modifierNode
            return modifierNode.minIntrinsicWidth(this, wrapper.nodeCoordinator!!.lookaheadDelegate!!, height)
        }

        override fun maxIntrinsicWidth(height: Int): Int {
            val wrapper = this@LayoutModifierWrapper
            val modifierNode = wrapper.modifierNode
            return modifierNode.maxIntrinsicWidth(this, wrapper.nodeCoordinator!!.lookaheadDelegate!!, height)
        }

        override fun minIntrinsicHeight(width: Int): Int {
            val wrapper = this@LayoutModifierWrapper
            val modifierNode = wrapper.modifierNode
            return modifierNode.minIntrinsicHeight(this, wrapper.nodeCoordinator!!.lookaheadDelegate!!, width)
        }

        override fun maxIntrinsicHeight(width: Int): Int {
            val wrapper = this@LayoutModifierWrapper
            val modifierNode = wrapper.modifierNode
            return modifierNode.maxIntrinsicHeight(this, wrapper.nodeCoordinator!!.lookaheadDelegate!!, width)
        }

        override fun alignmentLinePosition(alignmentLine: AlignmentLine): Int =
            calculateAlignmentLinePosition(this, alignmentLine).also {
                alignmentLines[alignmentLine] = it
            }
    }

    companion object {
        /**
         * A single paint shared by all instances for the layout-bounds border.
         */
        @JvmField
        val layoutBoundsPaint: v0.e_2 = v0.e_2().apply {
            l(v0.t_2.e_4)
            v(1f)
            w(1)
        }
    }
}
