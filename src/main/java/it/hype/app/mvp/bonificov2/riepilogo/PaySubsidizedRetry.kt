/*
 * Turns a failed call into a view error: an error code, if present, is resolved through the
 * presenter's error repository; otherwise the raw message is shown.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.core.model.network.wrapper.NewErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaySubsidizedRetry(
    private val scope: CoroutineScope,
    private val presenter: RiepilogoPresenter
) : suspend (Int, String?, NewErrorWrapper?) -> Unit {
    override suspend fun invoke(
        status: Int,
        message: String?,
        error: NewErrorWrapper?
    ) {
        val errorCode = error?.errorCode
        if (errorCode == null) {
            scope.launch(presenter.dispatcherMain) {
                presenter.view?.genericError(message)
            }
            return
        } else {
            // Each lookup result replaces the message, which is used instead when the result is
            // null; invoke suspends until the flow completes.
            presenter.errorRepository.getSingleError(errorCode).collect {
                scope.launch(presenter.dispatcherMain) {
                    presenter.view?.genericError(it ?: message)
                }
            }
        }
    }
}
