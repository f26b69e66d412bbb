package app.ar.model

import android.Manifest
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.arcore.ArCoreAvailabilityProvider
import app.arcore.CameraPermissionsState
import app.arcore.CameraPermissionsStateImpl
import app.ui.status.LocalSnackbarHostState
import app.util.ProgressDialogBuilderImpl
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import entity.PoiEntity
import modelviewer.ModelViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private typealias ArModelLoader = (Context, ViewMode, String) -> Unit

private class ArHandlerImpl(
    private val arSupport: CameraPermissionsState,
    private val mode: MutableState<ViewMode>,
    private val selectedPoi: MutableState<PoiEntity?>,
    private val context: Context,
    private val sceneHost: ArCoreAvailabilityProvider,
    private val modelLoader: ArModelLoader
): ArHandler {
    override val isActive: Boolean
        get() = currentPoi != null

    /**
     * 3D mode alone is enough; AR mode also needs camera permission.
     */
    override val isArMode: Boolean
        get() = arSupport.isPermissionGranted() || mode.value == ViewMode.THREE_D

    /**
     * The selection is hidden, not cleared, while neither condition holds, and it reappears once
     * one does.
     */
    override val currentPoi: PoiEntity?
        get() = if (arSupport.isPermissionGranted() || mode.value == ViewMode.THREE_D) selectedPoi.value else null

    override fun openModel(poi: PoiEntity) {
        // The mode is set before installation finishes, so isArMode can already be true for a
        // previous selection.
        mode.value = ViewMode.AR
        val dialog = ProgressDialogBuilderImpl(context).apply {
            title = "Подготовка AR"
            message = "Подождите, пока мы подготавливаем AR-окружение"
            CoroutineScope(Job() + Dispatchers.Main).launch {
                show(150)
            }
        }
        sceneHost.requestInstall {
            // The permission request is not awaited; the selection below is made regardless of its
            // result.
            if (!arSupport.isPermissionGranted())
                arSupport.launchRequest()
            // When a rationale is needed, nothing is selected and no dialog opens.
            if (arSupport.shouldShowRationale())
                return@requestInstall
            selectedPoi.value = poi
        }
        // mark the progress dialog as hidden and hide it if it is already shown
        dialog.hidden = true
        dialog.dialog?.hide()
    }

    override fun open3d(poi: PoiEntity) {
        mode.value = ViewMode.THREE_D
        // The dialog downloads the selected POI's model: in 3D that is the POI's 3D model.
        selectedPoi.value = poi.copy(modelUrl = poi.model3dUrl, modelName = poi.model3dName)
    }

    /**
     * The loader gets the mode at confirmation time, which open3d or openModel may have changed
     * since selection.
     */
    override fun onStart(ctx: Context, model: String) = modelLoader.invoke(ctx, mode.value, model)

    override fun close() {
        // Only the selection is cleared; the mode stays as last set.
        selectedPoi.value = null
    }

}

/**
 * The handler behind the map's AR and 3D buttons: ARCore's install through [arCore], camera permission
 * with its rationale snackbar (so it is called inside the app's SnackbarHost), the selected POI and
 * mode, and the model viewer the downloaded file is handed to.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberArHandler(arCore: ArCoreAvailabilityProvider): ArHandler {
    val camera = rememberPermissionState(Manifest.permission.CAMERA)
    val permissions = CameraPermissionsStateImpl(
        camera, camera.status.shouldShowRationale, rememberCoroutineScope(), LocalSnackbarHostState.current
    )
    val mode = remember { mutableStateOf(ViewMode.AR) }
    val selectedPoi = remember { mutableStateOf<PoiEntity?>(null) }
    return ArHandlerImpl(permissions, mode, selectedPoi, LocalContext.current, arCore) { context, viewMode, path ->
        ModelViewerActivity.open(context, viewMode.name, path)
    }
}
