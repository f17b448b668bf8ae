package com.evrovex.sdk.models.shared

import com.evrovex.sdk.foundation.operations.ErrorAnalysis
import com.evrovex.sdk.foundation.operations.ValueAnalysis

data class Result<V, E>(private val value: V?, private val error: E?) where E : Throwable {

    constructor(value: V) : this(value, null)

    constructor(error: E) : this(null, error)

    /**
     * Value takes precedence: a result holding both calls success, and one holding neither throws
     * NullPointerException.
     */
    fun analysis(value: ValueAnalysis<V>, error: ErrorAnalysis<E>) =
        if (hasValue()) value.success(this.value!!)
        else error.error(this.error!!)


    /**
     * @return true if this result holds an error
     */
    fun hasError(): Boolean {
        return error != null
    }

    /**
     * @return true if this result holds a value
     */
    fun hasValue(): Boolean {
        return value != null
    }

    /**
     * Returns the value of the result, or throws its error.
     *
     * @return value.
     * @throws E error.
     */
    @Throws(Throwable::class)
    fun value(): V {
        // A null value counts as failure, so success cannot carry null.
        if (value == null) throw error!!
        else return value
    }
}
