/*
 * String helpers for parsing dates, comparing prefixes, taking tails, turning hex text into an
 * Android color int, signed number formatting and random alphanumeric keys.
 */
package it.hype.core.model.util

import android.graphics.Color
import it.hype.core.generics.hypeLocale
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

fun String.parseDate(pattern: String): Date = SimpleDateFormat(pattern, hypeLocale).parse(this) ?: Date()

/**
 * How many leading characters this string shares with [other]: "https://a.example/x" and
 * "https://a.example/y" share 18.
 */
fun String.startEqualTo(other: String): Int = commonPrefixWith(other).length

/**
 * "abcdef".last(2) gives "ef". If n is larger than the length, slicing throws and the result is
 * "".
 */
fun String.last(n: Int): String = try {
    this.slice(this.length - n until this.length)
} catch (_: Exception) {
    ""
}

fun String.parseHexColor(): String = if (!this.startsWith("#")) "#$this" else this

/**
 * A "+" is added only for values above zero. Output has two decimals and grouping per hypeLocale.
 */
fun <T : Number> T?.toSignedString(): String = String.format(hypeLocale, if((this?.toDouble() ?: 0.0) > 0) "%+0,3.2f" else "%0,3.2f", this?.toDouble())

/**
 * Draws keySize characters independently from the 62 letters and digits. A keySize of 0 gives "".
 */
fun randomKey(keySize: Int = 12): String =
    (('a'..'z') + ('A'..'Z') + ('0'..'9'))
        .let { chars -> (1..keySize).map { Random.nextInt(0, chars.size) }.map { chars[it] } }
        .joinToString("")

/**
 * Color.parseColor throws IllegalArgumentException on text it cannot parse.
 */
fun String.toColor(): Int = Color.parseColor(parseHexColor())
