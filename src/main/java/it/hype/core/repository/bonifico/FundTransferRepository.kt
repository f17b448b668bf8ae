/*
 * Exposes fund-transfer checks, payments and lookups as suspend functions that pass their
 * arguments to FundTransferService and return its result unchanged, with each return type inferred
 * from the service. Every method except makeFundTransfer moves the call onto Dispatchers.IO with
 * withContext, so a caller on the main thread is not blocked by that work. The injected service is
 * the only state, and no order of calls is enforced here.
 */
package it.hype.core.repository.bonifico

import it.hype.core.api.bonifico.FundTransferService
import it.hype.core.model.network.requestbody.fundtransfer.CheckBuildingBeneficiaryRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.CheckInstantAvailableRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.CheckSubsidizedRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.PaySubsidizedRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.PaymentRequestBody
import it.hype.core.model.vo.bonifico.CheckOrdinarioBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The service comes in through the constructor and is the class's only dependency.
 */
class FundTransferRepository(private val service: FundTransferService) {

    /**
     * The list is forwarded without checks, so an empty list still reaches the service.
     */
    suspend fun checkBeneficiary(request: List<String>) = withContext(Dispatchers.IO) {
        service.checkBeneficiary(request)
    }

    suspend fun checkBuildingBeneficiary(checkBuildingBeneficiaryRequestBody: CheckBuildingBeneficiaryRequestBody) =
        withContext(Dispatchers.IO) {
            service.checkBuildingBeneficiary(checkBuildingBeneficiaryRequestBody)
        }

    suspend fun checkIban(iban: String) = withContext(Dispatchers.IO) { service.checkIban(iban) }

    suspend fun checkInstant(checkInstantAvailableRequestBody: CheckInstantAvailableRequestBody) =
        withContext(Dispatchers.IO) { service.instantAvailable(checkInstantAvailableRequestBody) }

    suspend fun checkPayment(requestBody: PaymentRequestBody) =
        withContext(Dispatchers.IO) { service.checkPayment(requestBody) }

    suspend fun checkSubsidized(requestBody: CheckSubsidizedRequestBody) =
        withContext(Dispatchers.IO) { service.checkSubsidized(requestBody) }

    suspend fun deleteFundTransfer(serviceRequestId: String) =
        withContext(Dispatchers.IO) { service.deleteFundTransfer(serviceRequestId) }


    suspend fun getDates(holder: String) = withContext(Dispatchers.IO) { service.getDates(holder) }

    /**
     * Unlike the other methods, this one has no withContext, so the service call runs on the
     * caller's dispatcher. scheduledTime and smsToken default to null and are passed on as given.
     */
    suspend fun makeFundTransfer(bonificoFormData: CheckOrdinarioBean, scheduledTime: String? = null, smsToken: String? = null) = service.makeFundTransfer(bonificoFormData, scheduledTime, smsToken)

    suspend fun pay(requestBody: PaymentRequestBody) =
        withContext(Dispatchers.IO) { service.pay(requestBody) }

    suspend fun paySubsidized(requestBody: PaySubsidizedRequestBody) =
        withContext(Dispatchers.IO) { service.paySubsidized(requestBody) }

    /**
     * This differs from pay only in the service method it calls, and nothing here sets a timeout.
     */
    suspend fun payWithTimeout(requestBody: PaymentRequestBody) =
        withContext(Dispatchers.IO) { service.payWithTimeout(requestBody) }
}
