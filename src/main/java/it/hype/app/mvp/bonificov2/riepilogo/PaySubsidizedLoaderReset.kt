/*
 * Turns the attached view's button loader off when invoked; the scope it receives is not used.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope

internal class PaySubsidizedLoaderReset(
    private val outerPresenter: RiepilogoPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        outerPresenter.view?.buttonLoader(false)
    }
}
