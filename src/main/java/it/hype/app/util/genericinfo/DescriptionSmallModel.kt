/*
 * Compact variant of DescriptionModel. It renders an InfoDescription's descrizione as HTML into
 * footerText, but inflates the small super-cashback footer layout instead. The holder caches the
 * view, and bind only sets its text.
 */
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
     * Has to be set before the model is bound, or the lateinit read in bind throws.
     */
    @EpoxyAttribute
    lateinit var descriptionSmall: InfoDescription

    override fun getDefaultLayout(): Int {
        return R.layout.layout_super_cashback_footer_small
    }

    override fun bind(holder: DescriptionHolder) {
        // A null descrizione sets null text, which blanks a recycled view rather than leaving
        // earlier content in it.
        holder.footerText.text = descriptionSmall.descrizione?.fromHtml()
    }

    inner class DescriptionHolder : EpoxyHolder() {
        lateinit var footerText: HypeTextView

        override fun bindView(itemView: View) {
            // The small footer layout has its own footerText view; bind() applies the same
            // HTML rendering as DescriptionModel to it.
            footerText = itemView.findViewById(R.id.footerText)
        }

    }
}
