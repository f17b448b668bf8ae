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
abstract class DescriptionModel : EpoxyModelWithHolder<DescriptionModel.DescriptionHolder>(),KoinComponent {

    /**
     * lateinit: must be set through the builder before binding, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var description: InfoDescription

    override fun getDefaultLayout(): Int {
        return R.layout.layout_super_cashback_footer
    }

    inner class DescriptionHolder: EpoxyHolder(){
        override fun bindView(itemView: View) {
            // descrizione is parsed as HTML, so markup in it renders as formatted text.
            itemView.findViewById<HypeTextView>(R.id.footerText).text = description.descrizione?.fromHtml()
        }

    }
}
