/*
 * Presenter callbacks: toggle the loader, then show loaded menu data.
 */
package it.hype.app.mvp.menu.implementations

import it.hype.app.mvp.model.menu.PrettyMenuData

interface MenuView {

    fun showLoader(toShow: Boolean)

    fun showData(menuData: PrettyMenuData)

}
