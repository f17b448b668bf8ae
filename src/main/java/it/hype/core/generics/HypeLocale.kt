/*
 * Exposes the Italian locale used across formatting, plus a Java-friendly getter.
 */
package it.hype.core.generics

import java.util.Locale

val hypeLocale: Locale
    get() = Locale.ITALY

@JvmName("hypeLocaleOf")
fun getHypeLocale(): Locale = hypeLocale
