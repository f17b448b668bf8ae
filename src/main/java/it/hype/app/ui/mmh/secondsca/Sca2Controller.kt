/*
 * Shows one selectable row per bank account and tracks the ticked accounts, telling the caller
 * after each click whether any remain.
 */
package it.hype.app.ui.mmh.secondsca

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.mmh.BankAccount

class Sca2Controller(
    private val enableButtonAction: (selected: Boolean) -> Unit
) : TypedEpoxyController<List<BankAccount>>() {

    /**
     * Keeps pick order for getSelected; an equal account added twice stays one entry.
     */
    private val selectedBankAccounts = linkedSetOf<BankAccount>()

    private fun bankAccountClick(bankAccount: BankAccount, selected: Boolean) {
        if (selected) {
            selectedBankAccounts.add(bankAccount)
        } else {
            selectedBankAccounts.remove(bankAccount)
        }
        // Select then deselect one account reports true, then false.
        enableButtonAction(selectedBankAccounts.isNotEmpty())
    }

    fun getSelected() = selectedBankAccounts.toList()

    override fun buildModels(data: List<BankAccount>?) {

        if (!data.isNullOrEmpty()) {
            data.forEach { bankAccount ->

                bankAccountRow {

                    // The account id keys each row, so Epoxy can match rows across rebuilds.
                    id(bankAccount.accountId)
                    bankAccount(bankAccount)

                    bankAccountClick { bankAccount, selected ->
                        bankAccountClick(bankAccount, selected)
                    }
                }
            }
        }
    }
}
