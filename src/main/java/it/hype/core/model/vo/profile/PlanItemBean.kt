package it.hype.core.model.vo.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of the user's plan; a NAVIGATION row opens its serviceUrl.
 */
@Parcelize
data class PlanItemBean(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("iconId") val iconId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("serviceUrl") val serviceUrl: String? = null
) : Parcelable
