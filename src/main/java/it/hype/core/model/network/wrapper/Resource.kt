/*
 * Wraps a payload with a load state and, for errors, a message, numeric code and motivation; the
 * factories set the status and leave the unused fields null.
 */
package it.hype.core.model.network.wrapper

data class Resource<out T>(
    val status: Status,
    val payload: T?,
    val error : String? = null,
    val errorCode : Int? = null,
    val motivation : String? = null
) {
    companion object {
        fun <T> success(payload: T?): Resource<T> {
            return Resource(Status.SUCCESS, payload, null)
        }

        /**
         * Only this factory sets errorCode and motivation, and data lets an error result still
         * carry a payload.
         */
        fun <T> error(message: String?, data: T? = null, errorCode : Int? = null, motivation: String? = null): Resource<T> {
            return Resource(Status.ERROR, data, message, errorCode, motivation)
        }

        fun <T> loading(payload: T? = null): Resource<T> {
            return Resource(Status.LOADING, payload, null)
        }
    }

    fun isError() = this.status == Status.ERROR
    fun isLoading() = this.status == Status.LOADING
    fun isSuccess() = this.status == Status.SUCCESS
}
