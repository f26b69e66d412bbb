package actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect

/**
 * A controller for an active android action mode.
 */
class ActionModeController(
    /**
     * The callback to be invoked when the action mode is destroyed
     */
    val onDestroy: (() -> Unit)?,
) {
    companion object {
        /**
         * Adds a menu item
         */
        fun Menu.addMenuItem(item: Int) = add(Menu.NONE, item, item, when (item) {
            // The ID is also passed as the item's order, so items sort as copy, paste, cut, select
            // all; any other ID throws.
            MENU_ITEM_COPY -> android.R.string.copy
            MENU_ITEM_PASTE -> android.R.string.paste
            MENU_ITEM_CUT -> android.R.string.cut
            MENU_ITEM_SELECT_ALL -> android.R.string.selectAll
            else -> throw NoWhenBranchMatchedException()
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        /**
         * Adds or removes a menu item
         */
        fun (() -> Unit)?.updateMenuItem(menu: Menu, item: Int) {
            when {
                // If the item isn't null,
                // make sure it exists in the menu
                this != null -> {
                    // The lookup prevents a second item with the same ID when prepare runs again
                    // on an already populated menu.
                    if (menu.findItem(item) == null) {
                        menu.addMenuItem(item)
                    }
                }
                // If the item is null,
                // make sure it is removed from the menu
                else -> {
                    if (menu.findItem(item) != null) {
                        menu.removeItem(item)
                    }
                }
            }
        }

        /**
         * The ID for the copy menu item
         */
        const val MENU_ITEM_COPY = 0

        /**
         * The ID for the paste menu item
         */
        const val MENU_ITEM_PASTE = 1

        /**
         * The ID for the cut menu item
         */
        const val MENU_ITEM_CUT = 2

        /**
         * The ID for the select all menu item
         */
        const val MENU_ITEM_SELECT_ALL = 3
    }

    /**
     * The callback to be invoked when the copy menu item is pressed
     */
    var onCopy: (() -> Unit)? = null

    /**
     * The callback to be invoked when the paste menu item is pressed
     */
    var onPaste: (() -> Unit)? = null

    /**
     * The callback to be invoked when the cut menu item is pressed
     */
    var onCut: (() -> Unit)? = null

    /**
     * The callback to be invoked when the select all menu item is pressed
     */
    var onSelectAll: (() -> Unit)? = null

    /**
     * The rect that the action mode should be placed at in the future
     */
    var contentRect: Rect = Rect.Zero

    /**
     * Invokes the callback of the clicked [item] and finishes the action mode
     */
    fun handleItemClick(mode: ActionMode?, item: MenuItem?): Boolean { return when (item!!.itemId) {
        // An item whose callback was cleared after creation still finishes the mode and reports
        // the click as handled; unknown IDs return false without finishing.
        MENU_ITEM_COPY -> onCopy?.invoke()
        MENU_ITEM_PASTE -> onPaste?.invoke()
        MENU_ITEM_CUT -> onCut?.invoke()
        MENU_ITEM_SELECT_ALL -> onSelectAll?.invoke()
        else -> return false
    }
        .also { mode?.finish() }
        .let { true } }

    /**
     * Adds the menu items of all set callbacks to the [menu]
     */
    fun populateMenu(mode: ActionMode?, menu: Menu?) {
        // mode is not used below but must still be non-null; either null throws
        // IllegalArgumentException.
        requireNotNull(menu)
        requireNotNull(mode)
        // Populate the menu
        if (onCopy != null) {
            // Call order does not decide display order, since each item's order equals its ID.
            menu.addMenuItem(MENU_ITEM_COPY)
        }
        if (onPaste != null) {
            menu.addMenuItem(MENU_ITEM_PASTE)
        }
        if (onCut != null) {
            menu.addMenuItem(MENU_ITEM_CUT)
        }
        if (onSelectAll != null) {
            menu.addMenuItem(MENU_ITEM_SELECT_ALL)
        }
    }
}
