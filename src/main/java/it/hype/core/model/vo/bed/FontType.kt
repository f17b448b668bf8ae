/*
 * Pairs a typeface with the integer size that FontStyle.get assigns.
 */
package it.hype.core.model.vo.bed

import android.graphics.Typeface

data class FontType(
	val font: Typeface,
	val size: Int
)
