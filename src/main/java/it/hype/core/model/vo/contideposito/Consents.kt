/*
 * Parcelable Gson wrapper around a nullable sections object read from the "sections" key.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Consents(
    @SerializedName("sections")
    val sections: Sections?
) : Parcelable
