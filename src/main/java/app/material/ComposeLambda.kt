/*
 * Captures every argument of a scaffold call so that the same layout can run again later as a
 * two-argument function of composer and change flags.
 */
package app.material

import androidx.compose.material.Scaffold
import androidx.compose.runtime.currentComposer
import f0.call
import f0.h_2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.PaddingValues

public class ComposeLambda(
    val flags: Int,
    val changedBits: Int,
    val content: Function2<h_2, Int, Unit>,
    val topBar: Function2<h_2, Int, Unit>,
    val snackbar: Function2<h_2, Int, Unit>,
    val fab: Function2<h_2, Int, Unit>,
    val bodyContent: Function3<PaddingValues, h_2, Int, Unit>,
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

/**
 * Material's private ScaffoldLayout in lowered form: hands its slots on to the Scaffold. The fab's
 * docking and position have no counterpart there and take the Scaffold's own.
 */
@Suppress("UNUSED_PARAMETER")
fun scaffold(
    isFabDocked: Boolean,
    fabPosition: Int,
    topBar: (h_2, Int) -> Unit,
    content: (PaddingValues, h_2, Int) -> Unit,
    snackbar: (h_2, Int) -> Unit,
    fab: (h_2, Int) -> Unit,
    bottomBar: (h_2, Int) -> Unit,
    composer: h_2,
    changed: Int
) = composer.call {
    Scaffold(
        topBar = { topBar(currentComposer, 0) },
        bottomBar = { bottomBar(currentComposer, 0) },
        snackbarHost = { snackbar(currentComposer, 0) },
        floatingActionButton = { fab(currentComposer, 0) },
        content = { content(it, currentComposer, 0) }
    )
}
