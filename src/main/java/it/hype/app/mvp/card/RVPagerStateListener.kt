/*
 * Pager callbacks for scroll state, the selected page and visible pages; each one does nothing by
 * default.
 */
package it.hype.app.mvp.card

import it.hype.app.ui.nuovostartcard.RVPageScrollState

interface RVPagerStateListener {

    fun onScrollStateChanged(state: RVPageScrollState) {}

    fun onPageSelected(index: Int) {}

    fun onPageScroll(pagesState: List<VisiblePageState>) {}

}
