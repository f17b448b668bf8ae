/*
 * Read-only currency field on top of HypeOutputField that always uses the central big layout, adds
 * a bottom padding from XML to its text view, and shows an amount passed through getSum with
 * hypeLocale and then formatCurrencyMultiSource. The text color comes from a theme attribute.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.app.R
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.toDp
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale

@StabilityInferred(parameters = 0)
class HypeCurrencyOutputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HypeOutputField(context, attrs, defStyleAttr) {

    init {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.HypeCurrencyOutputField)

            // bottom padding
            val bottomPadding: Float = typedArray.getDimension(
                0,
                24.toDp()
            )

            // Only the bottom padding is replaced, and only when XML attributes are given. The
            // other three sides keep their current values, and the bottom defaults to 24 converted
            // by toDp.
            textTV?.setPadding(
                textTV?.paddingLeft ?: 0,
                textTV?.paddingTop ?: 0,
                textTV?.paddingRight ?: 0,
                bottomPadding.toInt()
            )

            typedArray.recycle()
        }
    }

    fun setAmount(hypeModel: String?) {
        textTV?.let { textView ->
            hypeModel?.let {
                var stringResult = "0 €"
                // A null amount leaves the text untouched. If getSum throws, the fallback "0 €" is
                // formatted and shown instead.
                try {
                    stringResult = getSum(it, hypeLocale)
                } catch (e: Exception) {
                }
                textView.text = stringResult.formatCurrencyMultiSource()
            }
        }
    }

    fun setColor(attr: Int) {
        textTV?.setTextColor(getColorFromAttr(attr, context))
    }

    /**
     * The same layout is returned whatever index or hasIcon are.
     */
    override fun getLayout(index: Int, hasIcon: Boolean) =
        R.layout.layout_hype_input_field_central_big
}
