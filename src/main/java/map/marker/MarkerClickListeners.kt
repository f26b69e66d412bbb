package map.marker

import entity.PoiEntity
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/** A tap on an entity marker hands its POI to onClick. */
class EntityClickListener(val onClick: (PoiEntity) -> Unit, val marker: EntityMarker) : Marker.OnMarkerClickListener {
    override fun onMarkerClick(m: Marker, mapView: MapView): Boolean {
        onClick(marker.entity)
        return true
    }
}

/** A tap on a label marker hands its POI to onClick. */
class LabelClickListener(val onClick: (PoiEntity) -> Unit, val marker: LabelMarker) : Marker.OnMarkerClickListener {
    override fun onMarkerClick(m: Marker, mapView: MapView): Boolean {
        onClick(marker.entity)
        return true
    }
}
