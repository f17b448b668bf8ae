/*
 * Passes the list of beneficiary types to the view's showTipoFuitore, from a coroutine launched on
 * the presenter's dispMain dispatcher.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.model.vo.paymentresource.BeneficiaryType
import kotlinx.coroutines.launch

internal fun getTipiFruitoreShow(presenter: FruitorePresenter, listFruitore: List<BeneficiaryType>) {
    presenter.coroutineScope?.launch(presenter.dispMain) {
        presenter.view?.showTipoFuitore(listFruitore)
    }
}
