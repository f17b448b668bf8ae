/*
 * Maps one secondary alias from JSON; value, active and type are nullable and default to null.
 */
package it.hype.app.mvp.model.profile

import com.google.gson.annotations.SerializedName

data class BSecondaryAlias(
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("active")
        val active: Boolean? = null,
        @SerializedName("type")
        val type: String? = null
)
