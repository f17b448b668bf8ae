/*
 * Maps a CBILL pay response to a fixed BollettinoOKResult that never depends on what the response
 * contains.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.CbillResponseBody
import it.hype.core.model.vo.bollettini.BollettinoOKResult

internal class PayResponseCbillMapper : ObjectMapper<CbillResponseBody?, BollettinoOKResult?> {
    /**
     * The body is ignored, even when null, so the result always reports no past payment and no
     * description.
     */
    override fun fromRemote(body: CbillResponseBody?): BollettinoOKResult {
        return BollettinoOKResult(
            pastPayment = false,
            description = null
        )
    }

    override fun toRemote(local: BollettinoOKResult?): CbillResponseBody? {
        TODO("Not yet implemented")
    }
}
