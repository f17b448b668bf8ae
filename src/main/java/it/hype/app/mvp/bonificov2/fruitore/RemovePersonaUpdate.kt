package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult

/**
 * Passes the result's listSize to the view's onPersoneFisicheUpdated, and does nothing when no
 * view is attached.
 */
internal fun removePersonaUpdate(ref: FruitorePresenter, result: InfoFruitoreActionResult) {
    ref.view?.onPersoneFisicheUpdated(
        result.listSize,
    )
}
