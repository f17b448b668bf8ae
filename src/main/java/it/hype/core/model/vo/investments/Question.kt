/*
 * Gson-mapped entry with id, title and subsections, all nullable.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subsections")
    val subsections: List<Subsection>? = null,
) {
    /**
     * Null when subsections is null or empty, never throwing.
     */
    val subsection0 get() = subsections?.getOrNull(0)

}
