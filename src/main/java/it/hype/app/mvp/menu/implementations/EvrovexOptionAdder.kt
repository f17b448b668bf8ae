/*
 * Adds the given button to the fragment's list without checking for duplicates, and always returns
 * true.
 */
package it.hype.app.mvp.menu.implementations

import it.hype.app.mvp.model.menu.HypeOptionButton

class EvrovexOptionAdder(private val fragment: MenuFragment, private val button: HypeOptionButton) :
    () -> Boolean {

    override fun invoke() : Boolean {
        fragment.addToList(button)
        return true
    }

}
