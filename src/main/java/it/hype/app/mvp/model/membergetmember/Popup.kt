/*
 * Gson model of a member-get-member popup, holding only its cta.
 */
package it.hype.app.mvp.model.membergetmember

import com.google.gson.annotations.SerializedName

@Deprecated("Replaced by new Loyalty")
data class Popup(
    @SerializedName("cta") val cta: String?
)
