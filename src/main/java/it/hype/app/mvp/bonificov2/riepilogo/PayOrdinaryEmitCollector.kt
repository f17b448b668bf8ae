/*
 * Collects nullable strings from a flow; each one starts a main-dispatcher coroutine that passes
 * the value and presenter to PayOrdinaryGenericError.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PayOrdinaryEmitCollector(
    private val scope: CoroutineScope,
    private val presenter: RiepilogoPresenter
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // emit returns once the job is launched, without waiting for it to finish.
        scope.launch(presenter.dispatcherMain) { PayOrdinaryGenericError(presenter, value)(this) }
    }
}
