/*
 * Loads the selectable transfer dates for a given date and shows them, or a generic error, on the
 * presenter's view. The repository call runs in the caller's coroutine, while each view update is
 * launched in the given scope on presenter.dispMain.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *
 * @param date fetch date api call if not null
 */
internal class BonificoAmountPresenterGetDate(
    private val date: String?,
    private val presenter: BonificoAmountPresenter
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        // With a null date the view gets an empty list, and neither the repository nor the loader
        // is touched.
        if (date == null) {
            scope.launch(presenter.dispMain) {
                presenter.view?.populateDateList(emptyList())
            }
            return
        }

        scope.launch(presenter.dispMain) {
            presenter.view?.showLoading(true)
        }

        val response = presenter.fundTransferRepository.getDates(date)

        // The error, app exception and exception branches all show the same generic error message.
        response.onSuccess(dateListHandler(scope, presenter)).onError { _, _, _ ->
            scope.launch(presenter.dispMain) {
                presenter.view?.showErrorResId(R.string.generic_error)
            }
        }.onAppException { _ ->
            scope.launch(presenter.dispMain) {
                presenter.view?.showErrorResId(R.string.generic_error)
            }
        }.onException { _ ->
            scope.launch(presenter.dispMain) {
                presenter.view?.showErrorResId(R.string.generic_error)
            }
        }

        // This runs after every outcome is handled, so the loader is hidden after a success and
        // after each failure.
        scope.launch(presenter.dispMain) {
            presenter.view?.showLoading(false)
        }
    }
}
