/*
 * Starts the building beneficiary check: launches a coroutine on dispMain in the caller's scope
 * and hands the request body to verificaCondominio.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.model.network.requestbody.fundtransfer.CheckBuildingBeneficiaryRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun FruitorePresenter.proseguiCondominioAvvio(scope: CoroutineScope,
                                                       body: CheckBuildingBeneficiaryRequestBody) {
    scope.launch(dispMain) {
        verificaCondominio(body)
    }
}
