/*
 * Title and description pair, both non-nullable in Kotlin, used by CheckboxGroup and passed in
 * Parcels through @Parcelize.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Detail(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
) : Parcelable
