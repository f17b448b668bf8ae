/*
 * Adds the cashback button, id 4, to the menu list and returns true only when it was added on this
 * call.
 */
package it.hype.app.mvp.menu.implementations

import it.hype.app.R
import it.hype.app.mvp.model.menu.HypeOptionButton

class CashbackOptionAdder(private val fragment: MenuFragment, private val isEnabled: Boolean?) :
    () -> Boolean {

    override fun invoke() : Boolean {
        val string = fragment.getString(R.string.cashback)
        val button = HypeOptionButton(4, string, R.drawable.icon_offerte)
        // A null isEnabled counts as disabled, and an equal button already in the list is skipped.
        return if (isEnabled == true && !fragment.menuList.contains(button)) {
            fragment.addToList(button)
            true
        } else {
            false
        }
    }

}
