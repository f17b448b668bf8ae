package it.hype.core.model.network

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key absent from the JSON leaves its field null
 * despite the non-null type.
 */
data class Wrapper(
    /**
     * some api can use or internalErrror, or internalError as json field name to express the same
     * thing, so this annotation tells the serialization that this key can have two possible values
     * with the same meaning
     */
    @SerializedName(alternate = ["internalError"], value = "internalErrror") val internalErrror: String,
    @SerializedName("responseDescr") val responseDescr: String,
    @SerializedName("responseCode") val responseCode: String,
    @SerializedName("data") val data: JsonElement
)
