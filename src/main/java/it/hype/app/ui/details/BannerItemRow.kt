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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@EpoxyModelClass
abstract class BannerItemRow : EpoxyModelWithHolder<BannerItemRow.BannerItemViewHolder>() {
    
    @EpoxyAttribute
    lateinit var bannerRow: FooterBanner
    
    @EpoxyAttribute
    lateinit var clickAction: ((DetailButton) -> Unit)
    
    inner class BannerItemViewHolder : EpoxyHolder() {
        
        override fun bindView(itemView: View) {
            GlobalScope.launch {
                bannerRow.key?.let {
                    val bannerData = RemoteConfigHelperImpl.getRemoteConfigBean(it)
                    bindRemoteBanner(RemoteConfigBannerBinding.bind(itemView.findViewById(R.id.remote_banner)), bannerData)
                }
            }
        }
    }
    
    override fun getDefaultLayout(): Int = R.layout.movement_detail_banner_row
}
