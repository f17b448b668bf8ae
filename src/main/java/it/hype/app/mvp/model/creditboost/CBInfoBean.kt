/*
 * Holds a Gson-mapped reply of data, message and status, all nullable strings that stay null when
 * their keys are absent.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName

data class CBInfoBean(
    @SerializedName("data")
    val data: String?= null,
    @SerializedName("message")
    val message: String?= null,
    @SerializedName("status")
    val status: String?= null,
)
