/*
 * Decodes hex digit pairs into characters, so "4142" gives "AB".
 */
@file:JvmName("UserCardServicesKt")

package it.hype.core.oldcore.multihypeservices

internal fun hexToASCII(hex: String): String {
    val output = StringBuilder("")
    var i = 0
    while (i < hex.length) {
        // An odd length makes the last substring throw.
        val str = hex.substring(i, i + 2)
        output.append(str.toInt(16).toChar())
        i += 2
    }
    return output.toString()
}
