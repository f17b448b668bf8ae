/*
 * Passes each loading flag on to the main activity ViewModel's showLoader.
 */
package it.hype.app.ui.nuovostartcard

import it.hype.app.ui.main.MainActivityViewModel

internal class CardNuovoStartFragmentShowLoader(
    private val viewModel: MainActivityViewModel
): (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        viewModel.showLoader(loading)
    }
}
