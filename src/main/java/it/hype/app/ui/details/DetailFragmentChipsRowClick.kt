/*
 * Forwards a tapped chips row to the fragment's actionClick handler.
 */
package it.hype.app.ui.details

import it.hype.core.model.vo.movement.Row

class DetailFragmentChipsRowClick(private val fragment: DetailFragment) : (Row) -> Unit {
    override fun invoke(row: Row) {
        fragment.actionClick(row)
    }
}
