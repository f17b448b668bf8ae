/*
 * Gson-mapped market offer card with a title, thumbnail image and an id reference to its offer.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class WolfEntryPointOffer(
    @SerializedName("title")
        val title: String,
    @SerializedName("thumbnail")
        val thumbnail: WolfRemoteImage,
    @SerializedName("element")
        val element: WolfOfferReference)
