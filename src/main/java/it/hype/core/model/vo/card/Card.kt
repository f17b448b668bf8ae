/*
 * Holds one card as Gson deserializes it, with each property bound to its JSON key. Graphic and
 * status are stored as raw strings and turned into enums only by the computed properties, so the
 * stored fields stay as received.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

/**
 * Only pan is a var, so it is the one field that can be reassigned after parsing; equals, hashCode
 * and copy still cover every constructor field.
 */
data class Card(
    @SerializedName("cardStatus")
    val stringCardStatus: String?,
    @SerializedName("cvv")
    val cvv: String?,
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
    val id: Int,
    @SerializedName("maskedPan")
    val maskedPan: String?,
    @SerializedName("panmaskedapp")
    val panmaskedapp: String?,
    @SerializedName("pan")
    var pan: String?,
    @SerializedName("cardEnableAction")
    val cardEnableAction: String,
    @SerializedName("renewalDate")
    val renewalDate: String,
    @SerializedName("requestDate")
    val requestDate: String,
    @SerializedName("badgeCard")
    val badgeCard: String?,
    @SerializedName("setting")
    val setting: CardSetting,
    @SerializedName("cardInfo")
    val cardInfo: CardInfo?,
    @SerializedName("tokens")
    val tokens: List<CardToken>?,
    @SerializedName("couldRequirePhysical")
    val couldRequirePhysical: Boolean
) {
    // Derived on every access from the raw serialized values
    val cardGraphic: CardGraphicType
        get() = CardGraphicType.getGraphicType(graphic)
    /**
     * The nullable stringCardStatus is passed straight to CardStatus.toCardStatus, so any absent
     * status is mapped there.
     */
    val cardStatus: CardStatus
        get() = CardStatus.toCardStatus(stringCardStatus)

    /**
     * Each call converts stringCardStatus again through cardStatus before comparing.
     */
    fun isPhysicalRequested(): Boolean = cardStatus == CardStatus.PHYSICAL_REQUESTED
}
