/*
 * Builds the PagoPaRequestBody from a Bollettino using only its account, identifier and date, and
 * adds the constructor's requestId and pin as otp; no amount is sent.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.requestbody.bollettino.PagoPaRequestBody
import it.hype.core.model.util.getBollettinoDate
import it.hype.core.model.vo.bollettini.Bollettino

class CheckRequestPagoPaMapper(
    private val pin: String? = null, private val requestId: String? = null
) : ObjectMapper<PagoPaRequestBody?, Bollettino?> {

    override fun fromRemote(body: PagoPaRequestBody?): Bollettino? {
        TODO("Not yet implemented")
    }

    override fun toRemote(bollettino: Bollettino?): PagoPaRequestBody {
        val contoCorrente = bollettino?.contoCorrente
        val codiceIdentificativo = bollettino?.codiceIdentificativo
        // A null bollettino, or one without a date, sends an empty string as the date, while
        // account and identifier stay null.
        val bollettinoDate = bollettino?.date?.let { it.getBollettinoDate() } ?: ""

        return PagoPaRequestBody(
            bankAccount = contoCorrente,
            date = bollettinoDate,
            identifier = codiceIdentificativo,
            requestId = requestId,
            otp = pin
        )
    }

}
