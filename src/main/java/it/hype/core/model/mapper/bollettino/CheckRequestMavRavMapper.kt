/*
 * Builds the MavRavRequestBody from a Bollettino. Identifier, causale, amount and date come from
 * the bollettino, while requestId and otp come from the values passed to the constructor.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.requestbody.bollettino.MavRavRequestBody
import it.hype.core.model.util.getBollettinoDate
import it.hype.core.model.vo.bollettini.Bollettino
import java.math.BigDecimal

class CheckRequestMavRavMapper(
    private val pin: String? = null,
    private val requestId: String? = null
) : ObjectMapper<MavRavRequestBody?, Bollettino?> {

    override fun fromRemote(body: MavRavRequestBody?): Bollettino? {
        TODO("Not yet implemented")
    }

    override fun toRemote(bollettino: Bollettino?): MavRavRequestBody {
        val causale = bollettino?.causale
        val codiceIdentificativo = bollettino?.codiceIdentificativo
        val importo = bollettino?.importo
        // A null bollettino or date gives an empty date string.
        val bollettinoDate = bollettino?.date?.let { it.getBollettinoDate() } ?: ""
        return MavRavRequestBody(
            identifier = codiceIdentificativo,
            causal = causale,
            amount = importo?.let {
                // importo is parsed as decimal text, so "80" becomes 80, and malformed text throws
                // NumberFormatException.
                BigDecimal(it)
            },
            date = bollettinoDate,
            requestId = requestId,
            otp = pin
        )
    }


}
