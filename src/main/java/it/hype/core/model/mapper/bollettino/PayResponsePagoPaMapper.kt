/*
 * Maps a PagoPA pay response to a fixed BollettinoOKResult whose values never depend on the
 * response body.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.PagoPaResponseBody
import it.hype.core.model.vo.bollettini.BollettinoOKResult

internal class PayResponsePagoPaMapper : ObjectMapper<PagoPaResponseBody?, BollettinoOKResult?> {
    /**
     * The body is ignored, even when null, so the result always reports no past payment and no
     * description.
     */
    override fun fromRemote(body: PagoPaResponseBody?): BollettinoOKResult {
        return BollettinoOKResult(
            pastPayment = false,
            description = null
        )
    }

    override fun toRemote(local: BollettinoOKResult?): PagoPaResponseBody? {
        TODO("Not yet implemented")
    }

}
