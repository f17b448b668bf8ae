/*
 * Gson-mapped body holding a declarations list and a toBeDownloaded item, either of which stays
 * null when missing from the JSON.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Body(
    @SerializedName("declarations")
    val declarations: List<Declaration>?,
    @SerializedName("toBeDownloaded")
    val toBeDownloaded: ToBeDownloaded?
) : Parcelable
