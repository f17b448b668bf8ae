/*
 * Recurrent transfer section: icon and title strings plus a list of recurrent types.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class Recurrent(
    @SerializedName("icon") val icon: String,
    @SerializedName("title") val title: String,
    @SerializedName("types") val types: List<RecurrentType>
)
