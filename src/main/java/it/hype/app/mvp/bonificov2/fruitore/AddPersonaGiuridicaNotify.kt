/*
 * Reports a persona giuridica error to the view from a coroutine launched on dispMain.
 */
package it.hype.app.mvp.bonificov2.fruitore

import kotlinx.coroutines.launch

internal fun addPersonaGiuridicaNotify(
    presenter: FruitorePresenter,
) {
    presenter.coroutineScope?.launch(presenter.dispMain) {
        presenter.view?.errorPersonaGiuridica()
    }
}
