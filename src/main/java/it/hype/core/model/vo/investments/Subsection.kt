/*
 * Gson-mapped subsection with an id, a title and a list of Answer objects.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

/**
 * answerGroups is typed List<Any>, so Gson fills it with generic maps, lists or primitives.
 */
data class Subsection(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("answers")
    val answers: List<Answer>? = null,
    @SerializedName("answerGroups")
    val answerGroups: List<Any>? = null
)
