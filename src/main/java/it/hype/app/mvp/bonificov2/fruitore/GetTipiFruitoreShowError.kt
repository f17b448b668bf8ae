/*
 * Asks the view to show its type error, posted through a coroutine on dispMain.
 */
package it.hype.app.mvp.bonificov2.fruitore

import kotlinx.coroutines.launch

internal fun getTipiFruitoreShowError(presenter: FruitorePresenter) {
    presenter.coroutineScope?.launch(presenter.dispMain) {
        presenter.view?.showErrorType()
    }
}
