/*
 * Gson-mapped holder for the single flag read from the JSON key blocked.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class BloccoHypeConfig(
        @SerializedName("blocked")
        val blocked: Boolean
)
