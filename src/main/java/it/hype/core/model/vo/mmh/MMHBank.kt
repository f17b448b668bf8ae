/*
 * Holds one bank entry that Gson fills from the JSON keys named in @SerializedName, such as "name"
 * into title; services nests further entries of this same type.
 */
package it.hype.core.model.vo.mmh

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an entry can be put in a Bundle or Intent.
 */
@Parcelize
data class MMHBank(
    @SerializedName("bankId") val bankID: Int,
    @SerializedName("imageUrl") val imageURL: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("name") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("services") val services: List<MMHBank>?,
    @SerializedName("availability") val availability: String?,
    @SerializedName("serviceCode") val serviceCode:String?,
    @SerializedName("ranking") val ranking: Ranking?,
    @SerializedName("supported") val supported: Boolean?,
    @SerializedName("online") val online: Boolean?,
    @SerializedName("gateway") val gateway: String?
): Parcelable
