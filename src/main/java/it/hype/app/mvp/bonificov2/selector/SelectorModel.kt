/*
 * Defines the Epoxy model behind each selector row. The holder looks up the row view once, when it
 * is attached to its item view. bind then fills that view with the row's title, subtitle and icon,
 * and wires its action to the click callback.
 */
package it.hype.app.mvp.bonificov2.selector

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.bonifico.BonificoRowModel

@EpoxyModelClass
abstract class SelectorModel : EpoxyModelWithHolder<SelectorModel.SelectorViewHolder>() {

    @EpoxyAttribute lateinit var bonificoModel: BonificoRowModel

    @EpoxyAttribute lateinit var onCLick: (BonificoRowModel) -> Unit

    override fun getDefaultLayout(): Int {
        return R.layout.bonifico_type_row
    }

    /**
     * Both attributes are lateinit, so reading them here throws if the builder left either one
     * unset.
     */
    override fun bind(holder: SelectorViewHolder) {
        with(holder.hypeRow) {
            title = bonificoModel.title
            subtitle = bonificoModel.subtitle
            left(drawable = getHypeDrawable(bonificoModel.icon, R.attr.spyroIcon, context),
                    background = R.drawable.circle_spyro_alpha_20)
            // The lambda reads bonificoModel when the row is tapped, not when it is bound.
            action = { onCLick(bonificoModel) }
        }
    }

    class SelectorViewHolder : EpoxyHolder() {
        lateinit var hypeRow: HypeRow
        override fun bindView(itemView: View) {
            hypeRow = itemView.findViewById(R.id.element)
        }

    }
}
