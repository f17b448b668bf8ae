/*
 * Turns a list of bank rows into row models, giving Bank entries the choose callback and any other
 * row the other-banks callback.
 */
package it.hype.app.ui.mmh

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.mmh.BankRow

class BanksController (
        private val otherBanksAction: () -> Unit = {},
        private val chooseBankAction: (BankRow.Bank) -> Unit,
) : TypedEpoxyController<List<BankRow>>() {

    override fun buildModels(data: List<BankRow>?) {
        // A null or empty list adds no models, so the list shows nothing.
        if (data.isNullOrEmpty()) return
        data.forEach { bank ->
            bankEpoxyRow {
                // Rows that are not Bank have no id, so their hashCode serves as the model id.
                id((bank as? BankRow.Bank)?.id ?: bank.hashCode())
                bRow(bank)
                if (bank is BankRow.Bank) bankAction(chooseBankAction)
                else otherBanksAction(otherBanksAction)
            }
        }
    }
}
