/*
 * Shows a subsidized-check error, looking up its text by error code when there is a code and
 * otherwise showing the given message.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.core.model.network.wrapper.NewErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun checkSubsidizedErrorHandler(scope: CoroutineScope, presenter: BonificoAmountPresenter, message: String?, error: NewErrorWrapper?) {
    val errorCode = error?.errorCode
    if (errorCode != null) {
        // Suspends until the lookup flow completes, and each emitted text is shown.
        presenter.errorRepository.getSingleError(errorCode).collect(CheckSubsidizedErrorCollector(scope, presenter, message))
    } else {
        scope.launch(presenter.dispMain) { checkSubsidizedShowErrorAction(presenter, message) }
    }
}
