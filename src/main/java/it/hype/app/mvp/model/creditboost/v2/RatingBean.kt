/*
 * Gson-mapped rating payload: text fields plus nested disclaimer, privacy and support link
 * objects; every field is nullable, so a missing JSON key arrives as null.
 */
package it.hype.app.mvp.model.creditboost.v2

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage

data class RatingBean(
    @SerializedName("description")
    val description: String?,
    @SerializedName("fieldChecked")
    val fieldChecked: List<FieldChecked>?,
    @SerializedName("onboardingUrl")
    val onboardingUrl: String?,
    @SerializedName("disclaimerPage")
    val disclaimerPage: DisclaimerPage?,
    @SerializedName("privacyUrl")
    val privacyUrl: PrivacyUrl?,
    @SerializedName("supportUrl")
    val supportUrl: SupportUrl?,
    @SerializedName("title")
    val title: String?
)
