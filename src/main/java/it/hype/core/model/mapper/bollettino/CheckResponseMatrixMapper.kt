/*
 * Turns a MatrixDataScanResponseBody into a Bollettino of type PREMARCATO by copying identifier,
 * account, amount, document type code and the payer's name and address fields.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.MatrixDataScanResponseBody
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType

class CheckResponseMatrixMapper : ObjectMapper<MatrixDataScanResponseBody?, Bollettino?> {

    /**
     * No date, fee, causale, intestatario or alreadyPay is copied, so those fields keep
     * Bollettino's defaults. A null body yields a PREMARCATO Bollettino with every mapped field
     * null.
     */
    override fun fromRemote(body: MatrixDataScanResponseBody?): Bollettino {
        val type = BollettinoType.PREMARCATO
        val identifier = body?.identifier
        val bankAccount = body?.bankAccount
        // The amount is turned into text with toString and stays null when missing.
        val amount = body?.amount?.toString()
        val documentTypeCode = body?.documentTypeCode
        val zipCode = body?.zipCode
        val address = body?.address
        val name = body?.name
        val district = body?.district
        val city = body?.city
        return Bollettino(
            type = type,
            codiceIdentificativo = identifier,
            importo = amount,
            contoCorrente = bankAccount,
            esecutoreName = name,
            esecutoreAddress = address,
            esecutoreCap = zipCode,
            esecutoreCity = city,
            esecutoreProvince = district,
            billType = documentTypeCode
        )
    }

    override fun toRemote(bollettino: Bollettino?): MatrixDataScanResponseBody? {
        TODO("Not yet implemented")
    }
}
