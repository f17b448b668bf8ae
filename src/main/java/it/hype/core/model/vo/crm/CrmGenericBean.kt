/*
 * Holds one CRM content item as Gson reads it from JSON and as it travels between Android
 * components in a Parcel, and converts it into a DisclaimerPage for display. Each property is
 * nullable and defaults to null, so a key absent from the JSON leaves that property null. Each
 * JSON key is bound explicitly through SerializedName, so renaming a Kotlin property does not
 * change the wire format. Two keys differ from their property names: "expiredQar" fills
 * qarExpired, and "_default" keeps its underscore.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.Action
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.FooterDisclaimer
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the primary-constructor properties, so any property
 * added here needs a type the plugin can write. That includes nested types such as the list rows,
 * the button, Action and FooterDisclaimer.
 */
@Parcelize
data class CrmGenericBean(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("poe") val poe: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("event") val event: String? = null,
    @SerializedName("disclaimerId") val disclaimerId: String? = null,
    @SerializedName("validFrom") val validFrom: String? = null,
    @SerializedName("validTo") val validTo: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("onCloseEvent") val onCloseEvent: String? = null,
    @SerializedName("special") val special: Boolean? = null,
    @SerializedName("_default") val _default: Boolean? = null,
    @SerializedName("logoPartnerImage") val logoPartnerImage: String? = null,
    @SerializedName("partnerName") val partnerName: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("parameters") val parameters: String? = null,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("walkthroughId") val walkthroughId: String? = null,
    @SerializedName("landingUrl") val landingUrl: String? = null,
    @SerializedName("textColorVideo") val textColorVideo: String? = null,
    @SerializedName("returnUrl") val returnUrl: String? = null,
    @SerializedName("bannerAction") val bannerAction: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("footerImage") val footerImage: String? = null,
    @SerializedName("closable") val closable: Boolean? = null,
    @SerializedName("list") val list: List<BottomSheetAlertWhatsNewRow>? = null,
    @SerializedName("button") val button: BottomSheetAlertButton? = null,
    @SerializedName("action") val action: Action? = null,
    @SerializedName("secondaryAction") val secondaryAction: Action? = null,
    @SerializedName("disclaimer") val disclaimer: FooterDisclaimer? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("idCms") val idCms: String? = null,
    @SerializedName("enablePush") val enablePush: Boolean? = null,
    @SerializedName("expiredQar") val qarExpired: Boolean? = null,
    @SerializedName("typeAdvertising") val typeAdvertising: String? = null,
    @SerializedName("skip") val skip: Int? = null,
    @SerializedName("color") val color: String? = null
): Parcelable {
    // Copies only nine of the fields, and several change name on the way: body becomes
    // description, disclaimer becomes footer, skip becomes skipMax and id becomes idContentCrm.
    // Nulls pass through unchanged, so a bean with skip = 3 and no body yields skipMax = 3 and a
    // null description.
    fun toDisclaimerPage() = DisclaimerPage(
        description = body,
        footer = disclaimer,
        footerImage = footerImage,
        image = image,
        title = title,
        action = action,
        secondaryAction = secondaryAction,
        skipMax = skip,
        idContentCrm = id,
    )
}
