/*
 * Runs the "prosegui" step for a building beneficiary. It first rejects missing codes, then
 * applies the presenter's local checkBuildingData, and only after that calls
 * fundTransferRepository.checkBuildingBeneficiary. Each outcome is handed to a FruitorePresenter
 * helper, and view work is launched on ref.dispMain.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.requestbody.fundtransfer.CheckBuildingBeneficiaryRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.proseguiCondominioBlock(
    codiceFruitore: String?,
    codiceAmministratore: String?,
    ref: FruitorePresenter,
) {
    // If either code is null, each blank field gets its own view error and no request is sent.
    if (codiceFruitore == null || codiceAmministratore == null) {
        launch(ref.dispMain) {
            if (codiceAmministratore.isNullOrBlank())
                ref.view?.errorAmministratoreCondominio()
            if (codiceFruitore.isNullOrBlank())
                ref.view?.errorFruitoreCondominio()
        }
        return
    }

    val pair = with(ref) {
        checkBuildingData(cf1 = codiceFruitore, cf2 = codiceAmministratore)
    }

    // If either boolean from checkBuildingData is false, the pair goes to proseguiCondominioEsito
    // and the request is skipped.
    if (!pair.first || !pair.second) {
        launch(ref.dispMain) {
            ref.proseguiCondominioEsito(pair)
        }
        return
    }

    val body = CheckBuildingBeneficiaryRequestBody(
        adminTaxCode = codiceAmministratore,
        beneficiaryTaxCode = codiceFruitore
    )

    // Only the success path is launched on dispMain here. The other handlers receive this scope
    // and decide for themselves.
    ref.fundTransferRepository.checkBuildingBeneficiary(body).onSuccess {
        launch(ref.dispMain) { proseguiCondominioRiepilogo(this, body, ref) }
    }.onError { code, message, error ->
        ref.proseguiCondominioErrore(this, code, message, error)
    }.onAppException { appException ->
        ref.proseguiCondominioEccezione(this, appException)
    }.onException { exception ->
        ref.proseguiCondominioCompletamento(this, exception)
    }
}
