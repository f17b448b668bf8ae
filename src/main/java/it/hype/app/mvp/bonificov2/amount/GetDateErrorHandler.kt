package it.hype.app.mvp.bonificov2.amount

import it.hype.core.model.network.wrapper.NewErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetDateErrorHandler(
    private val scope: CoroutineScope,
    private val presenter: BonificoAmountPresenter
) {
    suspend operator fun invoke(errorCode: Int, message: String?, errorData: NewErrorWrapper?) {
        // Without an error code the raw message is shown; otherwise the mapped error is looked up.
        val code = errorData?.errorCode ?: run {
            // Launched, not awaited: invoke returns before the message is shown.
            scope.launch(presenter.dispMain) {
                ShowErrorMessage(presenter, message)()
            }
            // Returns from invoke itself, so the error lookup below never runs.
            return
        }
        presenter.errorRepository.getSingleError(code).collect(
            DateErrorCollector(scope, presenter, message)
        )
    }
}
