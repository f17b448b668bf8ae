package it.hype.core.model.network

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * exception has no default in the primary constructor; the secondary one takes data and an error
 * that default to null.
 */
data class HypeResponse<T>(
    /**
     * some api can use or internalErrror, or internalError as json field name to express the same
     * thing, so this annotation tells the serialization that this key can have two possible values
     * with the same meaning
     */
    @SerializedName(alternate = ["internalError"], value = "internalErrror") val internalErrror: String? = null,
    @SerializedName("responseDescr") val responseDescr: String? = null,
    @SerializedName("responseCode") val responseCode: String? = null,
    @SerializedName("data") val data: T? = null,
    @SerializedName("exception") val exception: Throwable?,
    val errorData: JsonElement? = null
) {
    // Built by the repositories from data and an error alone; the status fields stay null.
    constructor(data: T? = null, error: Throwable? = null) : this(null, null, null, data, error)

    inline fun doOnSuccess(block: (data: T) -> Unit) =
        this.also {
            // isSuccess has just checked that data is non-null, so this assertion does not throw
            // here.
            if (isSuccess()) block(data!!)
        }

    inline fun doOnException(block: (exception: Throwable) -> Unit) =
        this.also {
            if (isFailure()) block(exception!!)
        }

    /**
     * The status fields and exception carry over, but errorData is dropped. block also runs when
     * data is null.
     */
    inline fun <R> map(block: (data: T?) -> R) =
        HypeResponse(
            internalErrror,
            responseDescr,
            responseCode,
            block(data),
            exception,
            null
        )

    /**
     * A response with null data and no exception, such as a 204, is neither success nor failure.
     */
    fun isSuccess() = data != null && exception == null

    fun isFailure() = exception != null

    fun is204() = responseCode == "204"
}
