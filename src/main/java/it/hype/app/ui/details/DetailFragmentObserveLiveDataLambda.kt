/*
 * Passes each observed loading flag on to the main activity view model's showLoader.
 */
package it.hype.app.ui.details

import it.hype.app.ui.main.MainActivityViewModel

class DetailFragmentObserveLiveDataLambda(private val viewModel: MainActivityViewModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.showLoader(it)
    }
}
