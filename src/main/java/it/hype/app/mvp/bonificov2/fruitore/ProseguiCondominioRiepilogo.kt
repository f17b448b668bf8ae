/*
 * Stores the building beneficiary request in the shared bonifico session, then sends the view to
 * the summary screen.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.model.network.requestbody.fundtransfer.CheckBuildingBeneficiaryRequestBody
import kotlinx.coroutines.CoroutineScope

internal suspend fun proseguiCondominioRiepilogo(
    scope: CoroutineScope,
    body: CheckBuildingBeneficiaryRequestBody,
    presenter: FruitorePresenter
) {

    // Set before toRiepilogo so the session already holds it when navigation starts.
    SessionBonifico.buildingFruitore = body

    presenter.view?.toRiepilogo()

}
