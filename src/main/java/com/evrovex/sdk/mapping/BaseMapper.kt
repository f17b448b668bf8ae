package com.evrovex.sdk.mapping

import com.evrovex.sdk.foundation.container.Container

/**
 * The Base Mapper that defines the functionality and the behavior of all the
 * mappers.
 *
 * @tparam In the input object
 * @tparam Out the out object
 */
abstract class BaseMapper<In, Out>(val container: Container) {
    /**
     * Stores the output object.
     */
    var output: Out? = null
        /**
         * Only BaseMapper itself can assign this; the mappers shown here hand back their result
         * from map instead of storing it.
         */
        private set

    /**
     * Maps the data from the `In` object to the `Out` object.
     *
     * @param input value to map from
     */
    abstract fun map(input: In):Out
}
