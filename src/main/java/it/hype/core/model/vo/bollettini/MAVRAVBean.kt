/*
 * Gson-mapped MAV/RAV data whose fields are all nullable and can be reassigned.
 */
package it.hype.core.model.vo.bollettini

import com.google.gson.annotations.SerializedName

data class MAVRAVBean(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("amount")
    var amount: Double? = 0.0,
    @SerializedName("causal")
    var causal: String? = null
) {
    /**
     * A null importo gives a null amount here, not the 0.0 default.
     */
    constructor(b: Bollettino):
            this(b.date, b.codiceIdentificativo, b.importo?.toDouble(), b.causale)
}
