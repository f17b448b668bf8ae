/*
 * Carries an insurance plan's coverages, description, and PDF and image URLs, read from JSON by
 * Gson names and passed around as a Parcelable.
 */
package it.hype.core.model.vo.insurance.premium

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so the bean can be built with no arguments.
 */
@Parcelize
data class PlanInsuranceBean(
    @SerializedName("coverages") val coverages: List<CoverageBean>? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("informativePdfUrl") val informativePdfUrl: String? = null,
    @SerializedName("poweredByImageUrl") val poweredByImageUrl: String? = null
) : Parcelable
