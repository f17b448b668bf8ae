/*
 * Turns a CbillResponseBody into a Bollettino of type CBILL. The date is reformatted with
 * toPrettyDate, and amount and fee are turned into strings; only fromRemote does any mapping.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.CbillResponseBody
import it.hype.core.model.util.toPrettyDate
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType

class CheckResponseCbillMapper : ObjectMapper<CbillResponseBody?, Bollettino?> {

    /**
     * A null body still yields a Bollettino with its type set, identifier, date and account null,
     * and amount and fee as empty strings.
     */
    override fun fromRemote(body: CbillResponseBody?): Bollettino {
        val type = BollettinoType.CBILL
        val identifier = body?.identifier
        val date = body?.date?.let { toPrettyDate(it) }
        val bankAccount = body?.bankAccount
        val amount = body?.amount?.toString() ?: ""
        val fee = body?.fee?.toString() ?: ""
        return Bollettino(
            type = type,
            codiceIdentificativo = identifier,
            importo = amount,
            date = date,
            contoCorrente = bankAccount,
            fee = fee
        )
    }

    override fun toRemote(bollettino: Bollettino?): CbillResponseBody? {
        TODO("Not yet implemented")
    }
}
