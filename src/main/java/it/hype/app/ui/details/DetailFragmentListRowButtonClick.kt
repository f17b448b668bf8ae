/*
 * Forwards a button tapped in a list row to the fragment's actionClick handler.
 */
package it.hype.app.ui.details

import it.hype.core.model.vo.movement.DetailButton

class DetailFragmentListRowButtonClick(private val fragment: DetailFragment) : (DetailButton) -> Unit {
    override fun invoke(button: DetailButton) {
        fragment.actionClick(button)
    }
}
