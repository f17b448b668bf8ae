/*
 * Describes a CRM bottom sheet button as Gson reads it from JSON. Every field is nullable and
 * defaults to null, so absent keys stay null. The button can be parcelled together with its
 * primary and secondary Action.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomSheetAlertButton(
    @SerializedName("poe") val poe: String? = null,
    @SerializedName("event") val event: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("disclaimerId") val disclaimerId: String? = null,
    @SerializedName("walkthroughId") val walkthroughId: String? = null,
    @SerializedName("action") val action: Action? = null,
    @SerializedName("secondaryAction") val secondaryAction: Action? = null,
) : Parcelable
