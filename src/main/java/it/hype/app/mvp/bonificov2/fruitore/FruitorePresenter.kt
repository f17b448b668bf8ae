/*
 * Manages the beneficiary step of a subsidized transfer: it keeps an editable list of
 * beneficiaries, mirrors it into SessionBonifico and validates tax codes before moving on. The
 * view attaches with subscribe, which creates the coroutine scope that every public action
 * launches into. Until then, and again after unsubscribe, each action is silently skipped. Lists
 * and network calls run on the IO dispatcher. Results are handed to the view, or to helpers that
 * take this presenter, on the main dispatcher.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.vo.bonifico.FruitoreType
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult
import it.hype.core.repository.bonifico.FundTransferRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.payment_resource.PaymentResourceRepository
import it.hype.core.utils.checkCodiceFiscale
import it.hype.core.utils.checkPartitaIva
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FruitorePresenter(
    internal val fundTransferRepository: FundTransferRepository,
    internal val errorRepository: ErrorManagementRepository,
    private val contentRepository: PaymentResourceRepository
) {

    internal var view: FruitoreView? = null
    internal val dispMain: MainCoroutineDispatcher = Dispatchers.Main

    private val dispIO: CoroutineDispatcher = Dispatchers.IO

    internal var coroutineScope: CoroutineScope? = null

    internal val fruitoreList = FruitoriList()

    /**
     * A SupervisorJob keeps one failed action from cancelling the others started in the same
     * scope.
     */
    fun subscribe(fruitoreInterface: FruitoreView) {
        view = fruitoreInterface
        coroutineScope = CoroutineScope(SupervisorJob())
    }

    fun unsubscribe() {
        view = null
        // Cancelling here stops pending checks and list edits, so nothing reaches a detached view.
        coroutineScope?.cancel("View Detached")
        coroutineScope = null
    }

    fun clearPersoneList() {
        coroutineScope?.launch(dispIO) {
            // The list is written to the session before it is cleared, so
            // SessionBonifico.listOfPerson holds the entries as they were before the reset.
            SessionBonifico.listOfPerson = fruitoreList.getListOfElement()
            fruitoreList.clear()
        }
    }


    fun prosegui(type: FruitoreType) {
        coroutineScope?.launch(dispIO) {
            // Invalid or missing tax codes are reported to the view by checkBeneficiaryData.
            val beneficiaries = checkBeneficiaryData(type, this@FruitorePresenter) ?: return@launch
            // The match is case-insensitive. A beneficiary missing from the response, or with a
            // null isValid, counts as accepted. For example, if A and B are sent and only B comes
            // back with isValid false, then refused is [B]. A null response refuses nobody, and
            // the flow continues to the summary.
            fundTransferRepository.checkBeneficiary(beneficiaries.map { it.taxCode }).onSuccess { checks ->
                // The codes the service refuses are reported like the ones refused on the device.
                val refused = beneficiaries.filter { beneficiary ->
                    checks?.firstOrNull { it.taxCode.equals(beneficiary.taxCode, true) }?.isValid == false
                }
                when {
                    refused.isEmpty() -> launch(dispMain) { proseguiRiepilogo(beneficiaries, this@FruitorePresenter) }
                    type == FruitoreType.PERSONA_FISICA -> checkBeneficiaryDataPersoneFisicheErrors(this@FruitorePresenter, refused)
                    else -> checkBeneficiaryDataPersonaGiuridicaError(this@FruitorePresenter)
                }
            }.onError { _, message, error ->
                proseguiErrore(this@FruitorePresenter, this, type, 0, message, error)
            }.onAppException {
                proseguiErroreRete(this, this@FruitorePresenter, it)
            }.onException {
                proseguiErroreRete(this, this@FruitorePresenter, it)
            }
        }
    }

    fun proseguiCondominio(cf1: String?, cf2: String?) {
        coroutineScope?.launch(dispIO) {
            proseguiCondominioBlock(cf1, cf2, this@FruitorePresenter)
        }
    }

    fun getTipiFruitore() {
        coroutineScope?.launch(dispIO) {
            // Loading is shown before the fetch and hidden after either branch, so an empty result
            // also clears the spinner.
            withContext(dispMain) { view?.showLoading(true) }
            val data =
                contentRepository.getFundTransferContentData()
            val beneficiaryTypes =
                data?.data?.fundTransfer?.subsidized?.beneficiaryTypes
            withContext(dispMain) {
                if (beneficiaryTypes.isNullOrEmpty()) {
                    getTipiFruitoreShowError(this@FruitorePresenter)
                } else {
                    getTipiFruitoreShow(this@FruitorePresenter, beneficiaryTypes)
                }
                view?.showLoading(false)
            }
        }
    }


    /**
     * Natural persons are always checked as the whole list. For other types with a type stored in
     * the session, a single entry is built and returned alone. That entry yields null if it has an
     * error. Otherwise the full list is used.
     */
    private suspend fun checkBeneficiaryData(type: FruitoreType): List<InfoFruitoreActionResult>? =
        withContext(Dispatchers.IO) {
            when {
                type == FruitoreType.PERSONA_FISICA -> fruitoreList.getListOfElement()
                SessionBonifico.typeFruitore != null -> {
                    addPerson(
                        type = SessionBonifico.typeFruitore!!
                    ).let {
                        if (it.hasError) null
                        else listOf(it)
                    }
                }

                else -> fruitoreList.getListOfElement()
            }
        }


    internal fun checkBuildingData(cf1: String?, cf2: String?): Pair<Boolean, Boolean> {
        // Sets the session type to CONDOMINIO as a side effect, even when both codes are invalid.
        SessionBonifico.typeFruitore = FruitoreType.CONDOMINIO
        // The first value tells whether cf2 is a valid codice fiscale. The second accepts cf1 as
        // either a codice fiscale or a partita IVA. A null input makes its value false.
        val isValidCF = cf2?.checkCodiceFiscale() == true
        val isValid = cf1?.checkCodiceFiscale() == true || cf1?.checkPartitaIva() == true
        return Pair(isValidCF, isValid)
    }


    private suspend fun addPerson(
        personaGiuridica: String? = "",
        type: FruitoreType = FruitoreType.PERSONA_FISICA
    ): InfoFruitoreActionResult = withContext(dispIO) {
        // A null personaGiuridica is passed on as an empty string.
        addPerson(type, this@FruitorePresenter, personaGiuridica ?: "")
    }

    private suspend fun updatePerson(idData: Pair<Int, String>) = withContext(dispIO) {
        // The session copy is assigned before the change is applied. The same order is used in
        // deletePerson.
        SessionBonifico.listOfPerson = fruitoreList.getListOfElement()
        fruitoreList.updateElement(idData)
    }

    private suspend fun deletePerson(idData: Pair<Int, String>) = withContext(dispIO) {
        SessionBonifico.listOfPerson = fruitoreList.getListOfElement()
        fruitoreList.deleteElement(idData)
    }



    fun addNewPersonaFisica() {
        // No dispatcher is given, and the scope has none, so this runs on Dispatchers.Default.
        coroutineScope?.launch {
            addPerson().let { addNewPersonaFisicaNotify(this@FruitorePresenter, it) }
        }
    }

    fun addPersonaGiuridica(personaFisica: String?) {
        coroutineScope?.launch {
            val beneficiary =
                addPerson(personaFisica, FruitoreType.PERSONA_GIURIDICA)
            // The view is notified only on failure. A valid entry produces no callback here.
            if (beneficiary.hasError) addPersonaGiuridicaNotify(this@FruitorePresenter)
        }
    }


    fun removePersona(personaID: Int) {
        coroutineScope?.launch {
            // The code part of the pair is empty because deletion only needs the id. The view is
            // updated only for a non-null result.
            deletePerson(Pair(personaID, ""))?.let {
                launch(dispMain) { removePersonaUpdate(this@FruitorePresenter, it) }
            }
        }
    }

    fun updatePersoneList(id: Int, personaCodFisc: String) {
        coroutineScope?.launch(dispIO) {
            updatePerson(Pair(id, personaCodFisc))
        }
    }

    fun restoreListOfPerson(listOfPerson: List<InfoFruitoreActionResult>) {
        coroutineScope?.launch(dispIO) {
            // Entries are appended without clearing first, so restoring twice duplicates them.
            fruitoreList.addAll(listOfPerson)
        }
    }

}
