package it.hype.app.ui.dashboard.utilities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.components.extra.addOnTabSelectedCallback
import it.hype.app.databinding.DashboardAlertBannerSectionBinding
import it.hype.app.ui.dashboard.adapters.DashboardAlertBannerAdapter
import it.hype.app.util.addHorizontalItemSpace
import it.hype.app.util.setVisible
import it.hype.app.util.toDp

fun DashboardAlertBannerSectionBinding.setUpAlertBanners (adapter: DashboardAlertBannerAdapter) {
    alertBannersList.addHorizontalItemSpace(4.toDp().toInt())
    alertBannersList.adapter = adapter
}

fun DashboardAlertBannerSectionBinding.setUpAlertBannersIndicator (itemCount: Int) {
    // Both listeners below share this flag. Only a drag sets it, and only a tab tap clears it.
    var userScrolling = false
    // Set while the scroll listener moves the indicator, so that selection does not scroll back.
    var selectingFromScroll = false
    indicator.removeAllTabs()
    indicator.setVisible(itemCount > 1)

    // Avoid creation of the tab indicators if there is only 1 banner
    if (itemCount > 1) {
        for(i in 0..<itemCount){
            // The tabs are added before the selection callback exists, so selecting tab 0 here
            // does not start a scroll.
            indicator.addTab(indicator.newTab(), i == 0)
        }

        indicator.addOnTabSelectedCallback {index ->
            if (!selectingFromScroll) {
                userScrolling = false // the scroll comes from the indicator, not from a drag
                alertBannersList.smoothScrollToPosition(index) // This will gracefully scroll to the cards
            }
        }

        alertBannersList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Settling and idle states leave the flag unchanged, so it stays true after a
                // drag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires a LinearLayoutManager and throws ClassCastException for any
                // other manager.
                val linearLayoutManager = (alertBannersList.layoutManager as LinearLayoutManager)
                // When nothing is visible this is NO_POSITION (-1). getTabAt then returns null, so
                // no tab gets selected.
                val position = linearLayoutManager.findFirstVisibleItemPosition()

                // While the user drags the banners, keep the indicator on the first visible one.
                if (userScrolling) {
                    selectingFromScroll = true
                    indicator.getTabAt(position)?.select()
                    selectingFromScroll = false
                }
            }
        })
    }
}
