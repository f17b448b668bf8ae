/*
 * Maps a postabill check response to a bollettino, caches it on the view model, then posts it to
 * one of two streams.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.mapper.bollettino.CheckResponseInBiancoMapper
import it.hype.core.model.network.responsebody.bollettino.PostabillResponseBody

class CheckInBiancoPostabillResponseHandler(private val model: CompileBollettinoViewModel) {

    suspend operator fun invoke(body: PostabillResponseBody?) {
        val mapper = CheckResponseInBiancoMapper()
        val bollettino = mapper.fromRemote(body)
        model.cacheBollettino = bollettino
        // When alreadyPay is true, liveDoYouWantToPayAgain gets the bollettino; otherwise
        // eventBollettinoCheck gets it.
        if (bollettino.alreadyPay) {
            model.liveDoYouWantToPayAgain.postValue(bollettino)
        } else {
            model.eventBollettinoCheck.postValue(bollettino)
        }
    }

}
