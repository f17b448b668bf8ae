/*
 * Lists closable alert banners in a RecyclerView and binds each one's title, icon, body and style
 * onto an alertBanner view. A tap goes to onAlertBannerClick along with the tapped view. The close
 * icon calls closeAction with this adapter, so the receiver can call removeBanner, which drops
 * that banner with a single-row notification and returns how many remain.
 */
package it.hype.app.ui.dashboard.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.components.dls.AlertBannerType
import it.hype.app.databinding.DashboardAlertBannerBinding
import it.hype.app.mvp.model.remoteconfig.RemoteConfigStyle
import it.hype.core.model.vo.dashboard.AlertBannerInfo

class DashboardAlertBannerAdapter(
    private val onAlertBannerClick: (AlertBannerInfo, View) -> Unit,
    private val closeAction: (DashboardAlertBannerAdapter, AlertBannerInfo) -> Unit
) : RecyclerView.Adapter<DashboardAlertBannerAdapter.AlertBannerViewHolder>() {

    private val alertBannersList: ArrayList<AlertBannerInfo> = ArrayList()

    override fun getItemCount(): Int {
        return alertBannersList.size
    }

    /**
     * Finds the banner by equals and removes the first match. notifyItemRemoved updates just that
     * row instead of rebinding all of them. The return value is the remaining count, e.g. 0 after
     * closing the only banner.
     */
    fun removeBanner(closedBanner: AlertBannerInfo): Int {
        val index =  alertBannersList.indexOf(closedBanner)
        alertBannersList.removeAt(index)
        notifyItemRemoved(index)
        return alertBannersList.size
    }

    /**
     * Full replacement: a banner in the new iterable appears again even if it was closed earlier.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateAlertBanners(iterable: Iterable<AlertBannerInfo>) {
        alertBannersList.clear()
        alertBannersList.addAll(iterable)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AlertBannerViewHolder, position: Int) {
        holder.bind(alertBannersList[position], onAlertBannerClick, closeAction)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlertBannerViewHolder {
        val binding = DashboardAlertBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertBannerViewHolder(binding)
    }

    inner class AlertBannerViewHolder(private val binding: DashboardAlertBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            alertBannerInfo: AlertBannerInfo,
            onAlertBannerClick: (AlertBannerInfo, View) -> Unit,
            closeAction: (DashboardAlertBannerAdapter, AlertBannerInfo) -> Unit
        ) {
            binding.alertBanner.run {
                setMargins(right = 0, bottom = 0)

                title = alertBannerInfo.title
                icon = alertBannerInfo.icon
                subtitle = alertBannerInfo.body
                // The raw style is wrapped in RemoteConfigStyle so that AlertBannerType.fromBean
                // can map it to a banner type.
                type = AlertBannerType.fromBean(RemoteConfigStyle( alertBannerInfo.style ))
                // Both callbacks are reassigned on every bind, so a recycled holder acts on the
                // banner it currently shows. Here, it is the view the component passes in.
                action = {
                    onAlertBannerClick(alertBannerInfo, it)
                }
                actionIconClose = {
                    closeAction(this@DashboardAlertBannerAdapter, alertBannerInfo)
                }
            }
        }
    }
}
