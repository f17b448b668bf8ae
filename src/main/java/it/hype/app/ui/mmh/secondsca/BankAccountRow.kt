package it.hype.app.ui.mmh.secondsca

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.databinding.MenuListTypeRowBinding
import it.hype.core.model.vo.mmh.BankAccount
import it.hype.core.model.vo.movement.Left

@EpoxyModelClass
abstract class BankAccountRow :
    EpoxyModelWithHolder<BankAccountRow.BankAccountHolder>() {

    @EpoxyAttribute
    lateinit var bankAccount: BankAccount

    @EpoxyAttribute
    lateinit var bankAccountClick : (bankAccount: BankAccount, selected: Boolean) -> Unit

    /**
     * Kept on the model, not in the click's closure, so a row scrolled back in shows its own
     * account's selection.
     */
    private var selected = false

    override fun getDefaultLayout() = R.layout.menu_list_type_row

    inner class BankAccountHolder : EpoxyHolder() {

        lateinit var view: View

        public override fun bindView(itemView: View) {
            view = itemView

            val left = Left(
                backgroundColor = "#335A75FF",
                foregroundColor = "#5A75FF",
                value = "e913",
                imageUrl = bankAccount.bankImgUrl
            )
            val leftSelected = LeftView(resource = R.drawable.circle_check_spyro)

            with(MenuListTypeRowBinding.bind(itemView).element) {
                right(type = HypeRow.Type.NONE)
                // Falls back to the raw value when no formatted IBAN is available.
                title = bankAccount.formattedIban ?: bankAccount.value
                if (selected) left(leftSelected, 0) else left(left)
                setOnClickListener {
                    if (!selected) {
                        // Selected rows show the check icon in place of the bank logo; deselecting
                        // restores the logo.
                        left(leftSelected, 0)
                        bankAccountClick(bankAccount, true)
                    } else {
                        left(left)
                        bankAccountClick(bankAccount, false)
                    }
                    // Flipped after the callback, so each click alternates between reporting true
                    // and false.
                    selected = !selected
                }
            }

        }
    }

    override fun bind(holder: BankAccountHolder, previouslyBoundModel: EpoxyModel<*>) {
        // The list is built again on each resume; the same account's row keeps its selection.
        selected = (previouslyBoundModel as BankAccountRow).selected
        bind(holder)
    }

    override fun bind(holder: BankAccountHolder) {
        super.bind(holder)
        // A holder of this model, so bindView reads this model's account and click, not those of
        // the model that created the recycled holder.
        BankAccountHolder().bindView(holder.view)
    }
}
