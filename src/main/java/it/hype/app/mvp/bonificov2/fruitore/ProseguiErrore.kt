/*
 * Looks up error text for a server error code and shows it on the view, choosing the view method
 * by fruitore type. Each text the error repository's flow emits is shown on the main dispatcher.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.model.network.wrapper.NewErrorWrapper
import it.hype.core.model.vo.bonifico.FruitoreType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun proseguiErrore(
    presenter: FruitorePresenter,
    scope: CoroutineScope,
    type: FruitoreType,
    index: Int,
    defaultMessage: String?,
    errorWrapper: NewErrorWrapper?
) {
    val code = errorWrapper?.errorCode
    // With no wrapper or no code nothing is shown, not even defaultMessage. collect suspends until
    // the flow completes.
    code?.let { errorCode ->
        presenter.errorRepository.getSingleError(errorCode).collect { error ->
            scope.launch(presenter.dispMain) {
                // Falls back to the given message when no error text is found for the code
                if (type == FruitoreType.PERSONA_FISICA) {
                    presenter.view?.showError(
                        error ?: defaultMessage
                    )
                } else {
                    // Every FruitoreType other than PERSONA_FISICA ends up here.
                    presenter.view?.errorPersonaGiuridica(
                        error ?: defaultMessage
                    )
                }
            }
        }
    }
}
