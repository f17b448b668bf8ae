/*
 * Wraps a currency input with title, helper and error lines in one view, and exposes the amount as
 * a number parsed from the typed text and written back formatted. Error and helper each show their
 * own line and hide the other, so the one set last is the one visible. The change watcher and the
 * reformatting on focus loss are attached only when the view is inflated with attributes.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.app.databinding.NewLayoutHypeCurrencyBinding
import it.hype.core.utils.formatWithDecimal
import java.math.BigDecimal

class HypeAmountEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: NewLayoutHypeCurrencyBinding =
        NewLayoutHypeCurrencyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getter ignores the backing field and parses the text on every read, treating commas as
     * dots: "12,50" gives 12.50, while empty or non-numeric text makes the constructor throw and
     * yields zero.
     */
    var amount: BigDecimal = BigDecimal.ZERO
        get() = runCatching {
            BigDecimal(binding.currencyAmountInput.text.toString().replace(",", "."))
        }.getOrDefault(BigDecimal.ZERO)
        set(value) {
            // Changing the text runs the input's text watchers, so setting an amount also fires
            // the change callbacks.
            binding.currencyAmountInput.setText(
                value.formatWithDecimal()
            )
            field = value
        }

    var error: String
        // The shown error, which the input's watcher clears on each change
        get() = binding.currencyAmountError.text.toString()
        set(value) {
            binding.currencyAmountHelper.visibility = View.GONE
            binding.currencyAmountError.visibility = View.VISIBLE
            binding.currencyAmountError.text = value
        }

    var helper: String = ""
        set(value) {
            binding.currencyAmountHelper.visibility = View.VISIBLE
            binding.currencyAmountError.visibility = View.GONE
            binding.currencyAmountHelper.text = value
            field = value
        }

    /**
     * This is initialised before the watcher below, which receives this resource value; the init
     * block runs later, so an attribute hint reaches only the input's own hint.
     */
    var hint: String = context.getString(R.string.hint_euro)
    var title: String = ""
        set(value) {
            binding.currencyAmountTitle.text = value
            field = value
        }

    override fun clearFocus() {
        super.clearFocus()
        binding.currencyAmountInput.clearFocus()
    }

    /**
     * This is declared before init so that it exists when init registers it; a true isGettingValue
     * shows the currency symbol and a false one hides it.
     */
    private val moneyTextWatcher = MoneyTextWatcher(binding.currencyAmountInput, hint) { isGettingValue ->
        binding.currencyAmountError.text = ""
        binding.currencyAmountSymbol.visibility = if (isGettingValue)
            VISIBLE else GONE
    }

    fun setOnAfterAmountChanged(onAfterTextChanged: (HypeAmountEditText) -> Unit) {
        // Each call replaces the earlier callback, so only the last one runs, and it receives this
        // view rather than the inner input.
        moneyTextWatcher.onAfterTextChanged = { onAfterTextChanged(this) }
    }

    fun disableEdit(function: ((View) -> Unit)? = null) {
        // Without focus the input can't be typed into, yet clicks still arrive; a null function
        // makes clicks do nothing.
        binding.currencyAmountInput.isFocusable = false
        binding.currencyAmountInput.isClickable = true
        binding.currencyAmountInput.setOnClickListener {
            function?.invoke(it)
        }
    }

    init {
        val styleable = R.styleable.HypeAmountEditText
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, styleable)

            // The title attribute sets the title; the hint attribute, when set, overrides the hint.
            binding.currencyAmountTitle.text = a.getString(R.styleable.HypeAmountEditText_title)
            a.getString(R.styleable.HypeAmountEditText_hint)?.let {
                hint = it
            }
            binding.currencyAmountInput.hint = hint


            binding.currencyAmountInput.addTextChangedListener(moneyTextWatcher)
            binding.currencyAmountInput.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Re-applies the parsed amount so the text gets formatted
                    amount = amount
                }
            }

            a.recycle()
        }
    }
}
