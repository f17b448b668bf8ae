/*
 * Gson-mapped message pairing a header and a body, both nullable when absent, and Parcelable for
 * passing between Android components.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ack(
    @SerializedName("header")
    val header: Header?,
    @SerializedName("body")
    val body: Body?
) : Parcelable
