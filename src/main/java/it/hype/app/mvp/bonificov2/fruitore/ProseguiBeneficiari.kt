/*
 * Passes the fruitore action results to the presenter's proseguiFruitori, switching to the
 * presenter's main dispatcher first.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.model.network.responsebody.fundtransfer.CheckBeneficiaryResponseBody
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun proseguiBeneficiari(
    scope: CoroutineScope,
    presenter: FruitorePresenter,
    list: List<InfoFruitoreActionResult>,
    beneficiari: List<CheckBeneficiaryResponseBody>?
) {
    // launch returns at once, so this function ends before proseguiFruitori runs.
    scope.launch(presenter.dispMain) {
        presenter.proseguiFruitori(
            list, presenter
        )
    }
}
