/*
 * Titled menu whose BEDElement body is exposed as Card models.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.Card
import it.hype.core.model.vo.bed.generateBEDModelFrom

data class OperationMenuResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: List<BEDElement>? = null
) {
    /**
     * Rebuilt on each read; a null body gives an empty list, and a non-Card result fails the cast.
     */
    val models: List<Card>
        get() = body?.map { generateBEDModelFrom(it) as Card } ?: emptyList()
}
