/*
 * Models a response envelope that carries status fields and an untyped data payload.
 */
package it.hype.core.model.vo

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The data field holds raw JsonElement content rather than a fixed type.
 */
data class Wrapper(
        @SerializedName("internalErrror")
        val internalErrror: String,

        @SerializedName("responseDescr")
        val responseDescr: String,

        @SerializedName("responseCode")
        val responseCode: String,

        @SerializedName("data")
        val data: JsonElement
)
