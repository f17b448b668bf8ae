package it.hype.app.ui.details

/**
 * A no-op error handler used inside [DettaglioMovimentoViewModel.getBodyEvrovex].
 */
internal object GetBodyEvrovexNoopErrorLambda : (Throwable) -> Unit {
    /**
     * Any error is dropped: nothing is logged and nothing is emitted.
     */
    override fun invoke(error: Throwable) {}
}
