package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

/**
 * One page of a remote walkthrough; an action whose title is null shows no button.
 */
data class WalkThroughSlide(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String,
    @SerializedName("footerImage") val footerImage: String? = null,
    @SerializedName("action") val action: Action? = null,
    @SerializedName("secondaryAction") val secondaryAction: Action? = null
)
