/*
 * Captures every argument of a scaffold call so that the same layout can run again later as a
 * two-argument function of composer and change flags.
 */
package app.material

import f0.h_2
import kotlin.jvm.internal.Lambda
import v.w0_2

public class ComposeLambda(
    val flags: Int,
    val changedBits: Int,
    val content: Function2<h_2, Int, Unit>,
    val topBar: Function2<h_2, Int, Unit>,
    val snackbar: Function2<h_2, Int, Unit>,
    val fab: Function2<h_2, Int, Unit>,
    val bodyContent: Function3<w0_2, h_2, Int, Unit>,
    val enabled: Boolean
) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {

    // Runs the layout again with the captured arguments, setting the lowest changed bit.
    override fun invoke(composer: h_2, changed: Int) {
        // The captured values are passed in the order scaffold expects, which differs from the
        // constructor order.
        scaffold(
            enabled,
            flags,
            content,
            bodyContent,
            topBar,
            snackbar,
            fab,
            composer,
            changedBits or 1
        )
    }
}
