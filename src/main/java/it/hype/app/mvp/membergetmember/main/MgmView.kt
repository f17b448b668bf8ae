/*
 * Callbacks the presenter uses to drive the screen: toggling the loader, rendering the card, main
 * data and walkthrough on success, and one error path.
 */
package it.hype.app.mvp.membergetmember.main

import it.hype.app.mvp.model.membergetmember.MgmCard
import it.hype.app.mvp.model.membergetmember.MgmMain
import it.hype.core.model.vo.WalkThroughSlide

@Deprecated("Replaced by new Loyalty")
interface MgmView {
    fun loading(toShow: Boolean)
    fun showCardBadge(mainCard: MgmCard)
    fun showError()
    fun showIsActive(mainData: MgmMain)
    fun showWT(wt: List<WalkThroughSlide>)
}
