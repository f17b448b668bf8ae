/*
 * Loads the account balance from the injected BalanceService on the IO dispatcher, and can cache
 * the returned balance in DataStorage.
 */
package it.hype.core.oldcore.multihypeservices

import it.hype.core.api.BalanceService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.oldcore.data.DataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object FinancialSituationServices : KoinComponent {

    private val balanceService: BalanceService by inject()

    suspend fun getBalance(): HypeResponse<Balance> {
        return withContext(Dispatchers.IO) {
            balanceService.getBalance()
        }
    }

    suspend fun updateBalanceAndStore(): Balance? {
        // Only a non-null data payload is stored, keyed by the Balance class name; a null payload
        // skips the write and returns null.
        val balance = getBalance().data?.also {
            Timber.d("entered in getBalance db caching")
            DataStorage.put(Balance::class.java.name, it)
        }
        return balance
    }

}
