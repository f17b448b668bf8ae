/*
 * Display side of the walkthrough, which either shows slides or closes.
 */
package it.hype.app.mvp.incassa.v2.walktrough

import it.hype.core.model.vo.WalkThroughSlide

interface WtView {

    fun closeWt()
    fun showWT(walkthroughSlideList:List<WalkThroughSlide>)
}
