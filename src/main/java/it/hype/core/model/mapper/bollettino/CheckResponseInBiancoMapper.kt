/*
 * Turns a PostabillResponseBody into a Bollettino of type VUOTO. Identifier, recipient, account,
 * payer details, document type code, causal and fee are copied back into the Bollettino's
 * Italian-named fields. The date passes through toPrettyDate, and amount and fee become strings
 * through toString.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.PostabillResponseBody
import it.hype.core.model.util.toPrettyDate
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType

class CheckResponseInBiancoMapper : ObjectMapper<PostabillResponseBody?, Bollettino?> {

    override fun fromRemote(body: PostabillResponseBody?): Bollettino {
        val type = BollettinoType.VUOTO
        val date = body?.date?.let { toPrettyDate(it) }
        val identifier = body?.identifier
        val recipient = body?.recipient
        val bankAccount = body?.bankAccount
        // Unlike the CBILL response mapper, a missing amount or fee stays null here rather than
        // becoming an empty string.
        val amount = body?.amount?.toString()
        val documentTypeCode = body?.documentTypeCode
        val zipCode = body?.zipCode
        val address = body?.address
        val name = body?.name
        val district = body?.district
        val city = body?.city
        val fee = body?.fee?.toString()
        val causal = body?.causal
        // alreadyPay defaults to false when the body or its flag is null, so the Bollettino always
        // gets a definite value.
        val alreadyPay = body?.alreadyPay ?: false
        return Bollettino(
            type = type,
            codiceIdentificativo = identifier,
            importo = amount,
            date = date,
            causale = causal,
            contoCorrente = bankAccount,
            intestatario = recipient,
            esecutoreName = name,
            esecutoreAddress = address,
            esecutoreCap = zipCode,
            esecutoreCity = city,
            esecutoreProvince = district,
            billType = documentTypeCode,
            fee = fee,
            alreadyPay = alreadyPay
        )
    }

    override fun toRemote(bollettino: Bollettino?): PostabillResponseBody? {
        TODO("Not yet implemented")
    }
}
