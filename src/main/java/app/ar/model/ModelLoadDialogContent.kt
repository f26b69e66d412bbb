/*
 * Shows a full-screen dialog that starts a model download for the given poi and renders its state.
 * A keyed effect builds a cache path from the poi, resets three remembered states, and passes a
 * DownloadProgressCallback to FileDownloadWorker.enqueueDownload. It then calls onStart and
 * onClose, or stores the exception if that call throws. The composable body reads the same states
 * on each recomposition to choose between an ErrorView and a progress bar with a megabyte caption.
 */
package app.ar.model

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dralador.service.file.download.FileDownloadWorker
import com.dralador.tulatour.R
import entity.PoiEntity
import app.ui.status.ErrorView

@Composable
fun ModelLoadDialogContent(poi: PoiEntity?, onClose: () -> Unit, onStart: (Context, String) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Progress fraction; -1 means unknown and keeps the bar indeterminate until the callback
    // writes a value.
    val prg = remember { mutableStateOf(-1f) }
    // Holds any exception thrown while enqueueing; a non-null value replaces the progress UI with
    // ErrorView.
    val error = remember { mutableStateOf<Exception?>(null) }
    // Bytes done and total as passed to the callback; null hides the size caption.
    val sizes = remember { mutableStateOf<Pair<Long, Long>?>(null) }
    // Keyed on the poi fields, so a different poi restarts the download; a poi without a model
    // URL starts nothing.
    LaunchedEffect(poi?.modelUrl, poi?.modelName, poi?.rowId) {
        val url = poi?.modelUrl ?: return@LaunchedEffect
        val fileName = poi?.modelName
        // Example: rowId 42 and modelName a.glb give <cacheDir>/poisv2/42/a.glb; a null modelName
        // is written into the path as the text null.
        val filePath = context.cacheDir.toString() + "/poisv2/" + poi?.rowId.toString() + "/" + fileName
        // Resetting here clears the previous poi's error and progress, so a restarted effect
        // begins indeterminate.
        error.value = null
        sizes.value = null
        prg.value = -1f
        try {
            FileDownloadWorker.enqueueDownload(
                context,
                lifecycleOwner,
                url,
                filePath,
                DownloadProgressCallback(prg, sizes)
            )
            // Runs only if enqueueDownload returned without throwing, and onClose follows straight
            // after it.
            onStart(context, filePath)
            onClose()
        } catch (e: Exception) {
            error.value = e
        }
    }
    // Visibility depends only on poi being non-null, not on the download state.
    AnimatedVisibility(
        visible = poi != null,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(initialAlpha = 0.7f),
        exit = fadeOut()
    ) {
        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            // The tap has no ripple because indication is null, and it routes through CloseAction
            // to onClose.
            Icon(
                painter = painterResource(R.drawable.close),
                contentDescription = null,
                modifier = Modifier
                    .padding(24.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = CloseAction(onClose)
                    )
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val exception = error.value
                if (exception != null) {
                    ErrorView(exception)
                } else {
                    Text(text = "Модель загружается", style = MaterialTheme.typography.subtitle1)
                    Spacer(Modifier.height(8.dp))
                    val progress = prg.value
                    // A 0/0 callback produces NaN; both NaN and the -1 start value show the
                    // indeterminate bar.
                    if (progress < 0 || progress.isNaN()) {
                        LinearProgressIndicator()
                    } else {
                        LinearProgressIndicator(progress)
                    }
                    Spacer(Modifier.height(8.dp))
                    val loaded = sizes.value
                    // Integer division truncates: 5767168 of 10485760 bytes shows 5 MB of 10 MB. A
                    // total of zero or less hides the text.
                    if (loaded != null && loaded.second > 0) {
                        Text(
                            text = "Загружено " + loaded.first / 1024L / 1024L + " MB из " + loaded.second / 1024L / 1024L + " MB",
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
            }
        }
    }
}
