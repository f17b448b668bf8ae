/*
 * Gson-mapped dashboard payload holding a raw status string, an optional movement and a url.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName

class DashboardCBStatusBean(
    @SerializedName("status")
    val status: String,
    @SerializedName("movement")
    val movement: CBMovement? = null,
    @SerializedName("url")
    val url: String
)
