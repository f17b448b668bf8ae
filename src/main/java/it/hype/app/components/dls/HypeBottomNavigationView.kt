/*
 * Bottom navigation bar whose menu can be swapped at runtime: setupMenu clears the current items
 * and inflates the menu resource held by the chosen MenuType, which defaults to the main menu.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.hype.app.R

class HypeBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    fun setupMenu(menuType: MenuType = MenuType.MainNavMenu) {
        menu.clear()
        inflateMenu(menuType.idMenu)
    }

    enum class MenuType(val idMenu: Int) {
        MainNavMenu(R.menu.main_menu_nav),
        MainNavMenuWithSavings(R.menu.main_menu_nav_with_savings),
        MainNavMenuWithLoans(R.menu.main_menu_nav_with_loans);

        /**
         * Both flags are true only for MainNavMenuWithSavings, so MainNavMenuWithLoans reports
         * false for each.
         */
        val showRadar get() = this == MainNavMenuWithSavings
        val showSavings get() = this == MainNavMenuWithSavings

    }

}
