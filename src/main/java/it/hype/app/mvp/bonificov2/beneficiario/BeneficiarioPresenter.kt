/*
 * Validates a transfer beneficiary's IBAN and tax identifier and saves the accepted details into
 * the shared SessionBonifico session. Input calls disable the view's button and emit the value
 * into a shared flow. Collectors started by subscribe debounce each flow by one second and then
 * run the matching async check. The checks report results to the view on the main dispatcher.
 * subscribe must come first, since before it, and after unsubscribe, there is no scope, so input
 * calls and checks do nothing.
 */
package it.hype.app.mvp.bonificov2.beneficiario

import it.hype.app.R
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.vo.bonifico.BonificoType
import it.hype.core.model.vo.bonifico.LocalBankBic
import it.hype.core.repository.bonifico.FundTransferRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.utils.checkCodiceFiscale
import it.hype.core.utils.checkPartitaIva
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class BeneficiarioPresenter constructor(
    private val fundTransferRepository: FundTransferRepository,
    internal val errorRepository: ErrorManagementRepository
) {
    /**
     * Null outside subscribe/unsubscribe; every launch goes through ?. so calls made while
     * detached are silently skipped.
     */
    private var coroutineScope: CoroutineScope? = null
    internal val dispMain: MainCoroutineDispatcher = Dispatchers.Main
    private val dispIO: CoroutineDispatcher = Dispatchers.IO


    internal var view: BeneficiarioView? = null

    /**
     * No replay or buffer: a value emitted while no collector is active is dropped, and with a
     * collector emit suspends until it is received.
     */
    private val checkIbanFlow = MutableSharedFlow<String?>()
    private val checkPreventivatoreFlow = MutableSharedFlow<String?>()


    /**
     * Runs on IO and hops to the main dispatcher through a child launch for every view call.
     */
    internal fun checkIbanAsync(iban: String?) {
        coroutineScope?.launch(dispIO) {
            launch(dispMain) {
                view?.showIBANLoading(true)
            }
            when {
                iban == null -> launch(dispMain) {
                    view?.ibanCheckFailedResId(R.string.inserisci_iban_valido)
                }
                ((SessionBonifico.type == BonificoType.PERIODICO) && ((SessionBonifico.type != BonificoType.PERIODICO) || !iban.startsWith("IT"))) -> launch(dispMain) {
                    view?.ibanCheckFailedResId(R.string.inserisci_iban_ita)
                }
                // Checked on the raw string, so spaces count toward the length.
                iban.length <= 4 -> launch(dispMain) {
                    view?.ibanCheckFailedResId(R.string.inserisci_iban_valido)
                }
                else -> {
                    // Spaces are stripped before the remote check, so "IT60 X054" is sent as
                    // "IT60X054".
                    fundTransferRepository.checkIban(iban.trim().replace(" ", ""))
                        .onSuccess { data ->
                            launch(dispMain) {
                                // A null result still sets localBic to OTHER, which is what later
                                // lets prosegui advance.
                                val localBank = data?.getLocalBank() ?: LocalBankBic.OTHER
                                SessionBonifico.localBic = localBank
                                view?.showBankDetail(data)
                            }
                        }
                        .onError { code, message, appError ->
                            appError?.errorCode?.let { errorCode ->
                                errorRepository.getSingleError(errorCode).collect { errorMessage ->
                                    launch(dispMain) {
                                        view?.ibanCheckFailed(errorMessage ?: message)
                                    }
                                }
                            } ?: launch(dispMain) {
                                view?.ibanCheckFailed(message)
                            }
                        }
                        .onAppException { exception ->
                            launch(dispMain) {
                                view?.ibanCheckFailedResId(R.string.inserisci_iban_valido)
                            }
                        }
                        .onException { exception ->
                            launch(dispMain) {
                                view?.ibanCheckFailedResId(R.string.inserisci_iban_valido)
                            }
                        }
                }
            }
            // Reached after every branch, so the spinner is hidden and the button re-enabled even
            // after a failure.
            launch(dispMain) {
                view?.showIBANLoading(false)
                view?.enableButton()
            }
        }
    }

    internal fun checkPIvaCodFisAsync(value: String?) {
        coroutineScope?.launch(dispMain) {
            // A null value counts as a non-match.
            val valueRegexMatch = value?.let { identificativoMatchRegex(it) } ?: false
            if (value != null && valueRegexMatch) {
                view?.apply {
                    enableButton()
                }
            } else {
                // The button is re-enabled on failure too; only the error display differs between
                // branches.
                view?.identificativoCheckFailed()
                view?.enableButton()
            }
        }
    }

    /**
     * Accepts a string that passes either the partita IVA or the codice fiscale check.
     */
    internal fun identificativoMatchRegex(value: String?) =
        value != null && (value.checkPartitaIva() || value.checkCodiceFiscale())

    fun checkIban(value: String?) {
        view?.enableButton(false)
        // Emits only while a view is attached.
        view?.let {
            coroutineScope?.launch(dispIO) {
                checkIbanFlow.emit(value)
            }
        }
    }

    fun checkPIvaCodFis(value: String?) {
        view?.enableButton(false)
        coroutineScope?.launch(dispMain) {
            checkPreventivatoreFlow.emit(value)
        }
    }

    fun prosegui(
        name: String?,
        iban: String?,
        identificativo: String?,
        alias: String?
    ) {
        // A non-null localBic, as set by a completed IBAN check, is the only gate; the other
        // fields are stored without further validation.
        if (SessionBonifico.localBic == null) {
            view?.checkData()
        } else {
            SessionBonifico.name = name
            SessionBonifico.iban = iban
            SessionBonifico.identificativo = identificativo
            SessionBonifico.alias = alias

            view?.toBonificoAmountFragment()
        }
    }

    fun subscribe(view: BeneficiarioView) {
        this.view = view
        // With SupervisorJob, a failure in one collector does not cancel the other.
        this.coroutineScope = CoroutineScope(SupervisorJob())
        this.coroutineScope?.apply {
            launch(dispIO) {
                // Only the last value after a quiet second is checked: "IT6" then "IT60" typed
                // within a second checks just "IT60".
                checkIbanFlow.debounce(1000L).collect {
                    checkIbanAsync(it)
                }
            }

            launch(dispMain) {
                checkPreventivatoreFlow.debounce(1000L).collect {
                    checkPIvaCodFisAsync(it)
                }
            }

        }
    }

    fun unsubscribe() {
        this.view = null
        // Stops both collectors and any check still in flight.
        this.coroutineScope?.cancel("View Detached")
        this.coroutineScope = null
    }
}
