package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * FlowCollector that shows the error from the date flow.
 * Displays the error message or a fallback message if null.
 */
internal class DateErrorCollector(
    private val scope: CoroutineScope,
    private val presenter: BonificoAmountPresenter,
    private val fallback: String?
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Returns once the job is launched, before the view shows anything; a null value with a
        // null fallback passes null.
        scope.launch(presenter.dispMain) { presenter.view?.showError(value ?: fallback) }
    }
}
