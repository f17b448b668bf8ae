/*
 * Fetches a fee of the given type from the system endpoint and returns it as a string.
 */
package it.hype.app.util

import it.hype.core.oldcore.data.core.HypeDataManager

fun getSystemFee(
    type: EnumFeeType,
    value: String? = null
): String {
    // A value of "10" appends ?amount=10; a null value adds no query.
    val result = HypeDataManager.get(
        "/system/fee/${type.nameType}${if (value != null) "?amount=$value" else ""}",
        FeeBean::class.java
    )
    // Errors are rethrown to the caller.
    if (result.exception != null) throw result.exception!!
    return result.result!!.fee.toString()
}
