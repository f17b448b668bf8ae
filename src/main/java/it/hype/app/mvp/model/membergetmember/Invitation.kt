/*
 * Gson-mapped record of one invited friend; every field is nullable, so missing JSON keys stay
 * null.
 */
package it.hype.app.mvp.model.membergetmember

import com.google.gson.annotations.SerializedName

@Deprecated(message = "Replaced by new Loyalty")
data class Invitation (
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("invDate") val invDate: Long?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("status") val status: Int?,
) {
    /**
     * Only status 1 counts as not pending; null or any other value, such as 0, gives true.
     */
    fun isPending() = (status == null || status != 1)
}
