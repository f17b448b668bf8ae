/*
 * Helpers for views and display strings: two-colour amount spans, a medium tab typeface, currency
 * strings normalised from several formats, styled-attribute reading, night-mode checks and a
 * visibility set across the constraint sets of a parent MotionLayout. The functions share no
 * state; amountSpanned delegates to bitcoinAmountSpanned, and queryStringTheme uses the Activity
 * overload of isDarkTheme.
 */
package it.hype.app.components

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleableRes
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.tabs.TabLayout
import it.hype.app.R
import it.hype.app.util.getColorFromAttr
import it.hype.components.views.FontUtil
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.util.toAmountDouble

/**
 * Appends a space and symChar when the symbol is absent. It then gives amountColor to all but the
 * last symChar.length characters and valutaColor to those last characters. With the default
 * symbol, "0,5" becomes "0,5 €" (length 5): range 0..4, space included, takes amountColor and 4..5
 * takes valutaColor.
 */
fun String.bitcoinAmountSpanned(
    context: Context,
    @AttrRes amountColor: Int = R.attr.blackText,
    @AttrRes valutaColor: Int = R.attr.blackText,
    symChar: String = "€") = SpannableStringBuilder().apply {
    var amountValue = this@bitcoinAmountSpanned
    if (!amountValue.contains(symChar)) {
        amountValue += " $symChar"
    }
    append(amountValue)
    setSpan(
        ForegroundColorSpan(getColorFromAttr(amountColor,context)),
        0,
        length - symChar.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setSpan(
        ForegroundColorSpan(getColorFromAttr(valutaColor, context)),
        length - symChar.length,
        length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * A euro amount in one colour: " €" is appended when missing, e.g. "12,50" becomes "12,50 €".
 */
fun String.amountSpanned(context: Context, @AttrRes amountColor: Int = R.attr.blackText) =
    bitcoinAmountSpanned(context, amountColor, amountColor)

/**
 * Treats the first child as the tab strip and each of its children as a tab, and gives every
 * direct TextView of a tab the MEDIUM typeface. The casts throw if either level is not a
 * ViewGroup, and deeper TextViews are left unchanged.
 */
@SuppressLint("RestrictedApi")
fun TabLayout.changeTabsFont(context: Context) {
    val vg = getChildAt(0) as ViewGroup
    for (j in 0 until vg.childCount) {
        val vgTab = vg.getChildAt(j) as ViewGroup
        for (i in 0 until vgTab.childCount) {
            val tabViewChild = vgTab.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM)
            }
        }
    }
}

fun String.formatCurrencyMultiSource(): String {
    // Whitespace (the no-break space too), €, $ and & are removed before matching, so "€ 1 234.50" is tested as "1234.50".
    val currencyValue = this.replace("[\\s\u00a0€$&]".toRegex(), "")
    return if (currencyValue.matches("\\d+\\.\\d{1,2}".toRegex())) {
        currencyValue.toDouble().formatCurrency()
    } else if (currencyValue.matches("[-\\d.]+,*\\d*".toRegex())) {
        currencyValue.toAmountDouble().formatCurrency()
    } else if (currencyValue == "--") {
        "-- €"
    } else {
        val alternativeValue: Double = currencyValue.toDoubleOrNull() ?: 0.0
        alternativeValue.formatCurrency()
    }
}

/**
 * Runs setAction on the TypedArray and recycles it right after, so the action must not keep it.
 * With a null set nothing is read and setAction is not called.
 */
fun Context.getStyledAttrs(set: AttributeSet?, @StyleableRes stylable: IntArray, setAction: TypedArray.() -> Unit) {
    set?.let {
        obtainStyledAttributes(it, stylable).apply {
            setAction()
            recycle()
        }
    }
}

fun isDarkTheme(activity: Activity): Boolean {
    // The mask keeps only the night bits, so an undefined night mode counts as not dark.
    return activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun queryStringTheme(activity: Activity): String {
    return if (isDarkTheme(activity)) "dark" else "light"
}

fun View.setVisibilityInMotionLayout(state: Int) {
    try {
        // Every constraint set gets the new visibility, not just the current one, so the value
        // holds whichever set the layout applies later.
        val motionLayout = (this.parent as MotionLayout)
        for (id in motionLayout.constraintSetIds) {
            motionLayout.getConstraintSet(id)?.apply {
                setVisibility(this@setVisibilityInMotionLayout.id, state)
                applyTo(motionLayout)
            }
        }
    } catch (e: Exception) {
        // Errors are ignored, e.g. when the parent is not a MotionLayout
    }
}

fun isDarkTheme(context: Context): Boolean {
    return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
