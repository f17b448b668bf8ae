/*
 * Shows an error on the view. With an error code, the text comes from errorRepository, falling
 * back to message when the looked-up value is null; otherwise message is shown directly.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.model.network.wrapper.NewErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun FruitorePresenter.proseguiCondominioErrore(scope: CoroutineScope,
                                                                code: Int,
                                                                message: String?,
                                                                error: NewErrorWrapper?) {
    error?.errorCode?.let { errorCode ->
        errorRepository.getSingleError(errorCode).collect {
            // Each collected value starts its own coroutine on dispMain, so several values produce
            // several showError calls.
            scope.launch(dispMain) {
                view?.showError(it ?: message)
            }
        }
    } ?: run {
        // Without an error code there is nothing to look up: show the message as is
        scope.launch(dispMain) {
            view?.showError(message)
        }
    }
}
