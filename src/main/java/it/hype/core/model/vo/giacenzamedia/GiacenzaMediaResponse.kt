/*
 * Response root read by Gson: a title and the balances, read from the JSON key "balances" into
 * giacenzaBalances.
 */
package it.hype.core.model.vo.giacenzamedia

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiacenzaMediaResponse(
    @SerializedName("balances") val giacenzaBalances: List<GiacenzaBalance>?,
    @SerializedName("title") val title: String?
) : Parcelable
