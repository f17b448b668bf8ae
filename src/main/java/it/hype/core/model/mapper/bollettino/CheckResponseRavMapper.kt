package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.MavRavResponseBody
import it.hype.core.model.util.toPrettyDate
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType

internal class CheckResponseRavMapper : ObjectMapper<MavRavResponseBody?, Bollettino?> {
    /**
     * This is the same mapping as the MAV mapper but typed RAV. A missing amount stays null, so the
     * payment request carries no amount; a missing fee becomes an empty string.
     */
    override fun fromRemote(body: MavRavResponseBody?): Bollettino {
        return Bollettino(
            type = BollettinoType.RAV,
            codiceIdentificativo = body?.identifier,
            importo = body?.amount?.toString(),
            date = body?.date?.let { toPrettyDate(it) },
            causale = body?.causal,
            fee = body?.fee?.toString().orEmpty()
        )
    }

    override fun toRemote(local: Bollettino?): MavRavResponseBody? {
        TODO("Not yet implemented")
    }
}
