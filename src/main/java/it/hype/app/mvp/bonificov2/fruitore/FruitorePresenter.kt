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
    private val fundTransferRepository: FundTransferRepository,
    private val errorRepository: ErrorManagementRepository,
    private val contentRepository: PaymentResourceRepository
) {

    private var view: FruitoreView? = null
    private val dispMain: MainCoroutineDispatcher = Dispatchers.Main

    private val dispIO: CoroutineDispatcher = Dispatchers.IO

    private var coroutineScope: CoroutineScope? = null

    private val fruitoreList = FruitoriList()

    fun subscribe(fruitoreInterface: FruitoreView) {
        view = fruitoreInterface
        // Each subscribe builds a new scope. SupervisorJob keeps one failed launch from cancelling
        // the others.
        coroutineScope = CoroutineScope(SupervisorJob())
    }

    fun unsubscribe() {
        view = null
        // Pending work is dropped. Every public method uses coroutineScope?.launch, so calls
        // outside subscribe/unsubscribe do nothing.
        coroutineScope?.cancel("View Detached")
        coroutineScope = null
    }

    fun clearPersoneList() {
        coroutineScope?.launch(dispIO) {
            // The session is assigned the list before clear() runs.
            SessionBonifico.listOfPerson = fruitoreList.listOfElement
            fruitoreList.clear()
        }
    }


    fun prosegui(type: FruitoreType) {
        coroutineScope?.launch(dispIO) {
            val beneficiaries = checkBeneficiaryData(type)
            val list = beneficiaries?.map { it.taxCode }
            // A null result (addPerson error) and an empty list both end here, before any network
            // call.
            if (list.isNullOrEmpty()) {
                launch(dispMain) {
                    view?.showErrorMessage(
                        "",
                        errorRepository.getMessage(ErrorType.SAME_TAX_CODE),
                        null,
                        TealiumErrorSource.STANDARD
                    )
                }
                return@launch
            }
            fundTransferRepository.checkBeneficiary(list).onSuccess {
                launch(dispMain) {
                    ReferenceBuilding.getReference = beneficiaries
                    SessionBonifico.fruitoreList = beneficiaries
                    view?.startActivityNavigator(PagamentoActivity::class.java)
                }
            }.onError {
                launch(dispMain) {
                    view?.showErrorMessage(
                        "",
                        errorRepository.getMessage(errorCode) ?: errorMessage,
                        null,
                        TealiumErrorSource.REST_API
                    )
                }
            }.onAppException {
                launch(dispMain) {
                    view?.showErrorMessage(
                        "",
                        errorRepository.getMessage(ErrorType.GENERIC_ERROR),
                        null,
                        TealiumErrorSource.STANDARD
                    )
                }
            }.onException {
                launch(dispMain) {
                    view?.showErrorMessage(
                        "",
                        errorRepository.getMessage(ErrorType.GENERIC_ERROR),
                        null,
                        TealiumErrorSource.STANDARD
                    )
                }
            }
        }
    }

    fun proseguiCondominio(cf1: String?, cf2: String?) {
        coroutineScope?.launch(dispIO) {
            val result = checkBuildingData(cf1, cf2)
            // Only when both checks fail is the error shown. first is cf2 as a codice fiscale;
            // second is cf1 as a codice fiscale or partita IVA.
            if (!result.first && !result.second) {
                launch(dispMain) {
                    view?.showErrorPartitaIvaCodiceFiscale()
                }
                return@launch
            }
            SessionBonifico.typeFruitore = FruitoreType.CONDOMINIO
            // cf1 is stored as the CONDOMINIO entry; cf2 is only validated.
            addPerson(cf1, FruitoreType.CONDOMINIO).let {
                if (!it.hasError) {
                    launch(dispMain) {
                        view?.nextStepCondominio()
                    }
                } else {
                    launch(dispMain) {
                        view?.showErrorMessage(
                            "",
                            it.message,
                            null,
                            TealiumErrorSource.STANDARD
                        )
                    }
                }
            }
        }
    }

    fun getTipiFruitore() {
        coroutineScope?.launch(dispIO) {
            view?.showLoading(true)
            val data =
                contentRepository.getFundTransferContentData()
            val beneficiaryTypes =
                data?.data?.fundTransfer?.subsidized?.beneficiaryTypes
            // A null anywhere in the content chain, or an empty list, shows the standard error.
            if (beneficiaryTypes.isNullOrEmpty()) {
                launch(dispMain) {
                    view?.showStandardError("")
                }
            } else {
                launch(dispMain) {
                    view?.setTipiFruitore(beneficiaryTypes, Pair("", ""))
                }
            }
            view?.showLoading(false)
        }
    }


    private suspend fun checkBeneficiaryData(type: FruitoreType): List<InfoFruitoreActionResult>? =
        withContext(Dispatchers.IO) {
            when {
                type == FruitoreType.PERSONA_FISICA -> fruitoreList.listOfElement
                // For any other type the session type picks a single entry through addPerson. An
                // entry with hasError becomes null, which prosegui then rejects.
                SessionBonifico.typeFruitore != null -> {
                    addPerson(
                        type = SessionBonifico.typeFruitore!!
                    ).let {
                        if (it.hasError) null
                        else listOf(it)
                    }
                }

                else -> fruitoreList.listOfElement
            }
        }


    private fun checkBuildingData(cf1: String?, cf2: String?): Pair<Boolean, Boolean> {
        // This sets the session type even when validation fails, so a later prosegui takes the
        // typeFruitore branch.
        SessionBonifico.typeFruitore = FruitoreType.CONDOMINIO
        val isValidCF = checkCodiceFiscale(cf2)
        val isValid = checkCodiceFiscale(cf1) || checkPartitaIva(cf1)
        return Pair(isValidCF, isValid)
    }


    private suspend fun addPerson(
        personaGiuridica: String? = "",
        type: FruitoreType = FruitoreType.PERSONA_FISICA
    ): InfoFruitoreActionResult = withContext(dispIO) {
        // Every add, update and delete first assigns the current list to the session.
        SessionBonifico.listOfPerson = fruitoreList.listOfElement
        if (type == FruitoreType.CONDOMINIO) {
            // An existing CONDOMINIO entry is returned as is, so repeated calls never add a second
            // one.
            fruitoreList.listOfElement.firstOrNull { it.type == FruitoreType.CONDOMINIO }
                ?.let { return@withContext it }
        }
        fruitoreList.addElement(
            value = personaGiuridica,
            fruitoreType = type
        )
    }

    private suspend fun updatePerson(idData: Pair<Int, String>) = withContext(dispIO) {
        SessionBonifico.listOfPerson = fruitoreList.listOfElement
        fruitoreList.updateElement(idData)
    }

    private suspend fun deletePerson(idData: Pair<Int, String>) = withContext(dispIO) {
        SessionBonifico.listOfPerson = fruitoreList.listOfElement
        fruitoreList.deleteElement(idData)
    }



    fun addNewPersonaFisica() {
        coroutineScope?.launch {
            addPerson().let {
                launch(dispMain) {
                    // An idPerson of -1 marks a failed add.
                    if (it.idPerson != -1) {
                        view?.newPerson(it.idPerson)
                    } else {
                        view?.showStandardError("")
                    }
                }
            }
        }
    }

    fun addPersonaGiuridica(personaFisica: String?) {
        coroutineScope?.launch {
            val beneficiary =
                addPerson(personaFisica, FruitoreType.PERSONA_GIURIDICA)
            if (beneficiary.hasError) {
                launch(dispMain) {
                    view?.showStandardError("")
                }
            }
        }
    }


    fun removePersona(personaID: Int) {
        coroutineScope?.launch {
            // A null result means nothing was deleted, so the view is left unchanged.
            deletePerson(Pair(personaID, ""))?.let {
                launch(dispMain) {
                    view?.removePerson(it.idPerson)
                }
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
            fruitoreList.addAll(listOfPerson)
        }
    }

}
