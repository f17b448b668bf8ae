/*
 * Gson-mapped, parcelable holder of a title and a list of Policy entries; each is null when
 * absent.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Modal(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("documents") val documents: List<Policy>?
) : Parcelable
