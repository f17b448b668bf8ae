/*
 * Pairs an optional name and image URI with a required placeholder drawable.
 */
package it.hype.core.model.vo.p2b

import android.graphics.drawable.Drawable

data class UtilOwnImage(
    val name: String? = null,
    val imageUri: String? = null,
    val drawablePlaceHolder: Drawable
)
