package it.hype.app.components.extra

import android.text.Editable
import android.widget.EditText

/**
 * Adds a [CurrencyTextWatcher] to this EditText that runs the given actions.
 * @param beforeCurrencyChangedAction function to be executed before the text changes.
 * @param afterCurrencyChangedAction function to be executed after the text has changed.
 */
fun EditText.addCurrencyTextWatcher(
    beforeCurrencyChangedAction: (
        watcher: CurrencyTextWatcher,
        charSequence: CharSequence,
        startIndex: Int,
        afterIndex: Int,
        next: Int,
    ) -> Unit = { _, _, _, _, _ -> },
    afterCurrencyChangedAction: (watcher: CurrencyTextWatcher, s: Editable) -> Unit = { _, _ -> },
) {
    // The anonymous watcher passes itself to both actions, so callers can read its amount and
    // flags.
    this.addTextChangedListener(
        object : CurrencyTextWatcher(this) {
            override fun beforeAmountChanged(
                charSequence: CharSequence,
                startIndex: Int,
                afterIndex: Int,
                next: Int,
            ) = beforeCurrencyChangedAction(this, charSequence, startIndex, afterIndex, next)

            override fun afterAmountChanged(s: Editable) = afterCurrencyChangedAction(this, s)
        },
    )
}

/**
 * Reads Italian-style input: points are grouping and the comma is decimal, so "1.234,56" becomes
 * "1234.56".
 */
internal fun CharSequence.getFormattedAmount() =
    this
        .replace(Regex("""\s*[^0-9.,]\s*"""), "")
        .replace(".", "") // Remove grouping separators
        .replace(",", ".") // Set the decimal point
        .twoDecimalCheck()

private fun String.twoDecimalCheck(): String {
    val chunks = this.split(Regex("""\."""))
    // Only one character is dropped, so "1.234" becomes "1.23". A fourth decimal would still leave
    // three.
    return if ((chunks.getOrNull(1)?.length ?: 0) > 2) {
        this.substring(0, this.length - 1)
    } else {
        this
    }
}
