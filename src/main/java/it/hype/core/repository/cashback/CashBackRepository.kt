/*
 * Wraps every cash-back call on the injected service in a coroutine switched to the IO dispatcher
 * and returns the service's HypeResponse unchanged. The service is resolved through Koin on first
 * use and shared by all the methods. Only the walkthrough request adds logic of its own: it
 * derives a key from the current user level before calling.
 */
package it.hype.core.repository.cashback

import it.hype.core.api.cashback.CashBackService
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.cashback.CashBackStatus
import it.hype.core.model.vo.cashback.CashBackTypeRow
import it.hype.core.model.vo.cashback.CashBackWtKey
import it.hype.core.model.vo.cashback.LinkCardCashBack
import it.hype.core.model.vo.cashback.TandCBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CashBackRepository: KoinComponent {

    /**
     * Resolved lazily by Koin on first access, so a missing CashBackService definition shows up
     * only when a method first runs.
     */
    private val service: CashBackService by inject()

    suspend fun getAccumulatedData(): HypeResponse<CashBackStatus> {
        // The switch to IO keeps the call off the caller's thread; any exception the service
        // throws propagates to the caller.
        return withContext(Dispatchers.IO) {
            service.getStatus()
        }
    }

    suspend fun getCashBackTypes(): HypeResponse<List<CashBackTypeRow>> {
        return withContext(Dispatchers.IO) {
            service.getCashBackType()
        }
    }

    suspend fun getCashBackWt(): HypeResponse<List<WalkThroughSlide>> {
        return withContext(Dispatchers.IO) {
            // The user level is read inside the IO block, so it is the level at call time, not at
            // construction.
            val wtKey = CashBackWtKey[AuthHelper.getUserLevel()].toString()
            service.getCashBackWalkThrough(wtKey)
        }
    }

    suspend fun getInfoCashback() : HypeResponse<InfoContent> {
        return withContext(Dispatchers.IO) {
            service.getInfo()
        }
    }

    suspend fun getTermsAndConditions() : HypeResponse<TandCBean> {
        return withContext(Dispatchers.IO) {
            service.getTerms()
        }
    }

    suspend fun linkCard(card: LinkCardCashBack): HypeResponse<Any> {
        return withContext(Dispatchers.IO) {
            service.linkCard(card)
        }
    }

    suspend fun linkIban() : HypeResponse<Any> {
        return withContext(Dispatchers.IO) {
            service.linkIban()
        }
    }

    /**
     * The flag is forwarded as the given string, with no conversion or validation here.
     */
    suspend fun sign(isChecked: String): HypeResponse<Any> {
        return withContext(Dispatchers.IO){
            service.sign(isChecked)
        }
    }

    suspend fun unsignCashback(): HypeResponse<Any> {
        return withContext(Dispatchers.IO){
            service.unsign()
        }
    }
}
