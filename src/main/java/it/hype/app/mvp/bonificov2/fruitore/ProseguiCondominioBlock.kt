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
    // Each missing or blank code gets its own error, so both can show at once. View calls are
    // posted on the main dispatcher.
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
        checkBuildingData(codiceFruitore = codiceFruitore, codiceAmministratore = codiceAmministratore)
    }

    // Both flags of the pair must be true before the remote check runs; any false flag is reported
    // on the main dispatcher.
    if (!pair.first || !pair.second) {
        launch(ref.dispMain) {
            proseguiCondominioPairError(result = pair, ref = ref)
        }
        return
    }

    val body = CheckBuildingBeneficiaryRequestBody(
        taxCodeAdministrator = codiceAmministratore,
        taxCodeBeneficiary = codiceFruitore
    )

    // The request reuses the same body the success handler receives.
    ref.fundTransferRepository.checkBuildingBeneficiary(body).onSuccess {
        proseguiCondominioSuccess(ref, body)
    }.onError { err ->
        proseguiCondominioError(throwable = err, ref = ref)

    }.onAppException { appException ->
        proseguiCondominioAppException(error = appException, ref = ref)
    }.onException { exception ->
        proseguiCondominioException(throwable = exception, ref = ref)
    }
}
