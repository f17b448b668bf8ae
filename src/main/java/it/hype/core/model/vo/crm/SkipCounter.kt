/*
 * Parcelable holder for a nullable skip count read from the JSON key skipCounter.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkipCounter(

    @SerializedName("skipCounter")
    val skipCounter: Int?

) : Parcelable
