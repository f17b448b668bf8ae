/*
 * Single-method callback that receives a value of type V through success.
 */
package com.evrovex.sdk.foundation.operations

fun interface ValueAnalysis<V> {
    fun success(value: V)
}
