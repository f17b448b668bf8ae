/*
 * Epoxy model that shows one cash back type row in a HypeRow and reports taps back with that row.
 * Both attributes must be set before binding, because reading an unset lateinit property throws.
 */
package it.hype.app.ui.cashback.selettore

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.cashback.CashBackTypeRow

@EpoxyModelClass
abstract class CashBackItem : EpoxyModelWithHolder<CashBackItem.CashBackHolder>() {

    @EpoxyAttribute
    lateinit var action: (CashBackTypeRow) -> Unit

    @EpoxyAttribute
    lateinit var rowItem: CashBackTypeRow

    override fun getDefaultLayout(): Int {
        return R.layout.bonifico_type_row
    }

    override fun bind(holder: CashBackHolder) {
        super.bind(holder)
        val root = holder.root
            root.findViewById<HypeRow>(R.id.element).apply {
                title = rowItem.title
                // Blank text, including text that is only whitespace, hides the subtitle by
                // passing null.
                subtitle = if (rowItem.subTitle.isBlank()) null else rowItem.subTitle
                left(drawable = getHypeDrawable(rowItem.iconId, R.attr.spyroIcon, root.context), background = R.drawable.circle_spyro_alpha_20)
                // The qualified this is needed because inside apply, action names the HypeRow's
                // own property.
                action = { this@CashBackItem.action(rowItem) }
            }
    }

    inner class CashBackHolder : EpoxyHolder() {
        /**
         * The holder keeps only the root, and the row is looked up again with findViewById on each
         * bind.
         */
        lateinit var root: View

        override fun bindView(root: View) {
            this.root = root
        }
    }

}
