/*
 * Holds a Gson-mapped response of data, message and status strings, each defaulting to null.
 */
package it.hype.core.model.vo.creditboost

import com.google.gson.annotations.SerializedName

data class CBInfoBean(

    @SerializedName("data")
    val data: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null
)
