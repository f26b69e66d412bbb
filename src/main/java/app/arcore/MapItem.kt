package app.arcore

import v6.PoiEntity
import v6.RouteEntity

/**
 * A poi or a route behind one interface; getType returns "poi" or "route" to tell the two apart.
 */
sealed interface MapItem {
    val name: String
    val id: Int
    fun getDescription(): String
    fun getSubtitle(): String
    fun getType(): String
    fun isHighlighted(): Boolean

    data class PoiItem(val poi: PoiEntity): MapItem {
        override val name: String
            get() = poi.name
        override fun getDescription() = poi.description
        override fun getSubtitle() = poi.subtitle

        /**
         * Throws NullPointerException when the poi has no id, so only wrap entities that carry
         * one.
         */
        override val id: Int
            get() = poi.id!!

        override fun getType() = "poi"

        override fun isHighlighted(): Boolean = poi.highlighted

        override fun toString() = "Poi(poi=$poi)"
    }
    data class RouteItem(val route: RouteEntity): MapItem {
        override val name: String
            get() = route.name
        /**
         * Throws NullPointerException when the route has no id.
         */
        override val id: Int
            get() = route.id!!

        override fun getDescription() = route.description
        override fun getSubtitle() = route.subtitle

        override fun getType() = "route"

        /**
         * Routes are never highlighted, whatever the route holds.
         */
        override fun isHighlighted() = false

        override fun toString() = "Route(route=$route)"
    }
}
