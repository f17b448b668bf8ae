/*
 * Gson envelope whose data key carries the BloccoHypeConfig blocked flag.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class BloccoHypeConfigBody(
        @SerializedName("data")
        val data: BloccoHypeConfig
)
