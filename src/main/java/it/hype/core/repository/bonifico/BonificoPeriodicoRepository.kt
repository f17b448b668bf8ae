/*
 * Gives callers suspend entry points for periodic-transfer operations, each moving the work onto
 * Dispatchers.IO and handing it to the matching call on one shared service. Each result comes back
 * to the caller exactly as the service returns it.
 */
package it.hype.core.repository.bonifico

import it.hype.core.api.bonifico.BonificoPeriodicoService
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.model.vo.bonifico.CheckDateBean
import it.hype.core.model.vo.bonifico.CheckRicorrenteBean
import it.hype.core.model.vo.bonifico.CheckRiepilogoBean
import it.hype.core.model.vo.bonifico.PeriodicTransferType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BonificoPeriodicoRepository: KoinComponent {
    /**
     * Koin resolves this lazily on first access, so the service binding only has to exist by the
     * time the first method runs.
     */
    private val service: BonificoPeriodicoService by inject()

    /**
     * withContext suspends the caller until the service call finishes, and any exception it throws
     * reaches the caller.
     */
    suspend fun addContact(contact: BonificoContact): HypeResponse<BonificoContact> = withContext(Dispatchers.IO){
        service.addContact(contact)
    }

    suspend fun check(bonificoRicorrenteBean: CheckRicorrenteBean): HypeResponse<CheckRiepilogoBean> = withContext(Dispatchers.IO){
        service.check(bonificoRicorrenteBean)
    }

    /**
     * importo and scadenza may be null and are passed on unchanged.
     */
    suspend fun execute(checkRicorrenteBean: CheckRicorrenteBean, importo: String?, scadenza: String?): HypeResponse<Any> = withContext(Dispatchers.IO){
        service.executeRecurrentTransfer(checkRicorrenteBean, importo, scadenza)
    }

    suspend fun availablePeriodicDate(date: String): HypeResponse<List<CheckDateBean>> = withContext(Dispatchers.IO){
        service.availablePeriodicDate(date)
    }

    suspend fun periodicTransferType(): HypeResponse<List<PeriodicTransferType>> = withContext(Dispatchers.IO){
        service.periodicTransferType()
    }

    suspend fun periodicHelp(): HypeResponse<DisclaimerPage> = withContext(Dispatchers.IO){
        service.periodicHelp()
    }
}
