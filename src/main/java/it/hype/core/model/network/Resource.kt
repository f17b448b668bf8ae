/*
 * Wraps a value together with a load Status and optional error text, numeric code and motivation.
 * The companion factories set the status and clear the fields that do not apply to it.
 */
package it.hype.core.model.network

data class Resource<T>(val status: Status, val payload: T?, val error: String? = null, val errorCode: Int? = null, val motivation: String? = null) {

    val isError:Boolean
    get() = status == Status.ERROR

    val isLoading:Boolean
        get() = status == Status.LOADING

    val isSuccess:Boolean
    get() = status == Status.SUCCESS
    companion object {

        fun <T> success(payload: T): Resource<T> {
            return Resource(Status.SUCCESS, payload, null, null, null)
        }

        /**
         * Unlike success, an error can also carry a payload, which defaults to null.
         */
        fun <T> error(error: String?, payload: T? = null, errorCode: Int? = null, motivation: String? = null): Resource<T> {
            return Resource(Status.ERROR, payload, error, errorCode, motivation)
        }

        fun <T> loading(payload: T? = null): Resource<T> {
            return Resource(Status.LOADING, payload, null, null, null)
        }
    }
}
