/*
 * Gson-mapped action whose content and title are typed Any, so they take whatever JSON value
 * arrives.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class ActionX(
    @SerializedName("content") val content: Any? = null,
    @SerializedName("title") val title: Any? = null,
    @SerializedName("type")val type: String?
)
