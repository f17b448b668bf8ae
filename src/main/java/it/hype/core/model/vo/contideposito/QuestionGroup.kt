/*
 * Gson model of a coded, named group of questions with a leaf flag.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class QuestionGroup(
    @SerializedName("code")
    val code: String?,
    @SerializedName("leaf")
    val leaf: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("questions")
    var questions: List<Question>?
)
