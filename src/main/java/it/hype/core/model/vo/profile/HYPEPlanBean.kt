package it.hype.core.model.vo.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user's plan, as the profile shows it.
 */
@Parcelize
data class HYPEPlanBean(
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("details") val details: List<PlanItemBean?>? = null,
    @SerializedName("planType") val planType: String? = null
) : Parcelable
