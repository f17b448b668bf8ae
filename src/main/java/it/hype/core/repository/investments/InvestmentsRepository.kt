/*
 * Wraps two network services for the investment features so that each call runs on the IO
 * dispatcher and callers can simply suspend. Requests that need a body do not take it as a
 * parameter. They read it from session holders such as QarSession, DepositSession,
 * EditFundSession, WithdrawalSession and RatingSession, so those must be filled before the
 * matching call. Results come back in three shapes: the payload or null for the read-style
 * queries, the whole HypeResponse where callers need status or errors, and a raw Retrofit Response
 * for the Void and list endpoints.
 */
package it.hype.core.repository.investments

import it.hype.core.api.investments.InvestSavingsService
import it.hype.core.api.investments.InvestmentsService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.investments.ContractSign
import it.hype.core.model.vo.investments.DepositType
import it.hype.core.model.vo.investments.FundTransactions
import it.hype.core.model.vo.investments.FundsListBean
import it.hype.core.model.vo.investments.InfoInput
import it.hype.core.model.vo.investments.InvestmentQarBean
import it.hype.core.model.vo.investments.ModifyParameter
import it.hype.core.model.vo.investments.PreDeleteDisclaimerBody
import it.hype.core.model.vo.investments.Products
import it.hype.core.model.vo.investments.Rating
import it.hype.core.model.vo.investments.RenameFundBody
import it.hype.core.model.vo.investments.SettingsInfo
import it.hype.core.model.vo.investments.TypeFoundBean
import it.hype.core.model.vo.risparmi.BoxForInvestment
import it.hype.core.model.vo.risparmi.Periodicity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Holds no state of its own; service covers most endpoints, while investmentSavingsService is used
 * only to list savings boxes.
 */
class InvestmentsRepository(
    private val service: InvestmentsService,
    private val investmentSavingsService: InvestSavingsService
) {

    // Data is returned only for successful responses, null otherwise
    suspend fun getListFounds(): TypeFoundBean? =
        withContext(Dispatchers.IO) {
            service.getListInvestment().takeIf { it.isSuccess() }?.data
        }

    suspend fun getDataDashboard(contractId: String): Products? =
        withContext(Dispatchers.IO) {
            service.getDashboardInvestment(contractId).takeIf { it.isSuccess() }?.data
        }

    suspend fun listFoundsCreated(): FundsListBean? =
        withContext(Dispatchers.IO) {
            service.listFoundsCreated().takeIf { it.isSuccess() }?.data
        }

    /**
     * Returns the response unfiltered, so checking success and reading data is left to the caller,
     * unlike the nullable getters above.
     */
    suspend fun investmentRating(): HypeResponse<Rating> {
        return withContext(Dispatchers.IO){
            service.investmentRating()
        }
    }

    suspend fun arQuestions(): HypeResponse<InvestmentQarBean> {
        return withContext(Dispatchers.IO){
            service.arQuestions()
        }
    }

    suspend fun register(): HypeResponse<TypeFoundBean>{
        return withContext(Dispatchers.IO){
            // The register body is built from RatingSession at call time, so the rating answers
            // must already be stored there before registering.
            service.register(RatingSession.getRegisterBody())
        }
    }

    suspend fun updateQar(): Response<Void> {
        return withContext(Dispatchers.IO) {
            // updateQar and subscribeFund send the same QarSession body, each to its own endpoint.
            service.updateQar(QarSession.getQarBody())
        }
    }

    suspend fun subscribeFund(): HypeResponse<TypeFoundBean> {
        return withContext(Dispatchers.IO) {
            service.subscribeFund(QarSession.getQarBody())
        }
    }

    suspend fun pauseRecurrency(contractId: String): HypeResponse<ModifyParameter> {
        return withContext(Dispatchers.IO) {
            service.pauseRecurrency(contractId)
        }
    }
    suspend fun resumeRecurrency(contractId: String): HypeResponse<ModifyParameter> {
        return withContext(Dispatchers.IO) {
            service.resumeRecurrency(contractId)
        }
    }

    /**
     * Not moved to Dispatchers.IO, unlike the network calls, so it runs on the caller's
     * dispatcher.
     */
    suspend fun isWtShowable() = InvestmentSharedPrefs.getIfWtShowable()

    suspend fun transactions(contractId: String): FundTransactions? =
        withContext(Dispatchers.IO) {
            service.transactions(contractId).takeIf { it.isSuccess() }?.data
        }

    suspend fun getPeriodicity(): Response<List<Periodicity>> {
        return withContext(Dispatchers.IO) {
            service.getPeriodicity()
        }
    }

    /**
     * contractId and recurrency default to null and are forwarded unchanged; the request body
     * comes from EditFundSession, not from the arguments.
     */
    suspend fun createRecurrency(contractId: String? = null, recurrency: String? = null): HypeResponse<*> {
        return withContext(Dispatchers.IO) {
            val recurrencesCreation = EditFundSession.popRecurrencesCreation()
            service.createRecurrency(recurrencesCreation, contractId, recurrency)
        }
    }

    suspend fun contractSign(): ContractSign? =
        withContext(Dispatchers.IO) {
            service.contractSign().takeIf { it.isSuccess() }?.data
        }

    suspend fun renameFund(contractId: String, name: String): HypeResponse<ModifyParameter> {
        return withContext(Dispatchers.IO) {
            service.renameFund(contractId, RenameFundBody(name))
        }
    }

    suspend fun preDeleteFund(): HypeResponse<PreDeleteDisclaimerBody> {
        return withContext(Dispatchers.IO) {
            // Both pre-delete and delete take the contract id from EditFundSession rather than a
            // parameter, so the session must point at the fund being removed before either call.
            service.predeleteFund(EditFundSession.getContractId())
        }
    }

    suspend fun deleteFund(): Response<Void> {
        return withContext(Dispatchers.IO) {
            service.deleteFund(EditFundSession.getContractId())
        }
    }

    suspend fun getSavingsForInvestment(): Response<List<BoxForInvestment>> {
        return withContext(Dispatchers.IO) {
            investmentSavingsService.getSavingsForInvestment()
        }
    }

    suspend fun setDeposit(contractId: String? = null, amount: String? = null): HypeResponse<*> {
        return withContext(Dispatchers.IO) {
            // Both branches fetch the body with the same popBody call and differ only in the
            // endpoint, chosen by whether DepositSession.depositType is manual.
            if (DepositSession.depositType.isManual()) {
                val manual = DepositSession.popBody()
                service.setManualDeposit(manual, contractId, amount)
            } else {
                val recurrency = DepositSession.popBody()
                service.setRecurrentDeposit(recurrency, contractId, amount)
            }
        }
    }

    suspend fun setBoxDeposit(contractId: String? = null, boxId: String? = null): HypeResponse<*> {
        return withContext(Dispatchers.IO) {
            // No manual or recurrent check here: the DepositSession body always goes to the box
            // deposit endpoint together with the given box id.
            service.setBoxDeposit(DepositSession.popBody(), contractId, boxId)
        }
    }

    suspend fun getWithDrawalInfoInput(): HypeResponse<InfoInput> {
        return withContext(Dispatchers.IO) {
            service.getWithDrawalInfoInput()
        }
    }

    suspend fun getSummaryWithdrawal(): HypeResponse<InfoInput> {
        return withContext(Dispatchers.IO) {
            service.getSummaryWithdrawal()
        }
    }

    suspend fun setWithdrawal(): HypeResponse<*> {
        return withContext(Dispatchers.IO) {
            // The withdrawal body is taken from WithdrawalSession inside the IO context, just
            // before the request is sent.
            val withdrawal = WithdrawalSession.popBody()
            service.setWithdrawal(withdrawal)
        }
    }

    suspend fun getChartFullHistory(contractId: String): Products? =
        withContext(Dispatchers.IO) {
            service.getChartFullHistory(contractId).takeIf { it.isSuccess() }?.data
        }

    suspend fun settings(): SettingsInfo? =
        withContext(Dispatchers.IO) {
            service.settings().takeIf { it.isSuccess() }?.data
        }

    suspend fun showDisclaimerInvDeposit(type: DepositType) =
        when(type) {
        DepositType.RECURRENT ->  InvestmentSharedPrefs.showDisclaimerInvRecurrent()
        DepositType.MANUAL -> InvestmentSharedPrefs.showDisclaimerInvManual()
    }

    suspend fun submitRecurrencychanges(): HypeResponse<*> {
        return withContext(Dispatchers.IO){
            // When EditFundSession has no recurrency, "1" is sent in its place.
            service.editRecurrency(EditFundSession.getContractId(),
                EditFundSession.amountRecurrent(), EditFundSession.getRecurrency() ?: "1")
        }
    }

}
