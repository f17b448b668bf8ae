/*
 * Single-method callback that receives a Result typed over Output and Throwable.
 */
package com.evrovex.sdk.foundation.operations

import com.evrovex.sdk.models.shared.Result

fun interface ServiceCompletion<Output> {
    fun result(t: Result<Output, Throwable>)
}
