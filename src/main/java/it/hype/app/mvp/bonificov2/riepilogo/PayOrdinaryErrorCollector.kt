/*
 * Collects error texts looked up by error code and shows each on the view, falling back to the
 * original message when a text is null.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class PayOrdinaryErrorCollector(
    private val scope: CoroutineScope,
    private val presenter: RiepilogoPresenter,
    private val message: String?
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // emit runs in the flow collector's context, so the view call is moved onto the
        // presenter's main dispatcher.
        scope.launch(presenter.dispatcherMain) {
            PayOrdinaryErrorEmit(presenter, value, message).invoke(this)
        }
    }
}
