/*
 * Adds the insurance button, id 1, to the menu list and returns true only when it was added on
 * this call.
 */
package it.hype.app.mvp.menu.implementations

import it.hype.app.R
import it.hype.app.mvp.model.menu.HypeOptionButton

class InsuranceOptionAdder(private val fragment: MenuFragment, private val isEnabled: Boolean) : () -> Boolean {

    override fun invoke() : Boolean {
        val string = fragment.getString(R.string.assicurazione)
        val button = HypeOptionButton(1, string, R.drawable.icon_insurance)
        // Nothing is added when the option is disabled or when an equal button is already listed.
        return if (isEnabled && !fragment.menuList.contains(button)) {
            fragment.addToList(button)
            true
        } else {
            false
        }
    }

}
