/*
 * Single-method callback that receives a Throwable of type E.
 */
package com.evrovex.sdk.foundation.operations

fun interface ErrorAnalysis<E> where E : Throwable {
    fun error(value: E)
}
