/*
 * Parcelable model parsed by Gson, holding HTML text plus two link strings, each defaulting to
 * empty when absent from JSON.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductInfo(
    @SerializedName("htmlText")
    val htmlText: String = "",
    
    @SerializedName("link")
    val link: String = "",
    
    @SerializedName("href")
    val href: String = "",
) : Parcelable
