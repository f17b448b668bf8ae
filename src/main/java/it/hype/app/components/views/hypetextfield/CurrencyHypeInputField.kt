/*
 * Input field for currency amounts, built on HypeInputField. Its init treats the inflated text
 * view as a CurrencyEditText and attaches a CurrencyTextWatcher that clears the error whenever the
 * amount starts changing. It also limits keys to digits and separators. The watcher's amount backs
 * the amount property, and onAfterTextChanged passes that amount to callers along with the raw
 * text.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import it.hype.app.R
import it.hype.app.components.extra.CurrencyTextWatcher
import it.hype.app.components.extra.addCurrencyTextWatcher as addCurrencyTextWatcherHelper
import it.hype.app.components.views.hypetextfield.onAfterTextChanged as onAfterTextChangedHelper
import it.hype.components.views.CurrencyEditText

class CurrencyHypeInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    HypeInputField(context, attrs, defStyleAttr) {

    private var sumTextWatcher: CurrencyTextWatcher

    init {
        // The layout returned by getLayoutToInflate must provide a CurrencyEditText, or this cast
        // throws ClassCastException.
        textET = textET as CurrencyEditText
        limitChar = -1
        sumTextWatcher = object : CurrencyTextWatcher(textET!!) {
            override fun afterAmountChanged(s: Editable) {
            }

            override fun beforeAmountChanged(charSequence: CharSequence, startIndex: Int, afterIndex: Int, next: Int) {
                error = ""
            }
        }
        textET?.addTextChangedListener(sumTextWatcher)
        textET?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Both dot and comma are accepted as decimal separators.
        textET?.keyListener = DigitsKeyListener.getInstance("0123456789.,")

    }


    override fun getLayoutToInflate(hasPadding: Boolean): Int {
        return if (hasPadding) {
            R.layout.layout_hype_currency_input_field
        } else R.layout.layout_hype_currency_input_field_no_padding


    }

    override fun getCenteredLayout(hasPadding: Boolean) = R.layout.centered_layout_input_currency

    val amount: String
        get() = sumTextWatcher.amount

    /**
     * Registers an extra watcher on the text view, separate from the internal one that backs
     * amount.
     */
    fun addCurrencyTextWatcher(
        beforeCurrencyChangedAction: (CurrencyTextWatcher, CharSequence?, start: Int, count: Int, after: Int) -> Unit = { _, _, _, _, _ -> },
        afterCurrencyChangedAction: (CurrencyTextWatcher, Editable?) -> Unit = { _, _ -> }
    ) {
        textET?.addCurrencyTextWatcherHelper(beforeCurrencyChangedAction, afterCurrencyChangedAction)
    }

    fun onAfterTextChanged(afterTextChangedAction: (text: String, amount: String) -> Unit) {
        textET?.onAfterTextChangedHelper {
            // amount is read when the callback fires, not captured when the callback is
            // registered.
            afterTextChangedAction.invoke(it, amount)
        }
    }
}
