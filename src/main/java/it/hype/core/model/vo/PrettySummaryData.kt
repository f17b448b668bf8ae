/*
 * Holds display-ready strings for a payment summary; only cardName may be null.
 */
package it.hype.core.model.vo

data class PrettySummaryData(
    val amount: String,
    val prettyAmount: String,
    val maskedPan: String,
    val prettyFee: String,
    val cardName: String? = null,
    val prettyTotal: String,
)
