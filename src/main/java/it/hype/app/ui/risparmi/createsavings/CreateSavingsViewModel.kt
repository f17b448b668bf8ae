/*
 * Drives a savings-creation screen by calling RisparmiRepository inside viewModelScope and posting
 * the outcomes to observable fields. Every request method except simulateProject sets loading to
 * true before the call and false after it. editGoal, getPeriodicity and validateBox then post
 * either a result event or liveError = true. setBody makes no request: it stores the chosen
 * parameters in SessioneCreazioneAggiornaRisparmi, an object held outside this class.
 */
package it.hype.app.ui.risparmi.createsavings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.DateFormatParser
import it.hype.core.model.vo.risparmi.EnumPeriodicity
import it.hype.core.model.vo.risparmi.EnumSavingsType
import it.hype.core.model.vo.risparmi.Periodicity
import it.hype.core.model.vo.risparmi.SimulationProjectResponse
import it.hype.core.model.vo.risparmi.ValidationSaving
import it.hype.core.repository.risparmi.RisparmiRepository
import it.hype.core.repository.risparmi.SessioneCreazioneAggiornaRisparmi

import java.util.Date

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CreateSavingsViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin, so a missing binding fails at the first repository call, not
     * when the ViewModel is built.
     */
    private val repo: RisparmiRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean?>()
    val livePeriodicity = SingleLiveEvent<List<Periodicity>>()
    val liveKeywords = SingleLiveEvent<ValidationSaving>()
    val simulation = SingleLiveEvent<SimulationProjectResponse>()
    val eventBackToEdit = SingleLiveEvent<Boolean?>()

    fun editGoal(boxId: String?) {
        viewModelScope.launch {
            loading.value = true
            // A null boxId is sent as an empty string rather than skipping the call.
            val result = repo.updateBox(boxId ?: "")
            if (result.isSuccess()) {
                eventBackToEdit.value = true
            } else {
                liveError.value = true
            }
            // Reset after either branch, so loading clears on success and on failure alike.
            loading.value = false
        }
    }

    fun getPeriodicity(date: Date? = null) {
        viewModelScope.launch {
            loading.value = true
            val response =
                repo.getPeriodicity(date?.let { DateFormatParser.getUrlPatternDate(it)});
            // Cleared before the response is checked. A successful response with no body posts an
            // empty list, not an error.
            loading.value = false
            if (response.isSuccessful) {
                livePeriodicity.value = response.body()?.periodicities ?: emptyList()
            } else {
                liveError.value = true
            }
        }
    }

    fun setBody(
        typology: EnumSavingsType,
        amount: Double,
        period: EnumPeriodicity?,
        isFixedDeposit: Boolean,
        goalDate: Date?
    ){
        // Only PIGGY_BANK and GOAL store a body, and any other type leaves the session unchanged.
        // The piggy bank body ignores goalDate, and the goal body ignores isFixedDeposit.
        when(typology){

            EnumSavingsType.PIGGY_BANK -> {
                SessioneCreazioneAggiornaRisparmi.setPiggyBankBody(
                    amount,
                    period,
                    isFixedDeposit
                )
            }
            EnumSavingsType.GOAL -> {
                SessioneCreazioneAggiornaRisparmi.setGoalBody(
                    amount,
                    period,
                    goalDate
                )
            }
            else -> {
            }
        }
    }

    fun simulateProject(amount: String, periodicity: String, date: Date?) {
        viewModelScope.launch {
            // Amount text that does not parse as a Double, such as "12,5" or "", is sent as 0.0.
            val response = repo.simulateProject(
                amount.toDoubleOrNull() ?: 0.0,
                periodicity,
                date
            )
            // Only a successful response with a non-null body updates simulation.
            if (response.isSuccessful) {
                response.body()?.let { simulation.value = it }
            }
        }
    }

    fun validateBox(urgent: Boolean = false) {
        viewModelScope.launch {
            loading.value = true
            // loading is reset on the same line, right after the call returns and before the
            // result is checked.
            val response =
                repo.validateCreation(urgent);loading.value = false
            if (response.isSuccessful) {
                response.body()?.let { liveKeywords.value = it }
            } else {
                liveError.value = true
            }
        }
    }

}
