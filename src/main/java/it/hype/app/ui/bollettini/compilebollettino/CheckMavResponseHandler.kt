/*
 * Maps a successful MAV check body to a bollettino, caches it on the view model, then posts it as
 * the check event.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.mapper.bollettino.CheckResponseMavMapper
import it.hype.core.model.network.responsebody.bollettino.MavRavResponseBody

class CheckMavResponseHandler(private val viewModel: CompileBollettinoViewModel) {

    suspend operator fun invoke(data: MavRavResponseBody?) {
        val bollettino = CheckResponseMavMapper().fromRemote(data)
        viewModel.cacheBollettino = bollettino
        viewModel.eventBollettinoCheck.postValue(bollettino)
    }
}
