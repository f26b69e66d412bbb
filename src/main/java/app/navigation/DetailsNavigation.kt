/*
 * Opens the details route built from an item's type and id; for example, type poi with id 5 gives
 * details/poi/5.
 */
package app.navigation

import androidx.navigation.NavController
import app.arcore.MapItem as Item

class DetailsNavigation(

    private val navController: NavController

) : (Item) -> Unit {

    override fun invoke(item: Item) {

        navController.navigate("details/" + item.getType() + "/" + item.id)

    }

}
