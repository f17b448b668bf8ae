/*
 * Matches Hyper contacts whose hyper entry is marked favorite; a null hyper fails.
 */
package it.hype.app.mvp.dashboard

import it.hype.core.model.vo.p2p.SuperContact

object FavouriteHyperPredicate : (SuperContact) -> Boolean {
    override fun invoke(it: SuperContact) =
        it.isHyper && it.hyper?.favorite == true
}
