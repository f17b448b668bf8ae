/*
 * Gson-mapped record of an account id, an amount, a full-release flag and the maximum releasable
 * value.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

/**
 * maxReleasable is kept as text defaulting to "0.0", unlike the numeric amount.
 */
data class ReleaseBundleFromDetail(
    @SerializedName("accountId")
    val accountId: String = "",

    @SerializedName("amount")
    val amount: Double = 0.0,

    @SerializedName("isFullReleasable")
    val isFullReleasable: Boolean = false,

    @SerializedName("maxReleasable")
    val maxReleasable: String = "0.0"
)
