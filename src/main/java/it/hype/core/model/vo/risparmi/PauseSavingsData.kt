/*
 * Holds three optional strings that default to null. Their Gson names are fixed by annotation. Two
 * of them are wrapped in movement types whenever they are read.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.TypeAction
import it.hype.core.model.vo.movement.TypeContent

data class PauseSavingsData(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("parameter")
    val parameter: String? = null,
) {
    /**
     * A new TypeAction is built from type on every access, and nothing is cached.
     */
    val typeAction get() = TypeAction(type)
    val typeContent get() = TypeContent(content)
}
