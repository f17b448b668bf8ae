/*
 * Shows one row of a bank picker list, which is either a concrete bank or the single "other banks"
 * entry. The model holds the row and two click callbacks. On each bind, a holder created by this
 * model reads those fields, sets the title and left image, and sends a click to bankAction for a
 * bank or to otherBanksAction otherwise.
 */
package it.hype.app.ui.mmh

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.databinding.MenuListTypeRowBinding
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.mmh.BankRow

@EpoxyModelClass
abstract class BankEpoxyRow : EpoxyModelWithHolder<BankEpoxyRow.BankEpoxyHolder>() {

    /**
     * Must be set before binding, because bindView reads it and an unset lateinit throws.
     */
    @EpoxyAttribute lateinit var bRow: BankRow
    @EpoxyAttribute var bankAction: ((BankRow.Bank) -> Unit)? = null
    @EpoxyAttribute var otherBanksAction: (() -> Unit)? = null

    override fun getDefaultLayout() = R.layout.menu_list_type_row

    /**
     * It is inner so that bindView reads the enclosing model's bRow and callbacks.
     */
    inner class BankEpoxyHolder : EpoxyHolder() {
        lateinit var view: View

        public override fun bindView(itemView: View) {
            view = itemView
            with (MenuListTypeRowBinding.bind(itemView)) {
                // A null here marks the other-banks row, and it drives the title, icon and click
                // branch below.
                val bank = (bRow as? BankRow.Bank)
                element.title = bank?.title ?: element.context.getString(R.string.other_banks)
                element.left(
                    imageURL = (bRow as? BankRow.Bank)?.imgUrl,
                    drawable = (getHypeDrawable(bank?.imgCode ?: "e913"))
                )
                element.setOnClickListener {
                    when(bank){
                        null -> otherBanksAction?.invoke()
                        else -> bankAction?.invoke(bank)
                    }
                }
            }
        }
    }

    override fun bind(holder: BankEpoxyHolder) {
        super.bind(holder)
        // A holder of this model, so bindView reads this model's bank and click, not those of the
        // model that created the recycled holder.
        BankEpoxyHolder().bindView(holder.view)
    }

}
