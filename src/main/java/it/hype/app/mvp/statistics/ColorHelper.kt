/*
 * Resolves the colors for debit and credit amounts from resources, reading each one lazily on
 * first use and caching it per instance.
 */
package it.hype.app.mvp.statistics

import android.content.Context
import androidx.core.content.ContextCompat
import it.hype.app.R

class ColorHelper private constructor(val context: Context) {
    companion object {
        fun get(context: Context) = ColorHelper(context)
    }

    private val red by lazy { ContextCompat.getColor(context, R.color.stone_lightest) }
    private val green by lazy { ContextCompat.getColor(context, R.color.stone_lightest) }

    /**
     * Defaults to debit.
     */
    fun getAmountColor(debit: Boolean = true) = if (debit) red else green
}
