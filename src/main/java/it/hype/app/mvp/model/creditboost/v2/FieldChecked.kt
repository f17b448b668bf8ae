/*
 * Describes one checkable item parsed by Gson: a key with a nullable boolean value, plus an action
 * and short and extended descriptions.
 */
package it.hype.app.mvp.model.creditboost.v2

import com.google.gson.annotations.SerializedName

data class FieldChecked(
    @SerializedName("action")
    val action: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("descriptionExtended")
    val descriptionExtended: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: Boolean?
)
