/*
 * Gson-mapped feed card with a title, subtitle, thumbnail image and an id reference to its content
 * element.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class WolfEntryPointContent(
    @SerializedName("title")
        val title: String,
    @SerializedName("subtitle")
        val subtitle: String,
    @SerializedName("thumbnail")
        val thumbnail: WolfRemoteImage,
    @SerializedName("element")
        val element: WolfContentReference)
