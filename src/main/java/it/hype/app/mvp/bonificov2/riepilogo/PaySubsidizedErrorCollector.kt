/*
 * Shows each message the flow emits, null included, as a generic error on the presenter's view.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PaySubsidizedErrorCollector(
    private val scope: CoroutineScope,
    private val presenter: RiepilogoPresenter
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Launches without waiting, so emit returns before the view updates.
        scope.launch(presenter.dispatcherMain) {
            presenter.view?.genericError(value)
        }
    }
}
