/*
 * Maps a successful PagoPA check body to a bollettino, caches it on the view model, then posts it
 * as the check event.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.mapper.bollettino.CheckResponsePagoPaMapper
import it.hype.core.model.network.responsebody.bollettino.PagoPaResponseBody

class CheckPagoPaResponseHandler(private val viewModel: CompileBollettinoViewModel) {

    suspend operator fun invoke(data: PagoPaResponseBody?) {
        val bollettino = CheckResponsePagoPaMapper().fromRemote(data)
        viewModel.cacheBollettino = bollettino
        viewModel.eventBollettinoCheck.postValue(bollettino)
    }
}
