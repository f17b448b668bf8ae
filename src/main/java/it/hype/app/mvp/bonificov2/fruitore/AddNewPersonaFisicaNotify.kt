/*
 * Posts a coroutine on the presenter's dispMain dispatcher that tells the view which person was
 * added and the new list size.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult
import kotlinx.coroutines.launch

internal fun addNewPersonaFisicaNotify(
    presenter: FruitorePresenter,
    infoFruitoreActionResult: InfoFruitoreActionResult
) {
    // If the presenter has no coroutine scope, nothing reaches the view.
    presenter.coroutineScope?.launch(presenter.dispMain) {
        presenter.view?.onPersonaAdded(
            infoFruitoreActionResult.index,
            infoFruitoreActionResult.taxCode
        )
        presenter.view?.onPersoneFisicheUpdated(infoFruitoreActionResult.listSize)
    }
}
