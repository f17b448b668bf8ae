/*
 * Converts a credit boost installment into a dashboard badge by turning its timestamps into
 * month/year strings.
 */
package it.hype.core.model.vo.dashboard

import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.creditboost.Installment
import java.text.SimpleDateFormat

fun Installment.toCreditBoostBadge(): CreditBoostBadge {
    // Progress as current over maximum, so 3 and 12 give "3/12".
    val installmentRate = "$ninstalment/$nmaxInstalment"
    // The 'Z' is a quoted literal, so parsing uses the formatter's default time zone.
    val originalFmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", hypeLocale)
    val monthYearFmt = SimpleDateFormat("MM/yy", hypeLocale)
    val monthYearHypenYearFmt = SimpleDateFormat("MM/yyyy", hypeLocale)
    // Either date being null throws here, and text that does not match the pattern makes parse
    // throw.
    val endLoanDate = originalFmt.parse(endLoanDate!!)
    val nextInstalmentDate = originalFmt.parse(nextInstalmentDate!!)
    return CreditBoostBadge(
        totalInstallmentAmount = amount?.toDouble() ?: 0.0,
        rate = installmentRate,
        expiringDate = nextInstalmentDate?.let { monthYearFmt.format(it) } ?: "",
        expiringFinalDate = endLoanDate?.let { monthYearHypenYearFmt.format(it) } ?: ""
    )
}
