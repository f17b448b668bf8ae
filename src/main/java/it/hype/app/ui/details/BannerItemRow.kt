/*
 * Epoxy model for a movement-detail row that shows a remote-config banner. bind starts a coroutine
 * that looks up banner data by the row's key and binds it into the remote_banner view, and unbind
 * cancels that coroutine. The holder carries the bound view and the running job between the two
 * calls.
 */
package it.hype.app.ui.details

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.databinding.RemoteConfigBannerBinding
import it.hype.app.mvp.model.remoteconfig.bindRemoteBanner
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.core.model.vo.movement.DetailButton
import it.hype.core.model.vo.movement.FooterBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@EpoxyModelClass
abstract class BannerItemRow : EpoxyModelWithHolder<BannerItemRow.BannerItemViewHolder>() {
    
    @EpoxyAttribute
    lateinit var bannerRow: FooterBanner
    
    @EpoxyAttribute
    lateinit var clickAction: ((DetailButton) -> Unit)
    
    inner class BannerItemViewHolder : EpoxyHolder() {
        lateinit var itemView: View
        // Set by bind and cancelled by unbind; it holds only the latest launch for this holder.
        var job: Job? = null
        
        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }

    override fun bind(holder: BannerItemViewHolder) {
            // The banner is read off the main thread and drawn on it; a recycled row stops it.
            holder.job = GlobalScope.launch(Dispatchers.Main) {
                // A banner with no key draws nothing, and the coroutine just ends.
                bannerRow.key?.let {
                    val bannerData = RemoteConfigHelperImpl.getRemoteConfigBean(it)
                    bindRemoteBanner(RemoteConfigBannerBinding.bind(holder.itemView.findViewById(R.id.remote_banner)), bannerData)
                }
            }
    }

    /**
     * Cancelling stops a pending bind from writing into a view that Epoxy may already have given
     * to another row.
     */
    override fun unbind(holder: BannerItemViewHolder) {
        holder.job?.cancel()
    }
    
    override fun getDefaultLayout(): Int = R.layout.movement_detail_banner_row
}
