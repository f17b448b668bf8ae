/*
 * Fetches and removes wallet cards through a Koin-injected list service, switching each call to
 * the IO dispatcher.
 */
package it.hype.core.repository.wallet

import it.hype.core.api.wallet.CardListService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.WalletCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardListViewRepository: KoinComponent {

    /**
     * Resolved lazily on first use, so a missing Koin definition fails at the first call.
     */
    private val cardListService: CardListService by inject()

    suspend fun getCardList(): HypeResponse<List<WalletCard>> = withContext(Dispatchers.IO) {
        cardListService.getList()
    }

    suspend fun removeCard(id: Int): HypeResponse<WalletCard> = withContext(Dispatchers.IO) {
        cardListService.removeCard(id)
    }

}
