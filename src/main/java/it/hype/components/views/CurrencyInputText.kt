/*
 * Provides an amount field with a currency symbol that rewrites typed amounts to use a comma as
 * the decimal separator, and greys out the symbol and text while the field is empty. Attributes
 * read at construction set the text size, symbol, initial text and the bitcoin flag, which picks
 * the hint. A TextWatcher reformats each edit, detaching itself while it writes so its own setText
 * does not re-enter, then passes the text to the callback given through onAfterTextChanged.
 * setAmount writes with the watcher detached, while setAmountAndListen writes through it.
 */
package it.hype.components.views

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.hype.components.R
import java.math.BigDecimal

class CurrencyInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var amountEt: HypeEditText
    private lateinit var symbolTv: HypeTextView
    /**
     * Called after every watcher pass; init gives it an empty default before the watcher is
     * attached.
     */
    private lateinit var extraAction: ((Editable?) -> Unit)
    private var isBitcoin: Boolean = false

    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Detached during the rewrite; otherwise the setText below would call this method
            // again recursively.
            amountEt.removeTextChangedListener(this)
            if (s != null && s.matches(regex)) {
                // Example: "12.5" gives separator "," and text "12,5", while "12" has no group 2
                // and stays "12" with no trailing comma.
                val separator = if (s.replace(regex, "$2").isNotEmpty()) "," else ""
                amountEt.setText(s.replace(regex, "$1$separator$3"))
                amountEt.setSelection(s.length)
                amountEt.hint = null
                setSymbolColor(true)
            } else {
                // Text that does not fully match the pattern, including empty text, is cleared and
                // the hint is shown.
                setHint()
            }
            extraAction(s)
            amountEt.addTextChangedListener(this)
        }
    }

    init {
        // The layout, views and callback are set up only here, so the other methods need the view
        // to be built with attributes.
        if (attrs != null) {
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CurrencyText, 0, 0)

            LayoutInflater.from(context)
                .inflate(R.layout.layout_currency_input_text, this, true)

            amountEt = findViewById(R.id.currency_amount_text)

            symbolTv = findViewById(R.id.currency_symbol)

            val textSize = a.getDimension(
                R.styleable.CurrencyText_currencyTextSize,
                16.toSp()
            )

            amountEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            symbolTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            a.getString(R.styleable.CurrencyText_currencySymbol)?.let {
                setSymbol(it)
            }
            onAfterTextChanged()

            val initialText = a.getString(R.styleable.CurrencyText_currencyText)
            isBitcoin= a.getBoolean(R.styleable.CurrencyText_currencyIsBitcoin, false)

            a.recycle()
            setHint()
            amountEt.addTextChangedListener(textWatcher)
            // Set after the watcher is attached, so the initial text is formatted and coloured
            // like typed input.
            amountEt.setText(initialText)

        }
    }

    /**
     * Grey when inactive, otherwise white or black depending on the theme; the cast requires the
     * view's context to be an Activity.
     */
    private fun setSymbolColor(active: Boolean) {
        symbolTv.setTextColor(
            ContextCompat.getColor(
                context,
                if (!active) {
                    R.color.stone_light
                } else if ((context as Activity).isDarkTheme()) {
                    R.color.white
                } else {
                    R.color.black
                }
            )
        )
        amountEt.setTextColor(
            ContextCompat.getColor(
                context,
                if (!active) {
                    R.color.stone_light
                } else if ((context as Activity).isDarkTheme()) {
                    R.color.white
                } else {
                    R.color.black
                }
            )
        )
    }

    private fun <T : Number> T.toSp(): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), resources.displayMetrics)

    fun getAmountValue(): BigDecimal {

        // Example: "12,50" becomes "12.50" and returns 12.50; "0", or text that does not match,
        // returns zero.
        if (!amountEt.text.matches(regex)) {
            return BigDecimal.ZERO
        }

        val amount = BigDecimal(amountEt.text.toString().replace(regex, "$1.$3"))

        return if (amount > BigDecimal.ZERO) {
            amount
        } else {
            BigDecimal.ZERO
        }
    }

    fun onAfterTextChanged(action: ((Editable?) -> Unit) = {}
    ) {
        this.extraAction = action
    }

    /**
     * Writes with the watcher detached, so no callback fires. Example: "12.5" becomes "12,5" and
     * "12" becomes "12,00"; blank input leaves the text unchanged but greys it.
     */
    fun setAmount(amount: String? = null, isBitcoin: Boolean = false) {
        this.isBitcoin = isBitcoin
        amountEt.removeTextChangedListener(textWatcher)
        setSymbolColor(amount != null && !amount.isBlank())
        if (amount != null && !amount.isBlank()) {
            val decimal = amount.replace(regex, "$3")
            val integer = amount.replace(regex, "$1")
            amountEt.setText(
                integer + if (decimal.isBlank()) {
                    ",00"
                } else {
                    "," + decimal
                }
            )
        }
        amountEt.addTextChangedListener(textWatcher)
    }

    fun setAmountAndListen(amount: String? = null) {
        // Only amounts that parse to a positive number are written; the watcher stays attached, so
        // it reformats the text and calls the callback.
        val active = amount != null && !amount.isBlank() && (amount.toDoubleOrNull() ?: 0.0) > 0.0
        setSymbolColor(active)
        if (active) {
            amountEt.setText(amount?.replace(regex, "$1,$3"))
        }
    }

    fun setEnable(active: Boolean) {
        // TYPE_NULL stops the soft keyboard from entering text.
        amountEt.inputType = if (active) InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_NULL
        amountEt.isClickable = active
        amountEt.isFocusable = active
        amountEt.isEnabled = active
    }

    fun setHint(isBitcoin : Boolean? = null) {
        // Null keeps the current flag; the text is always cleared.
        if (isBitcoin != null) {
            this.isBitcoin = isBitcoin
        }
        amountEt.hint = context.getString(if (this.isBitcoin) R.string.s0_0 else R.string.s0_00)
        amountEt.setText("")
        setSymbolColor(false)
    }

    fun setSymbol(symbol: String) {
        symbolTv.text = symbol
    }

    companion object {
        /**
         * Group 1 takes the integer digits, group 2 one optional separator character, and group 3
         * the fraction digits.
         */
        private val regex = Regex("^([0-9]+)([.|,]?)([0-9]*)")
    }
}
