/*
 * Epoxy row that renders an InfoDescription's descrizione as HTML into the footerText view of the
 * super-cashback footer layout. The holder finds the view once in bindView, and each bind only
 * rewrites its text.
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
abstract class DescriptionModel : EpoxyModelWithHolder<DescriptionModel.DescriptionHolder>(),KoinComponent {

    /**
     * Must be assigned before binding, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var description: InfoDescription

    override fun getDefaultLayout(): Int {
        return R.layout.layout_super_cashback_footer
    }

    override fun bind(holder: DescriptionHolder) {
        super.bind(holder)
        // When descrizione is null, the ?. yields null, so the view is given null text rather than
        // keeping a recycled row's old text.
        holder.footerText.text = description.descrizione?.fromHtml()
    }

    inner class DescriptionHolder: EpoxyHolder(){
        lateinit var footerText: HypeTextView
        override fun bindView(itemView: View) {
            footerText = itemView.findViewById(R.id.footerText)
        }

    }
}
