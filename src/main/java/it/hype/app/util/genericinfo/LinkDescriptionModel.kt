/*
 * Epoxy model that shows one InfoLink as tappable text. Tapping it opens the link's url through
 * the activity's browser helper.
 */
package it.hype.app.util.genericinfo

import android.app.Activity
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.util.browser
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.InfoLink

@EpoxyModelClass
abstract class LinkDescriptionModel : EpoxyModelWithHolder<LinkDescriptionModel.LinkDescriptionHolder>() {

    @EpoxyAttribute
    lateinit var link: InfoLink

    /**
     * This is lateinit, so it must be set before bind runs or the click handler fails when it
     * reads it.
     */
    @EpoxyAttribute
    lateinit var activity: Activity

    override fun getDefaultLayout(): Int {
        return R.layout.layout_super_cashback_links
    }

    override fun bind(holder: LinkDescriptionHolder) {
        super.bind(holder)
        holder.link.text = link.textLink
        // The listener is replaced on every bind, so a recycled view always opens the url of the
        // model bound to it now.
        holder.link.setOnClickListener {
            activity.browser(link.url)
        }
    }

    inner class LinkDescriptionHolder : EpoxyHolder() {
        lateinit var link: HypeTextView

        override fun bindView(itemView: View) {
            link = itemView.findViewById(R.id.link)
        }
    }

}
