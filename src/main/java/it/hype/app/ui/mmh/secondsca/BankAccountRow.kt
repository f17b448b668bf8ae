package it.hype.app.ui.mmh.secondsca

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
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

    override fun getDefaultLayout() = R.layout.menu_list_type_row

    inner class BankAccountHolder : EpoxyHolder() {

        override fun bindView(itemView: View) {
            // Selection state lives only in this listener's closure, not in the model, so every
            // bindView starts with the row unselected.
            var isSelected = false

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
                left(left)
                setOnClickListener {
                    if (!isSelected) {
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
                    isSelected = !isSelected
                }
            }

        }
    }
}
