/*
 * Plain holder pairing a button title with its CashbackDialog.
 */
package it.hype.core.model.vo.cashback

data class CashbackButton(
    val title: String,
    val dialog: CashbackDialog
)
