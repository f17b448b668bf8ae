/*
 * Shows an error on the presenter's view, preferring a message looked up by the wrapper's error
 * code over the plain error string.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.core.model.network.wrapper.NewErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun checkOrdinarioError(
    coroutineScope: CoroutineScope,
    presenter: BonificoAmountPresenter,
    error: String?,
    newErrorWrapper: NewErrorWrapper?
) {
    val errorCode = newErrorWrapper?.errorCode

    if (errorCode == null) {
        // With no code there is nothing to look up, so the given string is shown on the main
        // dispatcher.
        coroutineScope.launch(presenter.dispMain) { presenter.view?.showError(error) }
    } else {
        // Each looked-up value is shown, falling back to error when the lookup emits null.
        presenter.errorRepository.getSingleError(errorCode).collect(ErrorMessageCollector(coroutineScope, presenter, error))
    }
}
