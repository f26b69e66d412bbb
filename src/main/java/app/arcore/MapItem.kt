/*
 * Puts POI and route entities behind one interface so map code can treat both alike. Each variant
 * forwards name, description, subtitle (the preview image) and id to its entity, and adds a fixed
 * type tag and a highlight rule.
 */
package app.arcore

import entity.PoiEntity
import entity.RouteEntity

sealed interface MapItem {
    val name: String
    val id: Int
    val description: String
    val subtitle: String?
    fun getType(): String
    fun isHighlighted(): Boolean

    data class PoiItem(val poi: PoiEntity): MapItem {
        override val name: String
            get() = poi.name
        override val description get() = poi.description
        override val subtitle get() = poi.previewImage

        /**
         * The !! means reading id throws NullPointerException when the entity has no row id yet.
         */
        override val id: Int
            get() = poi.rowId!!

        override fun getType() = "poi"

        /**
         * Only POIs marked main are highlighted; routes never are.
         */
        override fun isHighlighted(): Boolean = poi.main

        override fun toString() = "Poi(poi=$poi)"
    }
    data class RouteItem(val route: RouteEntity): MapItem {
        override val name: String
            get() = route.name
        override val id: Int
            get() = route.rowid!!

        override val description get() = route.description
        override val subtitle get() = route.previewImage

        override fun getType() = "route"

        override fun isHighlighted() = false

        override fun toString() = "Route(route=$route)"
    }
}
