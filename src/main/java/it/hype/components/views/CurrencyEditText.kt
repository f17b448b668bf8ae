package it.hype.components.views

import android.content.Context
import android.util.AttributeSet

/**
 * The text field of the currency inputs (CurrencyHypeInputField), which format the amount typed
 * into it; a [HypeEditText] with the Hype font.
 */
class CurrencyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HypeEditText(context, attrs)
