/*
 * Holds a dialog's title and description; either button label may be omitted and defaults to null.
 */
package it.hype.core.model.vo.cashback

data class CashbackDialog constructor(
    val title: String,
    val description: String,
    val positiveButton: String? = null,
    val negativeButton: String? = null,
)
