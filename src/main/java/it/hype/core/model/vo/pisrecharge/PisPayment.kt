/*
 * Gson-mapped page of payments, carrying the current page number and the next one's.
 */
package it.hype.core.model.vo.pisrecharge

import com.google.gson.annotations.SerializedName

data class PisPayment(
    @SerializedName("payments") val payments: List<SinglePayment>?,
    @SerializedName("currentPage") val currentPage: Int?,
    @SerializedName("nextPage") val nextPage: Int?
)
