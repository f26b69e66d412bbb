/*
 * Adapts ActionMode.Callback2 to an ActionModeController: creating the mode fills the menu from
 * whichever callbacks are set, each prepare adds or removes items to match them again, clicks are
 * forwarded and finish the mode, and destroying it runs onDestroy.
 */
package actionmode

import actionmode.ActionModeController.Companion.updateMenuItem
import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Creates a [ActionMode.Callback] which forwards all callbacks to the given [ActionModeController]
 */
class ActionModeWrapper(private val callback: ActionModeController): ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = callback.handleItemClick(mode, item)

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = true
        .also { callback.populateMenu(mode, menu) }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.onDestroy?.invoke()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        // The Compose rect holds floats and toInt truncates each edge, so a left of 10.7 becomes
        // 10; nothing is written when outRect is null.
        callback.contentRect.let { outRect?.set(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
    }


    /**
     * Returning true reports that the menu was brought up to date.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = if (mode == null || menu == null) {
        false
    }
    else {
        callback.onCopy.updateMenuItem(menu, ActionModeController.MENU_ITEM_COPY)
        callback.onPaste.updateMenuItem(menu, ActionModeController.MENU_ITEM_PASTE)
        callback.onCut.updateMenuItem(menu, ActionModeController.MENU_ITEM_CUT)
        callback.onSelectAll.updateMenuItem(menu, ActionModeController.MENU_ITEM_SELECT_ALL)
        true
    }
}
