/*
 * Gson model of one form question, with type codes, value and date bounds, a mandatory flag, and
 * allowed answers from a local list or API info.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

/**
 * groupId and answers have no SerializedName, so Gson matches them by field name; both are var and
 * default to null.
 */
data class Question(
    @SerializedName("datePattern")
    val datePattern: String?,
    @SerializedName("domainDefaultValue")
    var domainDefaultValue: String?,
    @SerializedName("domainFromApiInfo")
    val domainFromApiInfo: DomainFromApiInfo?,
    @SerializedName("domainLocalInfo")
    val domainLocalInfo: List<Answer>?,
    @SerializedName("domainValueUri")
    val domainValueUri: String?,
    @SerializedName("inputType")
    val inputType: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("mandatory")
    val mandatory: Boolean?,
    @SerializedName("maxDate")
    val maxDate: String?,
    @SerializedName("maxValue")
    val maxValue: Int?,
    @SerializedName("minValue")
    val minValue: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    var groupId: String? = null,
    var answers: List<Answer>? = null
) {
    /**
     * Recomputed on every read through DepositiInputType's get operator on the raw inputType
     * string.
     */
    val enumInputType: DepositiInputType
        get() = DepositiInputType[inputType]

    /**
     * Same lookup as above, but on the raw type string.
     */
    val enumType: DepositiType
        get() = DepositiType[type]
}
