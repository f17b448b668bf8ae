/*
 * Maps the font ids that views read from XML attributes to Gordita font asset files, and loads
 * those files as Typefaces.
 */
package it.hype.components.views

import android.content.Context
import android.graphics.Typeface

object FontUtil {

    enum class FontType(val fontType: String, val id: Int) {
        BLACK("gordita-black.otf", 0),
        BLACK_ITALIC("gordita-blackitalic.otf", 1),
        BOLD("gordita-bold.otf", 2),
        BOLD_ITALIC("gordita-bolditalic.otf", 3),
        LIGHT("gordita-light.otf", 4),
        LIGHT_ITALIC("gordita-lightitalic.otf", 5),
        MEDIUM("gordita-medium.otf", 6),
        MEDIUM_ITALIC("gordita-mediumitalic.otf", 7),
        REGULAR("gordita-regular.otf", 8),
        REGULAR_ITALIC("gordita-regularitalic.otf", 9),
        THIN("gordita-thin.otf", 10),
        THIN_ITALIC("gordita-thinitalic.otf", 11),
        ULTRA("gordita-ultra.otf", 12),
        ULTRA_ITALIC("gordita-ultraitalic.otf", 13);

        companion object {
            /**
             * Unknown ids fall back to REGULAR. For example, fromId(2) gives BOLD
             * ("gordita-bold.otf"), while fromId(99) gives REGULAR.
             */
            fun fromId(id: Int): FontType {
                return values().firstOrNull { it.id == id } ?: REGULAR
            }
        }
    }

    fun getFont(type: FontType?) = type?.fontType ?: FontType.REGULAR.fontType

    /**
     * Creates a new Typeface from the assets on every call, and a null type loads the regular
     * font.
     */
    fun getTypeFace(context: Context, type: FontType?) = getFont(type).let { Typeface.createFromAsset(context.assets, it) }
}
