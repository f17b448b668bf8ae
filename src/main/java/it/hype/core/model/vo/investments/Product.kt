/*
 * Holds one product's display fields as nullable Strings, mapped from JSON by Gson and Parcelable
 * for passing between Android components.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * There are no defaults, so Kotlin callers must pass all six values, even when they are null.
 */
@Parcelize
data class Product(
    @SerializedName("id")
    val id: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("detailURI")
    val detailURI: String?,
    @SerializedName("disclaimerUrl")
    val disclaimerUrl: String?
) : Parcelable
