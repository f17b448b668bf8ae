/*
 * Gson maps JSON onto these nullable fields, and any absent key leaves its field null; balanceDesc
 * is typed Any, so it takes whatever shape the JSON value has.
 */
package it.hype.core.model.vo.rechargephone

import com.google.gson.annotations.SerializedName

data class ResultRecharge(
        @SerializedName("balanceDate") val balanceDate: String? = null,
        @SerializedName("balanceDesc") val balanceDesc: Any? = null,
        @SerializedName("currData") val currData: String? = null,
        @SerializedName("result") val result: String? = null,
        @SerializedName("secetiID") val secetiID: String? = null,
        @SerializedName("protocolNumber") val protocolNumber: String? = null
)
