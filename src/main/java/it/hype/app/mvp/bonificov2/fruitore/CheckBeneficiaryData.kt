/*
 * Checks the presenter's beneficiary entries for the chosen type. It returns them only when there
 * is at least one entry and none is flagged; otherwise it posts an error to the view and returns
 * null.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.model.vo.bonifico.FruitoreType
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult
import kotlinx.coroutines.launch

internal fun checkBeneficiaryData(
    type: FruitoreType,
    presenter: FruitorePresenter,
): List<InfoFruitoreActionResult>? {
    // The type is stored in the session before validation, so it is kept even when the check
    // fails.
    SessionBonifico.typeFruitore = type
    val list = presenter.fruitoreList.getListOfElement()

    // An empty list is treated as an error, like a list with invalid entries
    if (list.isNotEmpty() && list.firstOrNull { it.hasError } == null) {
        return list
    }

    val listError = ArrayList<InfoFruitoreActionResult>()
    // On an empty list, listError stays empty, so errorPersoneFisiche gets no indices.
    list.forEach { if (it.hasError) listError.add(it) }

    if (type == FruitoreType.PERSONA_FISICA) {
        presenter.coroutineScope?.launch(presenter.dispMain) {
            presenter.view?.errorPersoneFisiche(listError.map { it.index })
        }
    } else {
        presenter.coroutineScope?.launch(presenter.dispMain) {
            presenter.view?.errorPersonaGiuridica()
        }
    }

    return null
}
