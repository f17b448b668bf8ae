/*
 * Routes the savings screens' requests to two Koin-injected services and to local preference and
 * session holders, running each suspend call on Dispatchers.IO. Most methods return the service
 * result untouched, but updateBox and getEditBox turn the HTTP response into a Resource success or
 * error. Create and update calls take their request body from SessioneCreazioneAggiornaRisparmi
 * rather than from parameters. That holder must therefore be filled before either call is made.
 */
package it.hype.core.repository.risparmi

import it.hype.core.api.risparmi.RisparmiBoService
import it.hype.core.api.risparmi.RisparmiService
import it.hype.core.generics.DateFormatParser
import it.hype.core.model.network.wrapper.Resource
import it.hype.core.model.vo.risparmi.EnumSavingOperation
import it.hype.core.model.vo.risparmi.PeriodicityRequestBody
import it.hype.core.model.vo.risparmi.RequestBodyOperation
import it.hype.core.model.vo.risparmi.SimulationRequestBody
import it.hype.core.model.vo.risparmi.ValidateCreationRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class RisparmiRepository : KoinComponent {

    /**
     * The by inject delegates resolve lazily, so both services must be registered with Koin before
     * the first repository call that touches them.
     */
    private val boService by inject<RisparmiBoService>()
    private val service by inject<RisparmiService>()

    /**
     * Success carries no payload. On failure, the error body text is passed on, or null when the
     * response has no error body.
     */
    suspend fun updateBox(path: String, type: String? = null) = withContext(Dispatchers.IO) {
        var requestBody = SessioneCreazioneAggiornaRisparmi.popBody(type)
        val response = service.updateBox(path, requestBody)
        if (response.isSuccessful) {
            Resource.success(null)
        } else {
            Resource.error(response.errorBody()?.string())
        }
    }

    /**
     * The when is the lambda's result, so it must cover every EnumSavingOperation constant. Adding
     * a constant breaks compilation until a branch is added.
     */
    suspend fun boxOperation(operation: EnumSavingOperation, boxId: String, amount: Double) = withContext(Dispatchers.IO) {
        val body = RequestBodyOperation(amount)
        when (operation) {
            EnumSavingOperation.WITHDRAWAL_GOAL -> service.boxWithdraw(boxId, body)
            EnumSavingOperation.DEPOSIT_GOAL -> service.boxDeposit(boxId, body)
        }
    }

    suspend fun createBox(path: String) = withContext(Dispatchers.IO) {
        // Unlike updateBox, this passes the path itself as the popBody argument.
        val body = SessioneCreazioneAggiornaRisparmi.popBody(path)
        service.boxCreation(body)
    }

    suspend fun getEditBox(boxId: String) = withContext(Dispatchers.IO) {
        val response = service.getEditMenu(boxId)
        if (response.isSuccessful) {
            Resource.success(response.body())
        } else {
            Resource.error(response.errorBody()?.string())
        }
    }



    suspend fun getBoxes() = withContext(Dispatchers.IO) {
        service.getBoxes()
    }

    suspend fun delete(path: String) = withContext(Dispatchers.IO) {
        val finalUrl = path.substringAfter("rest/")
        service.delete(finalUrl)
    }

    suspend fun getType() = withContext(Dispatchers.IO){
        boService.getType()
    }

    suspend fun pauseResume(path: String) = withContext(Dispatchers.IO) {
        service.pauseRestartBox(path.substringAfter("rest/"))
    }

    suspend fun getOperations(path: String) = withContext(Dispatchers.IO){
        val finalUrl = path.substringAfter("rest/")
        service.getOperations(finalUrl)
    }

    suspend fun getPeriodicity(boxId: String?) = withContext(Dispatchers.IO) {
        val requestBody = PeriodicityRequestBody(boxId)
        service.getPeriodicity(requestBody)
    }

    suspend fun simulateProject(goalAmount: Double, periodicity: String, endingDate: Date?) = withContext(Dispatchers.IO) {
        val requestBody = SimulationRequestBody(goalAmount,
            periodicity,
            DateFormatParser.getUrlPatternDate(endingDate))
        service.simulateProject(requestBody)
    }

    suspend fun oldGoalConversion() = withContext(Dispatchers.IO) {
        service.oldGoalConversion()
    }

    /**
     * Preference reads also run on the IO dispatcher to keep storage access off the caller's
     * thread.
     */
    suspend fun isWtShowable() = withContext(Dispatchers.IO) {
        RisparmiSharedPrefs.isWtShowable()
    }

    suspend fun validateCreation(isShowable: Boolean) = withContext(Dispatchers.IO) {
        val requestBody = ValidateCreationRequestBody(isShowable)
        service.validateCreation(requestBody)
    }

    suspend fun showDisclaimerGoal() = withContext(Dispatchers.IO){
        RisparmiSharedPrefs.showDisclaimerCreateGoal()
    }

    suspend fun showDisclaimerPiggyBank() = withContext(Dispatchers.IO){
        RisparmiSharedPrefs.showDisclaimerCreatePiggyBank()
    }


    /**
     * This is the only call not moved to IO; it runs synchronously on the caller's thread and can
     * be used outside a coroutine.
     */
    fun isDisclaimerInSavingsListShowable() = SavingsListSession.isDisclaimerInSavingsListShowable()

}
