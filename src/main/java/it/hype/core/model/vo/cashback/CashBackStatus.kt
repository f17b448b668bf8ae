/*
 * Gson response with cashback and supercashback sections plus supercashback empty-state title and
 * content; every field is nullable, so missing keys stay null.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName

data class CashBackStatus(
    @SerializedName("cashback")
    val cashback: Cashback?,
    @SerializedName("supercashback")
    val supercashback: Supercashback?,
    @SerializedName("superCashbackEmptyStateTitle")
    val superCashbackEmptyStateTitle: String?,
    @SerializedName("superCashbackEmptyState")
    val superCashbackEmptyState: SuperCashBackEmptyState?
)
