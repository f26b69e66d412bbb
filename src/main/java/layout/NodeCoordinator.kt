package layout

import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/*
 * compose-ui's node internals (internal in the library) as this folder names them, with only the
 * members its files use.
 */

/** A modifier node that measures the coordinator it wraps (compose-ui's LayoutModifierNode, lowered). */
interface LayoutModifierNode {
    val node: Modifier.Node
    fun measure(scope: Placeable, measurable: Placeable, constraints: Long): MeasureResult
    fun minIntrinsicWidth(scope: Placeable, measurable: Placeable, height: Int): Int
    fun maxIntrinsicWidth(scope: Placeable, measurable: Placeable, height: Int): Int
    fun minIntrinsicHeight(scope: Placeable, measurable: Placeable, width: Int): Int
    fun maxIntrinsicHeight(scope: Placeable, measurable: Placeable, width: Int): Int
}

/** IntermediateLayoutModifierNode: a node told the lookahead size of what it wraps. */
interface LookaheadDelegateNode {
    fun setTargetSize(size: IntSize)
}

/** GlobalPositionAwareModifierNode, told the coordinator once its node is placed. */
interface LayoutAwareNode {
    fun onRemeasured(coordinator: NodeCoordinator?)
}

/** Modifier.Node's kind sets and child link (internal in the library; read here as empty). */
val Modifier.Node.kindSet: Int get() = 0
val Modifier.Node.aggregateChildKindSet: Int get() = 0
val Modifier.Node.child: Modifier.Node? get() = null

/** requireCoordinator(kind): the coordinator of a node (none outside a node tree). */
fun nodeKind(node: Modifier.Node, kind: Int): NodeCoordinator? = null

/** The alignment line position a measured placeable reports (none here). */
fun calculateAlignmentLinePosition(placeable: Placeable, alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified

/** Base of measured, placed placeables: the constraints, size and result of their last measure. */
abstract class MeasuredPlaceable : Placeable() {
    lateinit var measureResult: MeasureResult
    var lastConstraints = 0L

    fun setConstraints(constraints: Long) {
        lastConstraints = constraints
    }

    fun setMeasuredSize(result: MeasureResult) {
        measureResult = result
        measuredSize = IntSize(result.width, result.height)
    }

    abstract fun measure(constraints: Long): Placeable
    abstract fun alignmentLinePosition(alignmentLine: AlignmentLine): Int
    open fun minIntrinsicWidth(height: Int): Int = 0
    open fun maxIntrinsicWidth(height: Int): Int = 0
    open fun minIntrinsicHeight(width: Int): Int = 0
    open fun maxIntrinsicHeight(width: Int): Int = 0

    override fun get(alignmentLine: AlignmentLine): Int = alignmentLinePosition(alignmentLine)
    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {}
}

/** compose-ui's NodeCoordinator. */
abstract class NodeCoordinator(val layoutNode: LayoutNode) : MeasuredPlaceable() {
    abstract val tail: Modifier.Node
    var nodeCoordinator: NodeCoordinator? = null
    var lookaheadDelegate: LookaheadCoordinator? = null
    var layer: OwnedLayer? = null
    var isShallowPlacing = false
    var isPlacingForAlignment = false

    abstract fun createWrapper(scope: LookaheadScope): LookaheadCoordinator
    open fun updateModifier() {}
    open fun performDraw(canvas: Canvas) {}
    fun draw(canvas: Canvas) = performDraw(canvas)
    fun drawBorder(canvas: Canvas, paint: v0.e_2) {}
    fun updateLayoutBounds() {}
    fun invalidateAlignmentLines() {}
    open fun placeAt(position: Long, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {}
}

/** compose-ui's LookaheadDelegate: the lookahead pass of [coordinator]. */
abstract class LookaheadCoordinator(val coordinator: NodeCoordinator, val lookaheadScope: LookaheadScope) : MeasuredPlaceable() {
    val alignmentLines = mutableMapOf<AlignmentLine, Int>()

    companion object {
        fun setMeasureResult(delegate: LookaheadCoordinator, result: MeasureResult) = delegate.setMeasuredSize(result)
    }
}

/** The placement scope that compose-ui shared before 1.5 (Placeable.PlacementScope's companion). */
object PlacementScopeState : Placeable.PlacementScope() {
    public override var parentWidth = 0
    public override var parentLayoutDirection = LayoutDirection.Ltr
    override var coordinates: LayoutCoordinates? = null

    fun configureForPlacingForAlignment(coordinator: NodeCoordinator): Boolean = coordinator.isPlacingForAlignment
}
