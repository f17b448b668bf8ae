package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Failure callback for the subsidized transfer check. Shows a network error.
 */
internal fun checkSubsidizedFailure(
    scope: CoroutineScope,
    presenter: BonificoAmountPresenter
): suspend (Throwable) -> Unit = { _ ->
    scope.launch(presenter.dispMain) { presenter.view?.showErrorResId(R.string.errore_rete) }
}
