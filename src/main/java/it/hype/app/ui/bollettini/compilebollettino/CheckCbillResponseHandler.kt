/*
 * Maps a check response body to a Bollettino, stores it on the view model and publishes it as the
 * check event.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.mapper.bollettino.CheckResponseCbillMapper
import it.hype.core.model.network.responsebody.bollettino.CbillResponseBody
import it.hype.core.model.vo.bollettini.Bollettino

internal class CheckCbillResponseHandler(private val viewModel: CompileBollettinoViewModel) {
    suspend operator fun invoke(responseBody: CbillResponseBody?) {
        val bollettino: Bollettino = CheckResponseCbillMapper().fromRemote(responseBody)
        // The bollettino is cached first, so observers of the event find the same bollettino
        // already stored.
        viewModel.cacheBollettino = bollettino
        viewModel.eventBollettinoCheck.postValue(bollettino)
    }
}
