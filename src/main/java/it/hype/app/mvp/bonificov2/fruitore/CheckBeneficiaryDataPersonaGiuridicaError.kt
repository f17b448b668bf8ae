/*
 * Posts the persona giuridica error to the view on dispMain, and does nothing if the presenter's
 * scope is null.
 */
package it.hype.app.mvp.bonificov2.fruitore

import kotlinx.coroutines.launch

internal fun checkBeneficiaryDataPersonaGiuridicaError(
    presenter: FruitorePresenter,
) {
    presenter.coroutineScope?.launch(presenter.dispMain) {
        presenter.view?.errorPersonaGiuridica()
    }
}
