/*
 * Holds bill data for Gson, where each @SerializedName annotation sets the JSON key to the
 * property's own name. The secondary constructor builds the bean from a Bollettino. The primary
 * constructor is used for deserialization and for building the bean directly.
 */
package it.hype.core.model.vo.bollettini

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable except alreadyPay. When a field is left out of the constructor call,
 * amount and fee default to 0.0, date defaults to 0L and blank defaults to false, while the other
 * fields default to null.
 */
data class BillBean(@SerializedName("bankAccount")
                    val bankAccount: String? = null, // Bollettino contoCorrente

                    @SerializedName("identifier")
                    val identifier: String? = null, // Bollettino codiceIdentificativo

                    @SerializedName("zipCode")
                    val zipCode: String? = null, // Bollettino esecutoreCap

                    @SerializedName("amount")
                    val amount: Double? = 0.0, // Bollettino importo

                    @SerializedName("address")
                    val address: String? = null, // Bollettino esecutoreAddress

                    @SerializedName("blank")
                    val blank: Boolean? = false, // Bollettino type

                    @SerializedName("city")
                    val city: String? = null,  // Bollettino esecutoreCity

                    @SerializedName("billType")
                    val billType: String? = null, // BILL

                    @SerializedName("fee")
                    val fee: Double? = 0.0, // Bollettino fee

                    @SerializedName("documentTypeCode")
                    val documentTypeCode: String? = null, // Bollettino billType

                    @SerializedName("district")
                    val district: String? = null, // Bollettino esecutoreProvince

                    @SerializedName("name")
                    val name: String? = null, // Bollettino esecutoreName

                    @SerializedName("recipient")
                    val recipient: String? = null, // Bollettino intestatario

                    @SerializedName("dataMatrix")
                    val dataMatrix: String? = null, // null

                    @SerializedName("date")
                    val date: Long? = 0L, // default

                    @SerializedName("causal")
                    val causal: String? = null, // null

                    @SerializedName("alreadyPay")
                    val alreadyPay: Boolean = false) {
  constructor(b: Bollettino) : this(
    bankAccount = b.contoCorrente,
    identifier = b.codiceIdentificativo,
    zipCode = b.esecutoreCap,
    amount = b.importo?.toDouble(),
    address = b.esecutoreAddress,
    blank = b.type == BollettinoType.VUOTO,
    city = b.esecutoreCity,
    billType = "BILL",
    fee = b.fee?.toDoubleOrNull(),
    documentTypeCode = b.billType,
    district = b.esecutoreProvince,
    name = b.esecutoreName,
    recipient = b.intestatario,
    dataMatrix = null,
    causal = null,
    alreadyPay = false
  )
}
