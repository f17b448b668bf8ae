/*
 * Gson-mapped response envelope that wraps an optional payload with a response code, description,
 * internal error text and an exception. Success only checks for data, and failure only checks for
 * an exception. A response can therefore be both successful and failed, or neither.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class HypeResponse<T>(
    @SerializedName("internalErrror")
    val internalErrror: String? = null,
    @SerializedName("responseDescr")
    val responseDescr: String? = null,
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("exception")
    val exception: Throwable?

) {
    /**
     * Returns true when there's any data, or false otherwise
     */
    fun isSuccess(): Boolean = (data != null)

    /**
     * Returns true when an exception has occurred, or false otherwise
     */
    fun isFailure(): Boolean = (exception != null)

    /**
     * Transforms the payload, passing null as it is, and copies every other field unchanged.
     */
    fun <R> map(block: (T?) -> R): HypeResponse<R> {
        return HypeResponse(
            internalErrror = internalErrror,
            responseDescr = responseDescr,
            responseCode = responseCode,
            data = block(data),
            exception = exception
        )
    }

    /**
     * Runs block only when an exception is present, then returns this so calls can chain.
     */
    fun doOnException(block: (Throwable) -> Unit): HypeResponse<T> {
        if (isFailure())
            block(exception!!)
        return this
    }
}
