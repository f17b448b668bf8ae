/*
 * Describes a payment card read from JSON, with each property bound to its key through Gson's
 * SerializedName. The raw status and graphic strings are kept as they arrive. The computed
 * properties at the end turn them into CardStatus and CardGraphicType on every read, so callers
 * can use those instead of parsing the strings.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

data class CardNuovoStart(
    @SerializedName("cardStatus")
    val stringCardStatus: String?,
    @SerializedName("panmaskedapp")
    val panmaskedapp: String?,
    @SerializedName("cvv")
    var cvv: String?,

    @SerializedName("expirationDate")
    val expirationDate: String,
    @SerializedName("graphic")
    val graphic: String,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("graphicImage")
    val graphicImage: String,
    @SerializedName("graphicImageBack")
    val graphicImageBack: String,
    @SerializedName("id")
    val id:Int,
    @SerializedName("maskedPan")
    var maskedPan: String?,
    @SerializedName("pan")
    var pan: String?,
    @SerializedName("cardEnableAction") val cardEnableAction: String,
    @SerializedName("renewalDate") val renewalDate: String,
    @SerializedName("requestDate") val requestDate: String,
    @SerializedName("badgeCard") val badgeCard: String?,
    @SerializedName("setting") val setting: CardSetting,
    @SerializedName("tokens") val tokens: List<CardToken>?,
    @SerializedName("couldRequirePhysical") val couldRequirePhysical: Boolean,
    @SerializedName("couldRequireFreeCard") val couldRequireFreeCard: Boolean
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and it
     * must be set separately after the card exists.
     */
    var shippingPrice: CardNuovoStartShippingPrice? = null


    // Typed views of the raw graphic and status strings
    val cardGraphic: CardGraphicType get() = CardGraphicType.getGraphicType(graphic)
    val cardStatus: CardStatus get() = CardStatus.toCardStatus(stringCardStatus)
}
