/*
 * Reformats an EditText as a currency amount on every edit. beforeTextChanged snapshots the old
 * text and notes whether a comma or point is being deleted. onTextChanged detaches the watcher,
 * normalises the new text, stores a plain numeric copy in amount, writes the formatted text back,
 * moves the cursor and re-attaches. Subclasses supply the before and after hooks: the before hook
 * runs ahead of the snapshot, and the after hook is reached through afterTextChanged.
 */
package it.hype.app.components.extra

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import it.hype.app.components.formatCurrencyMultiSource
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

abstract class CurrencyTextWatcher( // Private fields
    private val editText: EditText
) : TextWatcher {

    /**
     * Plain US-style number without grouping, written only by setBigDecimalAmount; it becomes "0"
     * when the field is cleared.
     */
    var amount: String = "0.0"

    /**
     * Text before the current edit, used to revert a rejected separator and to count grouping dots
     * for the cursor.
     */
    var currentAmountText: String = ""

    var isTypedComma: Boolean = false

    var isTypedPoint: Boolean = false

    /**
     * True when the character at the edit start is a comma and nothing replaces it, meaning a
     * comma is being deleted.
     */
    var isDeletedComma: Boolean = false

    var isDeletedPoint: Boolean = false

    /**
     * The "###.##" pattern keeps at most two fraction digits and no grouping, so "1234.5" stays
     * "1234.5"; null or unparsable input becomes zero, formatted as "0".
     */
    private fun setBigDecimalAmount(amount: String? = null) {
        val bigDecimal = amount?.toDoubleOrNull()?.let {
            BigDecimal(it)
        } ?: BigDecimal.ZERO
        val nf = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        nf.applyPattern("###.##")
        this.amount = nf.format(bigDecimal)
    }

    override fun afterTextChanged(charSequence: Editable) = afterAmountChanged(charSequence)

    /**
     * The hook runs before the snapshot, so it sees the flags from the previous edit.
     */
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        beforeAmountChanged(charSequence, i, i1, i2)
        currentAmountText = charSequence.toString()
        isDeletedComma =
            charSequence.length > 0 && charSequence.getOrNull(i) == ',' && i2 == 0
        isDeletedPoint =
            charSequence.length > 0 && charSequence.getOrNull(i) == '.' && i2 == 0
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // Detach while the text is rewritten, so setText does not call back into this watcher
        editText.removeTextChangedListener(this)

        // Text Pre-Parser
        var newText = charSequence
        val lastCharPoint =
            charSequence.length > 0 && (charSequence.getOrNull(i) == '.' || charSequence.getOrNull(i) == ',')
        // A single typed '.' or ',' is dropped by restoring the old text when the old text already
        // holds a comma.
        if (i2 == 1 && lastCharPoint && currentAmountText.contains(",")) {
            isTypedComma = currentAmountText.getOrNull(i) == ','
            isTypedPoint = currentAmountText.getOrNull(i) == '.'
            newText = currentAmountText
        } else {
            if (charSequence.endsWith(".0")) {
                isTypedComma = false
                isTypedPoint = false
                val str = charSequence.toString()
                // Removes every ".0" in the text, not just the trailing one.
                newText = Regex("""\.0""".trimIndent()).replace(str, "")
            } else {
                isTypedComma = false
                isTypedPoint = false
            }
        }
        // Text that does not parse as a Double is cleaned: "1.234,567" loses its grouping dot,
        // turns the comma into a point and is cut to "1234.56"; ",5" is first prefixed to "0,5",
        // giving "0.5".
        val amount = if (newText.toString().toDoubleOrNull() != null) {
            newText.toString()
        } else
            if (newText.startsWith(",")) {
                "0$newText".getFormattedAmount()
            } else {
                newText.getFormattedAmount()
            }

        val amountList = amount.toMutableList()
        var newTextFormatted = amount
        // After a comma is deleted, a point is reinserted two characters from the end, so "1234"
        // becomes "12.34".
        if (isDeletedComma && amountList.isNotEmpty() && amount.length - 2 > 0) {
            amountList.add(amount.length - 2, '.')
            newTextFormatted = amountList.joinToString("").replace("..", ".")
        }

        // Nothing left to format: clear the field and reset the amount
        if (newTextFormatted.isBlank()) {
            editText.setText("")
            setBigDecimalAmount()
            editText.addTextChangedListener(this)
            return
        } else {
            setBigDecimalAmount(newTextFormatted)
        }

        newTextFormatted = newTextFormatted.formatCurrencyMultiSource()

        // Read before setText, which moves the selection.
        val cursorPosition = editText.selectionStart
        editText.setText(newTextFormatted)

        // Text Post-Parser
        var newCursorPosition = cursorPosition
        if (currentAmountText.isNotEmpty()) {
            newCursorPosition =
                if (currentAmountText.length == newTextFormatted.length) {
                    if (newTextFormatted.startsWith("0") && cursorPosition == 0) {
                        cursorPosition + 1
                    } else {
                        if (i > newTextFormatted.indexOf(',')) {
                            cursorPosition - if (lastCharPoint) 1 else 0
                        } else {
                            if (isTypedComma || isTypedPoint || isDeletedComma || isDeletedPoint) {
                                cursorPosition
                            } else {
                                if (cursorPosition - 1 > 0) {
                                    cursorPosition - 1
                                } else {
                                    0
                                }
                            }
                        }
                    }
                } else {
                    var newDots = 0
                    for (element in newTextFormatted) {
                        if (element == '.') {
                            newDots++
                        }
                    }
                    var oldDots = 0
                    for (element in currentAmountText) {
                        if (element == '.') {
                            oldDots++
                        }
                    }
                    // When the length changed, the cursor shifts by the change in grouping dots,
                    // clamped at zero.
                    val newPosition = cursorPosition + newDots - oldDots
                    if (newPosition < 0) {
                        0
                    } else {
                        newPosition
                    }
                }
        }
        editText.setSelection(newCursorPosition)

        // Re-attaching is needed, or later edits would no longer be formatted.
        editText.addTextChangedListener(this)
    }

    protected abstract fun beforeAmountChanged(
        charSequence: CharSequence,
        startIndex: Int,
        afterIndex: Int,
        next: Int,
    )

    protected abstract fun afterAmountChanged(s: Editable)
}
