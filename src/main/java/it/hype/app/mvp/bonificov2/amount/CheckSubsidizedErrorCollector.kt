/*
 * Collects error texts from a flow and shows each one on the view through the presenter's main
 * dispatcher.
 */
package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class CheckSubsidizedErrorCollector(
    private val scope: CoroutineScope,
    private val presenter: BonificoAmountPresenter,
    private val message: String?
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null emission falls back to the stored message.
        scope.launch(presenter.dispMain) { checkSubsidizedShowError(presenter, value, message) }
    }
}
