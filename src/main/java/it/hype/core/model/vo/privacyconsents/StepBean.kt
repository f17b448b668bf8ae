/*
 * Parcelable step that names one function through its nullable, Gson-mapped functionId.
 */
package it.hype.core.model.vo.privacyconsents

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepBean(
    @SerializedName("functionId") val functionId: String?
) : Parcelable
