/*
 * Signals the screen to close by posting true to closeFragment.
 */
package it.hype.app.ui.details

internal suspend fun deleteFundTransferClose(
    model: DettaglioMovimentoViewModel,
    unit: Nothing?
) = with(model) {
    closeFragment.postValue(true)
}
