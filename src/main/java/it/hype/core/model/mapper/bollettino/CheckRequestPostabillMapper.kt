/*
 * Builds the PostaBillRequestBody from a Bollettino by copying payer details, account,
 * intestatario, billType as documentTypeCode, identifier, causale, amount and date. The
 * constructor's requestId and pin are added as otp.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.requestbody.bollettino.PostaBillRequestBody
import it.hype.core.model.util.getBollettinoDate
import it.hype.core.model.vo.bollettini.Bollettino

class CheckRequestPostabillMapper(
    private val pin: String? = null,
    private val requestId: String? = null
) : ObjectMapper<PostaBillRequestBody?, Bollettino?> {

    override fun fromRemote(body: PostaBillRequestBody?): Bollettino? {
        TODO("Not yet implemented")
    }

    override fun toRemote(bollettino: Bollettino?): PostaBillRequestBody {
        val esecutoreAddress = bollettino?.esecutoreAddress
        val contoCorrente = bollettino?.contoCorrente
        val esecutoreCity = bollettino?.esecutoreCity
        val esecutoreProvince = bollettino?.esecutoreProvince
        val billType = bollettino?.billType
        val esecutoreName = bollettino?.esecutoreName
        val esecutoreCap = bollettino?.esecutoreCap
        // Unlike the other fields, causale falls back to an empty string, so causal is never null
        // here.
        val causale = bollettino?.causale ?: ""
        val codiceIdentificativo = bollettino?.codiceIdentificativo
        val importo = bollettino?.importo
        // A missing bollettino or date likewise gives an empty date string.
        val bollettinoDate = bollettino?.date?.let { it.getBollettinoDate() } ?: ""
        val intestatario = bollettino?.intestatario

        return PostaBillRequestBody(
            address = esecutoreAddress,
            amount = importo?.toBigDecimal(),
            bankAccount = contoCorrente,
            causal = causale,
            city = esecutoreCity,
            date = bollettinoDate,
            district = esecutoreProvince,
            documentTypeCode = billType,
            identifier = codiceIdentificativo,
            name = esecutoreName,
            recipient = intestatario,
            zipCode = esecutoreCap,
            requestId = requestId,
            otp = pin
        )
    }

}
