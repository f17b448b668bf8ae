/*
 * Shows a currency amount next to an optional symbol, both inflated from one layout, and reads the
 * amount back as a BigDecimal. The init block binds the two text views and then passes the XML
 * attributes through setAmount and setSymbol, so the views must be bound before those calls. Text
 * colors depend on whether an amount is present and, when one is, on the host Activity's theme.
 */
package it.hype.components.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.hype.components.R
import java.math.BigDecimal

@SuppressLint("CustomViewStyleable")
class CurrencyOutputText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private lateinit var amountTv: HypeTextView
    private lateinit var symbolTv: HypeTextView

    init {
        // The layout is inflated and the views bound only when attributes are given. If the view
        // is built from code without them, both views stay unset and every method here fails on
        // access.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CurrencyText)
            LayoutInflater.from(context).inflate(R.layout.layout_currency_output_text, this, true)

            amountTv = findViewById(R.id.currency_amount_text)
            symbolTv = findViewById(R.id.currency_symbol)

            setAmount(a.getString(R.styleable.CurrencyText_currencyText), a.getBoolean(R.styleable.CurrencyText_currencyIsBitcoin, false))

            a.getString(R.styleable.CurrencyText_currencySymbol)?.let { setSymbol(it) }
            a.recycle()
        }
    }

    fun amountTvVisibility(boolean: Boolean) {
        amountTv.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    /**
     * The text is parsed only when it is entirely digits, an optional separator and more digits.
     * For example, "12,50" is rewritten as "12.50" and returns 12.50. Empty text, other text and
     * zero all return ZERO.
     */
    fun getAmountValue() = if (amountTv.text.matches(regex)) {
        val amount = amountTv.text.toString().replace(regex, "$1.$3").toBigDecimal()
        if (amount > BigDecimal.ZERO) amount
        else BigDecimal.ZERO
    } else BigDecimal.ZERO

    /**
     * Blank input clears the text, shows a zero hint and gives the symbol a muted color. Otherwise
     * the context must be an Activity, whose theme picks white or black for both views.
     */
    fun setAmount(value: String? = null, isBtc: Boolean = false) {
        if (value.isNullOrBlank()) {
            amountTv.text = ""
            amountTv.hint = context.getString(if (isBtc) R.string.s0_0 else R.string.s0_00)
            symbolTv.setTextColor(ContextCompat.getColor(context, R.color.stone_light))
        } else {
            amountTv.text = value
            amountTv.setTextColor(ContextCompat.getColor(context, if ((context as Activity).isDarkTheme()) R.color.white else R.color.black))
            symbolTv.setTextColor(ContextCompat.getColor(context, if ((context as Activity).isDarkTheme()) R.color.white else R.color.black))
        }
    }

    /**
     * A blank symbol is ignored, so the symbol's visibility and text stay as they were.
     */
    fun setSymbol(symbol: String? = null) {
        if (!symbol.isNullOrBlank()) {
            symbolTv.visibility = View.VISIBLE
            symbolTv.text = symbol
        }
    }

    companion object {
        private val regex = "^([0-9]+)([.|,]?)([0-9]*)".toRegex()
    }
}
