/*
 * Flow collector that shows each emitted error message on the view from the main dispatcher, using
 * the fallback error string when a null value arrives.
 */
package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ErrorMessageCollector(
    private val coroutineScope: CoroutineScope,
    private val presenter: BonificoAmountPresenter,
    private val error: String?
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        coroutineScope.launch(presenter.dispMain) {
            presenter.view?.showError(value ?: error)
        }
    }
}
