/*
 * Maps a pay response shared by MAV and RAV to a fixed BollettinoOKResult that never depends on
 * the body.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.MavRavResponseBody
import it.hype.core.model.vo.bollettini.BollettinoOKResult

internal class PayResponseMavRavMapper :
    ObjectMapper<MavRavResponseBody?, BollettinoOKResult?> {
    /**
     * Every call ignores the body, null or not, and returns pastPayment false with a null
     * description.
     */
    override fun fromRemote(body: MavRavResponseBody?): BollettinoOKResult {
        return BollettinoOKResult(
            pastPayment = false,
            description = null
        )
    }

    override fun toRemote(local: BollettinoOKResult?): MavRavResponseBody? {
        TODO("Not yet implemented")
    }
}
