/*
 * Holds one movement record read from JSON with Gson. Each property is bound to the JSON key named
 * in its @SerializedName, so renaming a Kotlin property leaves the wire format unchanged;
 * quickActionKey, for example, reads the key quickAction. Nested attachments are read into
 * MovementAttachment objects, while merchant and tags are typed Any? and so come back as whatever
 * generic structure Gson builds for untyped values. As a data class, it gets equals, hashCode,
 * toString and copy over all these properties.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * amount is a BigDecimal, so the decimal digits of the JSON number are kept exactly instead of
 * passing through a double. Only id, state and paymentType are declared non-null. type and hype
 * have defaults that apply when Kotlin code calls the constructor without them.
 */
data class MovementElementV2(

	@SerializedName("id")
    val id: Long,

    @SerializedName("amount")
    val amount: BigDecimal?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("subType")
    val subType: String?,

    @SerializedName("state")
    val state: String,

    @SerializedName("date")
    val date: String?,

    @SerializedName("accountingDate")
    val accountingDate: String?,

    @SerializedName("paymentType")
    val paymentType: String,

    @SerializedName("imagePreviewUrl")
    val imagePreviewUrl: String?,

    @SerializedName("categoryId")
    val categoryId: Int?,

    @SerializedName("category")
    val category: String?,

    @SerializedName("categoryIcon")
    val categoryIcon: String?,

    @SerializedName("income")
    val income: Boolean?,

    @SerializedName("bankImgUrl")
    val bankImgUrl: String?,

    @SerializedName("movementIcon")
    val movementIcon: String?,

    @SerializedName("movementImage")
    val movementImage: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("hype")
    val hype: Boolean? = false,

    @SerializedName("accounted")
    val accounted: Boolean?,

    @SerializedName("cardPayment")
    val cardPayment: Boolean?,

    @SerializedName("cro")
    val cro: String?,

    @SerializedName("detailTitle")
    val detailTitle: String?,

    @SerializedName("future")
    val future: Boolean?,

    @SerializedName("memo")
    val memo: String?,

    @SerializedName("merchant")
    val merchant: Any?,

    @SerializedName("reason")
    val reason: String?,

    @SerializedName("tags")
    val tags: Any?,

    @SerializedName("transferType")
    val transferType: Boolean?,

    @SerializedName("beneficiaryIban")
    val beneficiaryIban: String?,

    @SerializedName("beneficiaryName")
    val beneficiaryName: String?,

    @SerializedName("debitAccountNumber")
    val debitAccountNumber: String?,

    @SerializedName("executedBy")
    val executedBy: String?,

    @SerializedName("formattedAccountingDate")
    val formattedAccountingDate: String?,

    @SerializedName("attachments")
    val attachments: List<MovementAttachment>?,

    @SerializedName("isCreditBoostEligible")
    val isCreditBoostEligible: Boolean?,

    @SerializedName("quickAction")
    val quickActionKey: String?,
)
