/*
 * Holds an analysis result read by Gson, where every field is nullable because any JSON key may be
 * missing.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

data class AnalyzeBundle(
    @SerializedName("addToken")
    val addToken: Boolean?,
    @SerializedName("contabileId")
    val contabileId: Long?,
    @SerializedName("rechargeId")
    val rechargeId: Int?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("statusDescription")
    val statusDescription: String?
) {
    /**
     * Converts the raw status string again on each call, with nothing cached, so the result always
     * follows the stored field.
     */
    fun getStatusCodeEnum() = StatusCode.toStatusCode(statusCode)
}
