/*
 * Gson-mapped contact record whose phone numbers and emails are each lists of HypeAlias entries,
 * with favorite defaulting to false.
 */
package it.hype.core.model.vo.p2p

import com.google.gson.annotations.SerializedName

data class Hyper(
    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: List<HypeAlias>? = null,
    @SerializedName("hypeId")
    val hypeId: Int? = null,
    @SerializedName("personal")
    val personal: Boolean? = null,
    @SerializedName("favorite")
    var favorite: Boolean = false,
    @SerializedName("email")
    var email: List<HypeAlias>? = null,
    @SerializedName("idSoggetto")
    val idSoggetto: Int? = null
)
