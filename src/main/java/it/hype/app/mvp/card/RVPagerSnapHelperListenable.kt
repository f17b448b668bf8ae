/*
 * Attaches the snap helper together with one scroll listener. The listener maps RecyclerView
 * scroll states onto RVPageScrollState and reports the snapped adapter position when scrolling
 * stops. On every scroll step, it also builds a VisiblePageState for each attached child and sends
 * the whole list.
 */
package it.hype.app.mvp.card

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.ui.nuovostartcard.RVPageScrollState
import kotlin.math.abs

/**
 * A PagerSnapHelper that tells its listener the scroll state, the visible pages with their distance
 * from the settled (centred) position while scrolling, and the page that settles.
 */
class RVPagerSnapHelperListenable : PagerSnapHelper() {

    fun attachToRecyclerView(recyclerView: RecyclerView, listener: RVPagerStateListener) {
        attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                listener.onScrollStateChanged(
                    when (newState) {
                        // Any state other than dragging or settling is reported as Idle.
                        RecyclerView.SCROLL_STATE_DRAGGING -> RVPageScrollState.Dragging
                        RecyclerView.SCROLL_STATE_SETTLING -> RVPageScrollState.Settling
                        else -> RVPageScrollState.Idle
                    }
                )
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns the child nearest the snap point; with no layout
                    // manager or no such view, NO_POSITION is sent.
                    val snapped = recyclerView.layoutManager?.let { findSnapView(it) }
                    listener.onPageSelected(snapped?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val settledX = recyclerView.width / 2
                val pages = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }.map { view ->
                    val centerX = (view.left + view.right) / 2
                    // distance is signed and positive when a page's centre lies right of the
                    // list's centre. For example, in a list 1080 wide, a child spanning 100 to 700
                    // has centre 400, distance -140 and fraction 140/600, about 0.23.
                    val distance = centerX - settledX
                    VisiblePageState(
                        recyclerView.getChildAdapterPosition(view), view, centerX, distance,
                        if (view.width == 0) 0f else abs(distance).toFloat() / view.width
                    )
                }
                listener.onPageScroll(pages)
            }
        })
    }
}
