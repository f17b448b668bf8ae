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

/**
 * Same behaviour as LinkDescriptionModel, using the small links layout and the linkSmall
 * attribute.
 */
@EpoxyModelClass
abstract class LinkDescriptionSmallModel : EpoxyModelWithHolder<LinkDescriptionSmallModel.LinkDescriptionHolder>() {

    @EpoxyAttribute
    lateinit var linkSmall: InfoLink

    @EpoxyAttribute
    lateinit var activity: Activity

    override fun getDefaultLayout(): Int {
        return R.layout.layout_super_cashback_links_small
    }

    inner class LinkDescriptionHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            val link = itemView.findViewById<HypeTextView>(R.id.link)
            // linkSmall is the outer model's attribute, reached from the inner holder.
            link.text = linkSmall.textLink
            link.setOnClickListener {
                activity.browser(linkSmall.url)
            }
        }
    }

}
