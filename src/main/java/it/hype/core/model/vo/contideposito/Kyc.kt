/*
 * Holds template data read by Gson: a name, integer version, template type, initial group key, and
 * lists of Path and QuestionGroup values.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

/**
 * Unlike the models beside it, this class is not Parcelable.
 */
data class Kyc(
    @SerializedName("initialQuestionGroup") val initialQuestionGroup: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("pathList") val pathList: List<Path>?,
    @SerializedName("questionGroups") val questionGroups: List<QuestionGroup>?,
    @SerializedName("templateType") val templateType: String?,
    @SerializedName("version") val version: Int?
)
