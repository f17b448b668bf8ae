/*
 * Shows a transfer error on the main dispatcher, preferring a repository message looked up by
 * error code over the raw message.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.core.model.network.wrapper.NewErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun checkInstantTransferError(
    scope: CoroutineScope,
    presenter: BonificoAmountPresenter,
    message: String?,
    errorWrapper: NewErrorWrapper?,
) {
    val errorCode = errorWrapper?.errorCode
    if (errorCode == null) {
        scope.launch(presenter.dispMain) {
            presenter.view?.showError(message)
        }
    } else {
        // Each value the flow emits triggers its own UI update, and a null lookup result falls
        // back to the raw message.
        presenter.errorRepository.getSingleError(errorCode).collect { errorMessage ->
            scope.launch(presenter.dispMain) {

                presenter.view?.showError(errorMessage ?: message)
            }
        }

    }
}
