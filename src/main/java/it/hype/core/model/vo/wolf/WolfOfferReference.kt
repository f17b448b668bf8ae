/*
 * Gson-mapped wrapper holding only the id of an offer.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class WolfOfferReference(
    @SerializedName("id")
        val id: String)
