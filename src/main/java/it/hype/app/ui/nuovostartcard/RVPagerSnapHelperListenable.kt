/*
 * One call both attaches the pager snapping and adds a scroll listener to the same RecyclerView.
 * The scroll events are translated for RVPagerStateListener. Snapping itself stays with
 * PagerSnapHelper, and findSnapView is reused to learn which page was settled on.
 */
package it.hype.app.ui.nuovostartcard

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A pager snap helper that reports to an [RVPagerStateListener]: the scroll state, the pages in
 * view with their distance from the centre while scrolling, and the page the pager settles on.
 */
class RVPagerSnapHelperListenable : PagerSnapHelper() {

    /**
     * Each call adds another scroll listener, so calling it twice on one RecyclerView reports
     * every event twice.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView, listener: RVPagerStateListener) {
        attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state other than dragging or settling, SCROLL_STATE_IDLE included, is
                // reported as Idle.
                listener.onScrollStateChanged(
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> RVPageScrollState.Dragging
                        RecyclerView.SCROLL_STATE_SETTLING -> RVPageScrollState.Settling
                        else -> RVPageScrollState.Idle
                    }
                )
                // The page is reported only once scrolling stops. With no layout manager or no
                // snap view, the state is still sent but no page is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager ?: return
                    val snapped = findSnapView(layoutManager) ?: return
                    listener.onPageSelected(layoutManager.getPosition(snapped))
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Centres use integer pixels. Example: in a 1080px list the centre is 540, and a
                // child spanning 400 to 700 has centre 550, so its distance is 10.
                val center = recyclerView.width / 2
                listener.onPageScroll((0 until recyclerView.childCount).map { i ->
                    val view = recyclerView.getChildAt(i)
                    val viewCenter = (view.left + view.right) / 2
                    val distance = abs(center - viewCenter)
                    // distanceToSettled counts child widths: the 300px child above gives 10 / 300,
                    // about 0.033. A zero-width child is divided by 1.
                    VisiblePageState(
                        index = recyclerView.getChildAdapterPosition(view),
                        view = view,
                        viewCenterX = viewCenter,
                        distanceToSettledPixels = distance,
                        distanceToSettled = distance.toFloat() / (view.width.coerceAtLeast(1))
                    )
                })
            }
        })
    }
}
