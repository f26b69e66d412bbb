/*
 * Opens the details route for a POI, always under type poi and keyed by rowId; for example, rowId
 * 7 gives details/poi/7.
 */
package app.navigation

import androidx.navigation.NavController
import entity.PoiEntity as Poi

class PoiNavigation(

    private val navController: NavController

) : (Poi) -> Unit {

    override fun invoke(poi: Poi) {

        navController.navigate("details/poi/" + poi.rowId)

    }

}
