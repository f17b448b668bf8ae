/*
 * Drives the alias screens: it checks user input and asks AliasRepository to add, confirm, delete
 * or make primary an alias, and it loads disclaimer pages from DisclaimerRepository. Each network
 * action runs in viewModelScope. It sets liveAliasLoading to true before the call and to false
 * after, then reports through one-shot events: eventSuccessAction on success, or liveAliasError
 * with the server description or an empty string. confirmAction stores the cleaned body in
 * AliasSession before it calls addAlias, whose repository call takes no arguments. The
 * change-primary and confirm flows clear the session's sensitive data once their call returns.
 */
package it.hype.app.ui.profile.aliases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.network.requestbody.alias.AliasSession
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.alias.AliasType
import it.hype.core.model.vo.alias.PrimaryAliasDto
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.profile.AliasRepository
import it.hype.core.utils.checkEmail
import it.hype.core.utils.checkItalianPhoneNumber
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AliasesViewModel : ViewModel(), KoinComponent {

    private val aliasRepository: AliasRepository by inject()
    private val disclaimerRepository: DisclaimerRepository by inject()


    val liveAliasLoading = SingleLiveEvent<Boolean?>()
    val liveAliasError = SingleLiveEvent<String?>()
    val emailException = SingleLiveEvent<Boolean>()
    val phoneException = SingleLiveEvent<Boolean>()
    val livePairDisclaimer = SingleLiveEvent<DisclaimerPage>()
    /**
     * Set only when a 401 failure carries an object payload, parsed into PrimaryAliasDto.
     */
    val eventChangePrimaryError = SingleLiveEvent<PrimaryAliasDto?>()


    /**
     * The payload is always null; observers react only to the event firing.
     */
    val eventSuccessAction = SingleLiveEvent<Void?>()

    /**
     * Reached only through confirmAction, after validation has passed. If a response is neither
     * success nor failure, no event fires and only the loading flag resets.
     */
    private fun addAlias() {
        viewModelScope.launch {
            liveAliasLoading.value = true

            val response = aliasRepository.addAlias()

            when {
                response.isSuccess() -> eventSuccessAction.value = null
                response.isFailure() -> liveAliasError.value = response.responseDescr
            }

            liveAliasLoading.value = false
        }
    }

    fun changePrimaryAlias() {
        viewModelScope.launch {

            liveAliasLoading.value = true

            val response = aliasRepository.changePrimaryAlias()

            // Runs before the outcome is checked, so the session is cleared on success and on
            // failure alike.
            AliasSession.clearSensitiveData()

            when {
                response.isSuccess() -> eventSuccessAction.value = null
                response.isFailure() -> {
                    when {
                        // a 401 may carry the current primary alias details in the error data
                        response.responseCode?.toInt() == 401 -> {
                            // A null or primitive payload cannot become a PrimaryAliasDto, so the
                            // UI gets an empty error message instead.
                            if (response.errorData == null || response.errorData!!.isJsonPrimitive)
                                liveAliasError.value = ""
                            else {

                                val message =
                                    Gson().fromJson(response.errorData, PrimaryAliasDto::class.java)

                                eventChangePrimaryError.value = message
                            }
                        }
                        else -> liveAliasError.value = response.responseDescr
                    }
                }
            }

            liveAliasLoading.value = false
        }
    }

    fun confirmAction(aliasType: AliasType, text: String?) {

        // Strips every space and newline, e.g. "333 123\n4567" becomes "3331234567". A null text
        // becomes an empty body, which the checks below then judge.
        val body = text?.replace(" ", "")?.replace("\n", "") ?: ""

        if (aliasType.isEmail && !body.checkEmail()) {
            emailException.value = true
            return
        }
        // Any AliasType that is not email is validated as an Italian phone number.
        if (!aliasType.isEmail && !body.checkItalianPhoneNumber()) {
            phoneException.value = true
            return
        }

        AliasSession.setAliasBody(aliasType, body)
        addAlias()
    }

    fun confirmAlias() {
        viewModelScope.launch {

            liveAliasLoading.value = true

            val response = aliasRepository.confirmAlias()

            AliasSession.clearSensitiveData()

            when {
                response.isSuccess() -> eventSuccessAction.value = null
                response.isFailure() -> liveAliasError.value = response.responseDescr
            }

            liveAliasLoading.value = false
        }
    }

    /**
     * A null id posts an empty error at once, with no request and no change to the loading flag.
     */
    fun deleteAlias(aliasId: String?) {
        aliasId?.let {
            viewModelScope.launch {

                liveAliasLoading.value = true

                val response = aliasRepository.deleteAlias(alias = aliasId)

                when {
                    response.isSuccess() -> eventSuccessAction.value = null
                    response.isFailure() -> liveAliasError.value = response.responseDescr
                }

                liveAliasLoading.value = false
            }
        } ?: kotlin.run {
            liveAliasError.value = ""
        }
    }

    fun getDisclaimer(url: String?) {
        url?.let {
            viewModelScope.launch {

                liveAliasLoading.value = true

                // only the last path segment identifies the disclaimer
                val name = it.split("/").last()

                val response = disclaimerRepository.getDisclaimer(code = name)

                // A response without data counts as an error, and the loading flag still resets
                // below.
                response.data?.let { disclaimer ->

                    livePairDisclaimer.value = disclaimer
                } ?: kotlin.run {

                    liveAliasError.value = ""
                }

                liveAliasLoading.value = false
            }
        } ?: kotlin.run {
            liveAliasError.value = ""
        }
    }
}
