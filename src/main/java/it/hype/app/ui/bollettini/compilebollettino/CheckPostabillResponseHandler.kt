/*
 * Maps a successful Postabill check body to a bollettino, caches it, then routes it by whether it
 * is already paid.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.mapper.bollettino.CheckResponsePostabillMapper
import it.hype.core.model.network.responsebody.bollettino.PostabillResponseBody

class CheckPostabillResponseHandler(private val viewModel: CompileBollettinoViewModel) {

    suspend operator fun invoke(data: PostabillResponseBody?) {

        val bollettino = CheckResponsePostabillMapper().fromRemote(data)

        viewModel.cacheBollettino = bollettino

        // An already paid bill goes to the pay-again confirmation instead of the normal check
        // event; it is cached either way.
        if (bollettino.alreadyPay) {
            viewModel.liveDoYouWantToPayAgain.postValue(bollettino)
        }
        else {
            viewModel.eventBollettinoCheck.postValue(bollettino)
        }
    }
}
