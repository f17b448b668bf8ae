/*
 * Models one answer read from JSON, with an operator for building answer lists.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("group") val group: String? = null
){

    // Prepends this answer to the given ones.
    operator fun plus(l: Iterable<Answer>): List<Answer> {
        // For example, a + listOf(b, c) gives [a, b, c], and an empty iterable gives [a].
        return listOf(this) + l
    }
}
