/*
 * Gson-mapped option with type, title, description and icon, all nullable strings that default to
 * null.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class SelectType(

    @SerializedName("type")
    val type : String? = null,

    @SerializedName("title")
    val title : String? = null,

    @SerializedName("description")
    val description : String? = null,

    @SerializedName("icon")
    val icon : String? = null
)
