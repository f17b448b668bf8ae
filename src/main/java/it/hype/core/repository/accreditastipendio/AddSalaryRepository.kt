package it.hype.core.repository.accreditastipendio

import it.hype.core.api.accreditastipendio.AddSalaryService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.accreditastipendio.AddSalaryBundle

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddSalaryRepository: KoinComponent{

    /**
     * Resolved lazily from Koin on first use, so AddSalaryService must be registered before
     * getTemplate is called.
     */
    private val service: AddSalaryService by inject()

    /**
     * Permette di recuperare i dati necessari per visualizzare il template della ricarica con
     * opzione "Ricarca e accredita lo stipendio"
     *
     * @return HypeResponse<AddSalaryBundle>: contiene i parametri per
     * costruire il template di ricarica dello stipendio
     */
    suspend fun getTemplate(): HypeResponse<AddSalaryBundle> {
        // Returns the service response as-is, with no dispatcher switch or error mapping.
        return service.getTemplateRechargeWithSalary()
    }
}
