/*
 * Gson-mapped balance for one year, with header, stock list and footer; any JSON key that is
 * absent leaves its property null.
 */
package it.hype.core.model.vo.giacenzamedia

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiacenzaBalance(
    @SerializedName("footer") val footer: String?,
    @SerializedName("header") val header: Header?,
    @SerializedName("stocks") val stocks: List<Stock>?,
    @SerializedName("year") val year: Int?
)  : Parcelable
