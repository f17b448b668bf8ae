package it.hype.app.util.genericinfo

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.util.fromHtml
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.InfoDescription
import org.koin.core.component.KoinComponent

@EpoxyModelClass
abstract class DescriptionSmallModel : EpoxyModelWithHolder<DescriptionSmallModel.DescriptionHolder>(), KoinComponent {

    /**
     * lateinit: must be set before binding, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var descriptionSmall: InfoDescription

    override fun getDefaultLayout(): Int {
        return R.layout.layout_super_cashback_footer_small
    }

    inner class DescriptionHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            // Same HTML rendering as DescriptionModel, but in the small footer layout, which has
            // its own footerText view.
            itemView.findViewById<HypeTextView>(R.id.footerText).text = descriptionSmall.descrizione?.fromHtml()
        }

    }
}
