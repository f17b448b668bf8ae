/*
 * Fetches a bank account's balance on the supplied coroutine scope and writes it into the right
 * side of a HypeRow as an amount followed by a euro sign. The repository is resolved lazily
 * through Koin on first use.
 */
package it.hype.app.ui.movements.aggregated

import it.hype.app.components.dls.HypeRow
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.Value
import it.hype.core.repository.statistiche.StatisticsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BankAccountBalanceController(val scope: CoroutineScope) : KoinComponent {

    private val repo by inject<StatisticsRepository>()

    fun inflateBalance(accountId: String, bankProfileId: String, hypeRow: HypeRow) {
        scope.launch {
            val balance = repo.getBankAccountBalance(accountId, bankProfileId)
            // Only a non-null, successful result updates the row; a failed or null result leaves
            // the row unchanged, and only the first entry's amount is shown.
            if (balance?.isSuccess() == true) {
                // Falls back to "-" when no balance amount is available
                val value = balance.data?.firstOrNull()?.amount?.value?.formatCurrency(true) ?: "-"
                val amountValue = Value(BEDIdentifierType.VALUE, value, "#000000")
                val euro = Value(BEDIdentifierType.VALUE, " \u20ac", "#B7BCCC")

                hypeRow.right(type = HypeRow.Type.AMOUNT, list = listOf(amountValue, euro))
            }
        }
    }

}
