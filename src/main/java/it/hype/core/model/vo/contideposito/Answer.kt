/*
 * Parcelable answer with a description and a value, both nullable and read by Gson.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills value from either a "value" or an "id" JSON key.
 */
@Parcelize
data class Answer(
    @SerializedName("description")
    val description: String?,
    @SerializedName(value = "value", alternate = ["id"])
    val value: String?
) : Parcelable
