/*
 * Builds round initials avatars: getTextDrawable takes up to two leading initials from
 * space-separated text, uppercases them and draws them as a TextDrawable in the medium font, with
 * default size, colors and font size; the Context extension only overrides the two colors.
 */
package it.hype.app.util

import android.content.Context
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.components.views.FontUtil
import java.util.Locale

@JvmOverloads
fun getTextDrawable(
    context: Context,
    text: String?,
    size: Int = 40, fontSize: Int = 12,
    textColor: Int = ContextCompat.getColor(
        context,
        R.color.spyro_blue
    ),
    backgroundColor: Int = getColorFromAttr(
        R.attr.spyroAlpha20Background,
        context
    )
): TextDrawable {
    val nameToImpose = text?.split(" ".toRegex())?.toTypedArray() ?: arrayOf()
    val imposedName =
        if (nameToImpose.firstOrNull()?.isNotEmpty() == true) {
            when {
                // E.g. "alpha beta gamma" gives AB, while "alpha  beta" has an empty second word
                // from the double space, so only A.
                nameToImpose.size >= 2 ->
                    nameToImpose[0][0].toString() + (nameToImpose[1].getOrNull(0) ?: "")
                nameToImpose.size == 1 ->
                    nameToImpose[0][0].toString()
                else -> ""
            }
        } else ""

    val imposedNameUpperCase = imposedName.uppercase(Locale.ROOT)
    val textDrawable = TextDrawable(
        context,
        imposedNameUpperCase,
        size,
        size,
        fontSize,
        false,
        0f,
        0f,
        backgroundColor,
        FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
        TextDrawable.Companion.ShapeType.ROUND,
        textColor,
        false
    )

    return textDrawable
}

@JvmName("textDrawableOf")
fun Context.getTextDrawable(text: String?, foreGroundColor: Int, backGroundColor: Int): TextDrawable =
    getTextDrawable(this, text, textColor = foreGroundColor, backgroundColor = backGroundColor)
