/*
 * Builds the CBILL check request body from a Bollettino by copying its identifier, account, amount
 * and formatted date. The pin and requestId given to the constructor go out as otp and requestId;
 * only toRemote does any mapping.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.requestbody.bollettino.CbillRequestBody
import it.hype.core.model.util.getBollettinoDate
import it.hype.core.model.vo.bollettini.Bollettino
import java.math.BigDecimal

class CheckRequestCbillMapper(
    private val pin: String? = null,
    private val requestId: String? = null
) : ObjectMapper<CbillRequestBody?, Bollettino?> {

    override fun fromRemote(body: CbillRequestBody?): Bollettino? {
        TODO("Not yet implemented")
    }

    override fun toRemote(bollettino: Bollettino?): CbillRequestBody {
        val contoCorrente = bollettino?.contoCorrente
        val codiceIdentificativo = bollettino?.codiceIdentificativo
        val importo = bollettino?.importo
        // A null bollettino or a missing date sends an empty date string, not null.
        val bollettinoDate = bollettino?.date?.let { it.getBollettinoDate() } ?: ""
        return CbillRequestBody(
            identifier = codiceIdentificativo,
            bankAccount = contoCorrente,
            amount = importo?.let {
                // Parses the string amount, so "12.50" becomes 12.50, while non-numeric text
                // throws NumberFormatException.
                BigDecimal(it)
            },
            date = bollettinoDate,
            requestId = requestId,
            otp = pin
        )
    }


}
