/*
 * Holds a title, a description and links parsed by Gson; @Parcelize generates the Parcelable code,
 * which requires Href to be Parcelable as well.
 */
package it.hype.core.model.vo.cashback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.Href
import kotlinx.parcelize.Parcelize

@Parcelize
data class Info(
    @SerializedName("description") val description: String?,
    @SerializedName("hrefs") val hrefs: List<Href>?,
    @SerializedName("title") val title: String?
) : Parcelable
