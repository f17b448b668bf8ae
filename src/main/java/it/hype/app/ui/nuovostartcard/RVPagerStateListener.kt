/*
 * Pager callbacks with empty defaults, so implementers override only needed events.
 */
package it.hype.app.ui.nuovostartcard

interface RVPagerStateListener {
    fun onPageScroll(pagesState: List<VisiblePageState>) {}

    fun onScrollStateChanged(state: RVPageScrollState) {}

    fun onPageSelected(position: Int) {}
}
