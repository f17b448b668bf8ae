package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper

/**
 * The integer Parser to parse an integer to a string.
 */
internal class IntegerToStringParser(container: Container) : BaseMapper<Any, Any>(container) {

    /**
     * Any Number is accepted and truncated by toInt(), so 3.9 becomes "3". A non-Number input
     * throws ClassCastException.
     */
    override fun map(input: Any): String {
        return this.map((input as Number).toInt())
    }

    fun map(input: Int): String {
        return input.toString()
    }
}
