/*
 * Premium plan coverages that can be passed between screens as Parcelables; a coverage holds at
 * most one email template and one assistance entry, and either may be absent.
 */
package it.hype.core.model.vo.insurance.premium

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One coverage of a premium plan; email and assistance say how to open a claim.
 */
@Parcelize
data class CoverageBean(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("iconId") val iconId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button") val button: String? = null,
    @SerializedName("disclaimerUrl") val disclaimerUrl: String? = null,
    @SerializedName("email") val email: CoverageEmailBean? = null,
    @SerializedName("assistance") val assistance: CoverageAssistanceBean? = null
) : Parcelable

/**
 * The email prefilled to open a claim: recipient, subject and body.
 */
@Parcelize
data class CoverageEmailBean(
    @SerializedName("to") val to: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("body") val body: String? = null
) : Parcelable

/**
 * An assistance entry shown with an icon, title and subtitle; type and value are kept as plain
 * strings for the caller to interpret.
 */
@Parcelize
data class CoverageAssistanceBean(
    @SerializedName("iconId") val iconId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable
