/*
 * Status-change payload; built with no arguments, its status is TRANSFER_DISPOSED.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class ChangeStatusBean(
    @SerializedName("status")
    val status: String = "TRANSFER_DISPOSED"
)
