/*
 * Shows errors for natural persons on dispMain by passing the view only the index of each failing
 * entry, not the entries themselves.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult
import kotlinx.coroutines.launch

internal fun checkBeneficiaryDataPersoneFisicheErrors(
    presenter: FruitorePresenter,
    listError: List<InfoFruitoreActionResult>,
) {
    presenter.coroutineScope?.launch(presenter.dispMain) {
        presenter.view?.errorPersoneFisiche(listError.map { it.index })
    }
}
