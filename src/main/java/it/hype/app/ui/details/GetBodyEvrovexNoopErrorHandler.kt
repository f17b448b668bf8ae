package it.hype.app.ui.details

/**
 * A no-op error handler used by [DettaglioMovimentoViewModel.getBodyEvrovex].
 */
internal object GetBodyEvrovexNoopErrorHandler : (Throwable) -> Unit {
    /**
     * Errors are discarded, with no logging, retry or emission.
     */
    override fun invoke(error: Throwable) {}
}
