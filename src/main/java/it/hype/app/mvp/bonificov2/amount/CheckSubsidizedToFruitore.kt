/*
 * Calls toFruitore on the view through the presenter's main dispatcher, and the Void argument
 * carries no data.
 */
package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun checkSubsidizedToFruitore(scope: CoroutineScope, presenter: BonificoAmountPresenter, v: Void?) {
    scope.launch(presenter.dispMain) {
        checkSubsidizedToFruitoreView(presenter)
    }
}
