/*
 * Gson maps each JSON key named in @SerializedName onto these nullable fields, and any key missing
 * from the JSON leaves its field null.
 */
package it.hype.core.model.vo.profile

import com.google.gson.annotations.SerializedName

data class QuestionnaireInfo(
    @SerializedName("expirationDate")
    val expirationDate: String? = null,
    @SerializedName("compiledDate")
    val compiledDate: String? = null,
    @SerializedName("expiresIn")
    val expiresIn: Double? = null,
    @SerializedName("expired")
    val expired: Boolean? = null,
    @SerializedName("valid")
    val valid: Boolean? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("fillable")
    val fillable: Boolean?,
)
