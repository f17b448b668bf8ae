/*
 * Builds a PAGO_PA Bollettino from a PagoPA check response. It copies the identifier and bank
 * account, passes the date through toPrettyDate, and turns the amount and fee into strings.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.PagoPaResponseBody
import it.hype.core.model.util.toPrettyDate
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType

internal class CheckResponsePagoPaMapper : ObjectMapper<PagoPaResponseBody?, Bollettino?> {
    /**
     * A null body still yields a Bollettino. A missing amount or fee becomes an empty string,
     * unlike the MAV mapper, which leaves a missing amount null.
     */
    override fun fromRemote(body: PagoPaResponseBody?): Bollettino {
        return Bollettino(
            type = BollettinoType.PAGO_PA,
            codiceIdentificativo = body?.identifier,
            date = body?.date?.let { toPrettyDate(it) },
            contoCorrente = body?.bankAccount,
            importo = body?.amount?.toString() ?: "",
            fee = body?.fee?.toString() ?: "",
        )
    }

    override fun toRemote(local: Bollettino?): PagoPaResponseBody? {
        TODO("Not yet implemented")
    }
}
