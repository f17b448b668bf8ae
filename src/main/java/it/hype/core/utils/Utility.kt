/*
 * Provides string validators for Italian tax codes, VAT numbers, emails and phone numbers, plus
 * locale-aware decimal formatting and package-info helpers that read the Context from Koin. isBiz
 * decides whether the running app is the business build, and getVersionNameCompat uses that answer
 * to pick which package's version name to read.
 */
package it.hype.core.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Patterns
import it.hype.core.generics.getHypeLocale
import org.koin.java.KoinJavaComponent.getKoin

/**
 * A new Regex is compiled on every call, from the pattern below.
 */
fun String.checkCodiceFiscale() = codFizRegex.toRegex().matches(this)
fun String.checkEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()
fun String.checkValidMobileNumber() = Patterns.PHONE.matcher(this).matches()
fun String.checkPartitaIva() = pIvaRegex.toRegex().matches(this)
fun String.checkItalianPhoneNumber() = italianPhoneRegex.toRegex().matches(this)

/**
 * For example, 3.14159 with decimals 2 gives "3.14", with the decimal separator taken from the
 * locale returned by getHypeLocale.
 */
fun <N : Number> N.formatWithDecimal(decimals: Int = 2): String =
    String.format(getHypeLocale(), "%.${decimals}f", this.toDouble())

/**
 * Six letters, two digits, a letter, two digits, a letter, three digits, a letter: 16 characters,
 * either case.
 */
private const val codFizRegex = "^[a-zA-Z]{6}\\d{2}[a-zA-Z]\\d{2}[a-zA-Z]\\d{3}[a-zA-Z]$"
private const val pIvaRegex = "^\\d{11}$"
/**
 * Accepts an optional +39, 0039, (+39) or (0039) prefix, then a mobile number starting with 3
 * followed by spaced 3+3-4 digits or 6-7 unbroken digits. For example, "+39 347 123 4567" matches.
 */
private const val italianPhoneRegex = "^(\\((00|\\+)39\\)|(00|\\+)39)?(\\s)?(3\\d{2})(\\s?\\d{3}\\s?\\d{3,4}|\\d{6,7})\\s?$"

fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, 0)
    }

fun getVersionNameCompat(): String {
    val context = getKoin().get<Context>()
    return context
        .packageManager
        .getPackageInfoCompat(if (isBiz()) "it.hype.business" else "it.hype.app")
        .versionName
}

/**
 * The result is true only when the app's own package name contains "business".
 */
fun isBiz(): Boolean {
    val context = getKoin().get<Context>()
    return context
        .packageManager
        .getPackageInfoCompat(context.packageName)
        .packageName
        .contains("business")
}

/**
 * Cleaner let if |T1| and |T2| are not null within the block.
 * Return |R|
 */
inline fun <T1: Any, T2: Any, R: Any> let2(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    // A null result means either argument was null or the block itself returned null.
    return if (p1 != null && p2 != null) block(p1, p2) else null
}
