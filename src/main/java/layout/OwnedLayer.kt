package layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Drawing layer of a coordinator. LayoutModifierWrapper calls resize with the new measured size
 * after each measure.
 */
interface OwnedLayer {

    fun updateLayerProperties(
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shadowElevation: Float,
        rotationX: Float,
        rotationY: Float,
        rotationZ: Float,
        cameraDistance: Float,
        transformOrigin: TransformOrigin,
        shape: Shape,
        clip: Boolean,
        ambientShadowColor: Color,
        spotShadowColor: Color,
        layoutDirection: LayoutDirection,
        density: Density
    )

    fun invalidate()

    /**
     * Draw the contents of the Layer into the specified canvas.
     *
     * @param canvas Canvas to draw into
     */
    fun drawLayer(canvas: Canvas)

    /**
     * Move this layer to the new position at [position]
     */
    fun move(position: IntOffset)

    /**
     * Check if the provided [position] lays between the bounds of this layer.
     */
    fun isInLayer(position: Offset): Boolean

    fun mapOffset(point: Offset, inverse: Boolean): Offset

    fun inverseTransform(rect: androidx.compose.ui.geometry.MutableRect, inverse: Boolean)

    fun destroy()

    fun observeReads(target: Any, block: (Any) -> Unit)

    fun onLayoutChange()

    /**
     * Receives the coordinator's measuredSize after every measure of a LayoutModifierWrapper.
     */
    fun resize(size: IntSize)
}
