/*
 * Maps the JSON key "wotpaId" of a subscription reply to one nullable string.
 */
package it.hype.core.model.vo.insurance.wopta

import com.google.gson.annotations.SerializedName

data class WoptaSubscriptionResponse(
    @SerializedName("wotpaId") val wotpaId: String?,
)
