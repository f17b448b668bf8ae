/*
 * Describes a named URL that can be parcelled between Android components.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unlike sibling models, both properties are required and non-null.
 */
@Parcelize
data class Link(
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String
) : Parcelable
