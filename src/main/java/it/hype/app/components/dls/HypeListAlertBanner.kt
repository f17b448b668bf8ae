/*
 * Shows a horizontally scrolling row of alert banners, binding each AlertBannerInfo onto the
 * alertBanner view of a dashboard_alert_banner item. Assigning listAlertBanner replaces the
 * adapter's data and attaches the adapter to the recycler found during init. That recycler is
 * looked up only when the view is built with XML attributes.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.DashboardAlertBannerBinding
import it.hype.core.model.vo.dashboard.AlertBannerInfo

class HypeListAlertBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var listAlertBanner: List<AlertBannerInfo>? = null
        set(value) {
            // A null assignment is stored as an empty list, so the getter returns null only before
            // the first assignment.
            field = value ?: listOf()
            cardAdapter.updateData(field ?: listOf())
            // Attaches again on every assignment. recyclerView is still null when the view was
            // created without attributes.
            cardAdapter.attachTo(recyclerView)
        }

    private val cardAdapter: GenericHypeAdapter<AlertBannerInfo> =
        GenericHypeAdapter.create<AlertBannerInfo>()
            .register(
                R.layout.dashboard_alert_banner,
                AlertBannerInfo::class.java
            ) { data, injector ->
                val info = data as AlertBannerInfo
                DashboardAlertBannerBinding.bind(injector.holder.itemView).alertBanner.apply {
                    // A null imageId skips the assignment, so a reused row view keeps whatever
                    // icon it showed before.
                    info.imageId?.let { icon = it }
                    title = info.title
                    subtitle = info.body
                }
            }

    private var recyclerView: RecyclerView? = null

    init {
        attrs?.let {
            inflate(context, R.layout.dls_alert_banner, this)

            recyclerView = findViewById(R.id.recycler)
            // The manager and the attachment happen here only when the inflated layout did not
            // already supply a layout manager.
            if (recyclerView?.layoutManager == null) {
                recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                cardAdapter.attachTo(recyclerView)
            }
        }
    }
}
