/*
 * Title, description and an optional Button are read from JSON, and the class is Parcelable so it
 * can be passed between Android components.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssistanceInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("button") val button: Button?
):Parcelable
