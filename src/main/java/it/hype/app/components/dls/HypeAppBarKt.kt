/*
 * Three overloads attach a one-item action menu to a toolbar, differing only in whether the icon
 * comes from a resource id, a name or a drawable.
 */
@file:JvmName("HypeAppBarKt")

package it.hype.app.components.dls

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import it.hype.app.R
import it.hype.app.util.getHypeDrawable

fun Toolbar.menuAdHoc(icon: Int, menuRes: Int = R.menu.menu_appbar, action: () -> Unit) {
    inflateMenu(menuRes)
    // Only the first menu item gets the icon.
    menu?.getItem(0)?.setIcon(getHypeDrawable(icon))
    setOnMenuItemClickListener {
        when (it.itemId) {
            R.id.action -> action.invoke()
        }
        // Returning true marks every click as handled, including clicks on items other than the
        // action one.
        true
    }
}

fun Toolbar.menuAdHoc(icon: String, menuRes: Int = R.menu.menu_appbar, action: () -> Unit) {
    inflateMenu(menuRes)
    menu?.getItem(0)?.setIcon(getHypeDrawable(icon))
    setOnMenuItemClickListener {
        when (it.itemId) {
            R.id.action -> action.invoke()
        }
        true
    }
}

fun Toolbar.menuAdHoc(icon: Drawable?, menuRes: Int = R.menu.menu_appbar, action: () -> Unit) {
    inflateMenu(menuRes)
    menu?.getItem(0)?.setIcon(icon)
    setOnMenuItemClickListener {
        when (it.itemId) {
            R.id.action -> action.invoke()
        }
        true
    }
}
