/*
 * Builds a PREMARCATO Bollettino from a Postabill check response. It copies the identifier,
 * holder, bank account, document type code, causal and payer address fields as they come. The date
 * goes through toPrettyDate, and the amount and fee are turned into strings.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.PostabillResponseBody
import it.hype.core.model.util.toPrettyDate
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType

internal class CheckResponsePostabillMapper : ObjectMapper<PostabillResponseBody?, Bollettino?> {
    /**
     * A null body yields a PREMARCATO Bollettino with every mapped field null except alreadyPay,
     * which reads as false. A missing amount or fee stays null here rather than becoming an empty
     * string.
     */
    override fun fromRemote(body: PostabillResponseBody?): Bollettino {
        return Bollettino(
            type = BollettinoType.PREMARCATO,
            date = body?.date?.let { toPrettyDate(it) },
            codiceIdentificativo = body?.identifier,
            intestatario = body?.recipient,
            contoCorrente = body?.bankAccount,
            importo = body?.amount?.toString(),
            billType = body?.documentTypeCode,
            esecutoreCap = body?.zipCode,
            esecutoreAddress = body?.address,
            esecutoreName = body?.name,
            esecutoreProvince = body?.district,
            esecutoreCity = body?.city,
            fee = body?.fee?.toString(),
            causale = body?.causal,
            alreadyPay = body?.alreadyPay ?: false,
        )
    }

    override fun toRemote(local: Bollettino?): PostabillResponseBody? {
        TODO("Not yet implemented")
    }
}
