package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.core.model.network.wrapper.NewErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PayOrdinaryErrorHandler(
    private val scope: CoroutineScope,
    private val presenter: RiepilogoPresenter
) {

    /**
     * The code argument is never read. Only the wrapper's errorCode picks the path, and collect
     * suspends until the lookup flow completes.
     */
    suspend operator fun invoke(
        code: Int,
        message: String?,
        errorWrapper: NewErrorWrapper?
    ) {
        val errorCode = errorWrapper?.errorCode
        if (errorCode == null) {
            // Nessun codice di errore: mostra il messaggio ricevuto
            scope.launch(presenter.dispatcherMain) {
                PayOrdinaryGenericError(presenter, message).invoke(this)
            }
            // This return keeps the lookup from running with a null errorCode.
            return
        }
        // Cerca il testo associato al codice; se manca usa il messaggio ricevuto
        presenter.errorRepository.getSingleError(errorCode).collect(
            PayOrdinaryErrorCollector(scope, presenter, message)
        )
    }
}
