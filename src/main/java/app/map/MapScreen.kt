/*
 * Shows points of interest on an osmdroid map inside Compose, with clustered markers, an optional
 * own-location overlay and an optional route line. The AndroidView factory builds the MapView once
 * and hands it and its controller to the shared MapController. The update block runs again on
 * recomposition: it rebuilds the markers and the route, and adds or removes the location overlay
 * as the permission state changes. The create functions build each overlay for both paths.
 */
package app.map

import android.Manifest
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.dralador.tulatour.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import d0.m0_2
import map.marker.ClusterOverlay
import map.marker.EntityMarker
import map.marker.LabelMarker
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import entity.PoiEntity
import v0.t_2

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PoiMap(
    pois: List<PoiEntity>,
    onPoiClick: (PoiEntity) -> Unit,
    modifier: Modifier = Modifier,
    mapController: MapController = rememberMapState(),
    polyline: Array<DoubleArray>? = null
) {
    // This state is only read below; nothing here asks for these permissions, so the location
    // overlay appears only once they are granted.
    val locationPermissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
    // Resolved in the composable body and captured by both the factory and the update lambdas.
    val polylineColor = m0_2.a_5.current.e()
    val controller = mapController
    AndroidView(factory = { ctx ->
        val map = MapView(ctx)
        controller.mapView = map
        with(map) {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

            val markersClusterer = ClusterOverlay().apply {
                clusterWidthDp = 100f
                clusterHeightDp = 100f
            }
            markersClusterer.addMarkers(pois.map { createPoiOverlay(it, map, onPoiClick) })
            overlays.add(markersClusterer)

            // Checked only once here; later grants or revocations are handled in the update block.
            if (locationPermissionState.allPermissionsGranted) {
                overlays.add(createMyLocationOverlay(map, controller))
            }

            polyline?.let {
                overlays.add(createPolyline(map, polyline, polylineColor))
            }

            // Both the view and its controller are set on the MapController before showPois runs.
            controller.mapController = map.controller
            controller.showPois(pois, true)
            return@AndroidView map
        }
    }, modifier, update = { map ->
        run {
            controller.mapView = map
            // Re-cluster the markers for the current POI list
            val markersClusterer =
                map.overlays.filterIsInstance<ClusterOverlay>().first()
            markersClusterer.markers.clear()
            markersClusterer.lastZoom = -1.0
            markersClusterer.addMarkers(pois.map { createPoiOverlay(it, map, onPoiClick) })

            if (locationPermissionState.allPermissionsGranted) {
                // This guard keeps repeated updates from stacking several location overlays.
                if (map.overlays.find { it is MyLocationNewOverlay } == null) {
                    map.overlays.add(createMyLocationOverlay(map, controller))
                }
            } else {
                // On revocation the overlay is removed and the controller drops its reference to
                // it.
                map.overlays.removeAll { it is MyLocationNewOverlay }
                controller.myLocationOverlay = null
            }

            // The route line is rebuilt on every update
            map.overlays.removeAll { it is Polyline }

            polyline?.let {
                map.overlays.add(
                    createPolyline(
                        map, polyline, polylineColor
                    )
                )
            }

            // Forces a redraw so the changed overlays show at once.
            map.invalidate()
        }
    })
}

// Points are given as [longitude, latitude] pairs
fun createPolyline(
    mapView: MapView, polyline: Array<DoubleArray>, color: Color
): Polyline = Polyline(mapView).apply {
    // GeoPoint takes latitude first, so [10.0, 50.0] becomes latitude 50.0, longitude 10.0; each
    // pair needs at least two entries.
    setPoints(polyline.map { GeoPoint(it[1], it[0]) })
    outlinePaint.color = color.toArgb()
    // With no info window, tapping the line opens nothing.
    setInfoWindow(null)
}

// Starts location updates from the overlay's provider and sets the person icon
fun createMyLocationOverlay(map: MapView, controller: MapController) =
    FollowMeOverlay(map).apply {
        enableMyLocation()
        o = true
        controller.myLocationOverlay = this
        // The !! throws if the drawable cannot be loaded; the bitmap is 48 by 48 pixels.
        val drawable = ResourcesCompat.getDrawable(map.context.resources, R.drawable.map_person, null)!!
        e = drawable.toBitmap(48, 48)
        u[e.width * 0.5f] = e.height * 0.5f
        // Keeps the controller's myLocationEnabled state in step with the overlay's reports.
        followMeListener = { controller.myLocationEnabled.value = it }
        if (controller.myLocationEnabled.value) {
            i()
        }
    }

fun createPoiOverlay(
    poi: PoiEntity, mapView: MapView, onPoiClick: (PoiEntity) -> Unit
): ff.e_2 {
    // Main POIs get an EntityMarker with an extra blue colour; all others get a LabelMarker.
    return if (poi.main) {
        EntityMarker(
            mapView,
            poi,
            onPoiClick,
            t_2.b.toArgb(),
            Color(0xFF1E88E5).toArgb()
        )
    } else {
        LabelMarker(mapView,
            poi,
            onPoiClick,
            t_2.b.toArgb())
    }
}

@Composable
fun rememberMapState(): MapController {
    // remember keeps one MapController for as long as this call stays in the composition.
    return remember {
        MapController()
    }
}
