/*
 * Maps a RAV check response to a Bollettino, stores it on the view model and posts it as a check
 * event.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.mapper.bollettino.CheckResponseRavMapper
import it.hype.core.model.network.responsebody.bollettino.MavRavResponseBody
import it.hype.core.model.vo.bollettini.Bollettino

internal class RavSuccessHandler(private val viewModel: CompileBollettinoViewModel) {

    fun handle(response: MavRavResponseBody) {
        val bollettino = CheckResponseRavMapper().fromRemote(response)

        // The cache is set before posting, so observers of the event can already read
        // cacheBollettino.
        viewModel.cacheBollettino = bollettino

        viewModel.eventBollettinoCheck.postValue(bollettino)
    }
}
