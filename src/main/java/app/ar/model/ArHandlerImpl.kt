package app.ar.model

import android.content.Context
import androidx.compose.runtime.MutableState
import app.arcore.ArCoreAvailabilityProvider
import app.arcore.CameraPermissionsState
import app.util.ProgressDialogBuilderImpl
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
        get() = arSupport.isPermissionGranted || mode.value == ViewMode.THREE_D

    /**
     * The selection is hidden, not cleared, while neither condition holds, and it reappears once
     * one does.
     */
    override val currentPoi: PoiEntity?
        get() = if (arSupport.isPermissionGranted || mode.value == ViewMode.THREE_D) selectedPoi.value else null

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
            if (!arSupport.isPermissionGranted)
                arSupport.launchRequest()
            // When a rationale is needed, nothing is selected and no dialog opens.
            if (arSupport.shouldShowRationale)
                return@requestInstall
            selectedPoi.value = poi
        }
        // mark the progress dialog as hidden and hide it if it is already shown
        dialog.isHidden = true
        dialog.currentDialog?.hide()
    }

    override fun open3d(poi: PoiEntity) {
        mode.value = ViewMode.THREE_D
        selectedPoi.value = poi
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
