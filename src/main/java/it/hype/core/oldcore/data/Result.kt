/*
 * Holds a single value, a list or an exception; reduce just hands this Result to the given
 * function so steps can be chained.
 */
package it.hype.core.oldcore.data

class Result<T>(
        result: T? = null,
        resultList: List<T?>? = null,
        val exception: Exception? = null
) : Bundle<T?>(result, resultList) {

    fun <S> reduce(resultPredicate: (Result<T>) -> Result<S>): Result<S> = resultPredicate(this)

    override fun toString(): String {
        return "{result: $result, resultList: $resultList, exception: ${exception ?: "null"}}"
    }
}
