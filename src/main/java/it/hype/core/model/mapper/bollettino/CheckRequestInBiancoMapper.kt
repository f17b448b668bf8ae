/*
 * Builds the InBiancoPostabillRequestBody from a Bollettino by moving the payer (esecutore) name,
 * address, postcode, city and province, plus account, intestatario, causale, amount and date, onto
 * the body's English-named fields. If the bollettino is null, every field goes out null except the
 * date.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.requestbody.bollettino.InBiancoPostabillRequestBody
import it.hype.core.model.util.getBollettinoDate
import it.hype.core.model.vo.bollettini.Bollettino
import java.math.BigDecimal

class CheckRequestInBiancoMapper(
    private val pin: String? = null,
    private val requestId: String? = null
) : ObjectMapper<InBiancoPostabillRequestBody?, Bollettino?> {

    override fun fromRemote(body: InBiancoPostabillRequestBody?): Bollettino? {
        TODO("Not yet implemented")
    }

    override fun toRemote(bollettino: Bollettino?): InBiancoPostabillRequestBody {
        val esecutoreAddress = bollettino?.esecutoreAddress
        val contoCorrente = bollettino?.contoCorrente
        val esecutoreCity = bollettino?.esecutoreCity
        val esecutoreProvince = bollettino?.esecutoreProvince
        val esecutoreName = bollettino?.esecutoreName
        val esecutoreCap = bollettino?.esecutoreCap
        val causale = bollettino?.causale
        val importo = bollettino?.importo
        val intestatario = bollettino?.intestatario
        // The date is formatted by getBollettinoDate; a missing bollettino or date becomes an
        // empty string.
        val bollettinoDate = bollettino?.date?.let { it.getBollettinoDate() } ?: ""
        return InBiancoPostabillRequestBody(
            address = esecutoreAddress,
            amount = importo?.let {
                // Non-numeric importo text makes this constructor throw NumberFormatException
                // instead of sending a null amount.
                BigDecimal(it)
            },
            bankAccount = contoCorrente,
            causal = causale,
            city = esecutoreCity,
            date = bollettinoDate,
            district = esecutoreProvince,
            name = esecutoreName,
            recipient = intestatario,
            zipCode = esecutoreCap
        )
    }

}
