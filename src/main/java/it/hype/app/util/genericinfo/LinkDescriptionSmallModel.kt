/*
 * Epoxy model that works like LinkDescriptionModel but inflates the small links layout and keeps
 * its InfoLink in linkSmall. The holder finds the text view once, and bind sets the text and a
 * click handler that opens the url in the browser.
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
abstract class LinkDescriptionSmallModel : EpoxyModelWithHolder<LinkDescriptionSmallModel.LinkDescriptionHolder>() {

    @EpoxyAttribute
    lateinit var linkSmall: InfoLink

    /**
     * This must be set before the first bind, because the click handler reads it when the view is
     * tapped.
     */
    @EpoxyAttribute
    lateinit var activity: Activity

    override fun getDefaultLayout(): Int {
        return R.layout.layout_super_cashback_links_small
    }

    inner class LinkDescriptionHolder : EpoxyHolder() {
        lateinit var link: HypeTextView

        override fun bindView(itemView: View) {
            link = itemView.findViewById(R.id.link)
        }
    }

    override fun bind(holder: LinkDescriptionHolder) {
        super.bind(holder)
        // linkSmall is this model's attribute, applied to the holder on every bind.
        holder.link.text = linkSmall.textLink
        // The url is read from linkSmall when the view is tapped, not when it is bound.
        holder.link.setOnClickListener {
            activity.browser(linkSmall.url)
        }
    }

}
