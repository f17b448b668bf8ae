/*
 * Holds a bill's details as an object for Gson, whose JSON keys are fixed by SerializedName, so
 * properties can be renamed without changing the wire format. The secondary constructor builds it
 * from a Bollettino.
 */
package it.hype.core.model.vo.bollettini

import com.google.gson.annotations.SerializedName

data class BillBeanToCheck(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("bankAccount")
    var bankAccount: String? = null,
    @SerializedName("zipCode")
    var zipCode: String? = null,
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("amount")
    var amount: Double? = 0.0,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("documentTypeCode")
    var documentTypeCode: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("district")
    var district: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("causal")
    var causal: String? = null,
    @SerializedName("recipient")
    var recipient: String? = null
) {
    /**
     * Arguments are passed by position, so their order must match the primary constructor, where a
     * swap of String fields would compile unnoticed. A null importo gives a null amount, not the
     * 0.0 default.
     */
    constructor(b: Bollettino) : this(
        b.date, b.contoCorrente, b.esecutoreCap, b.codiceIdentificativo,
        b.importo?.toDouble(),b.esecutoreAddress, b.billType, b.esecutoreCity,
        b.esecutoreProvince, b.esecutoreName, b.causale, b.intestatario
    )
}
