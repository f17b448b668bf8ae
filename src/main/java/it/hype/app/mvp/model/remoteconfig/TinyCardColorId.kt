/*
 * Maps a remote colour id to a theme colour attribute, matching the enum name case-insensitively.
 */
package it.hype.app.mvp.model.remoteconfig

import androidx.annotation.AttrRes
import it.hype.app.R

enum class TinyCardColorId(@AttrRes val colorAttr: Int) {
    CORAL(R.attr.coralBackground),
    PASTEL(R.attr.pastelBackground),
    BLU(R.attr.blueAppBackground),
    SPYRO(R.attr.spyroBackground),
    SKY(R.attr.skyBackground),
    ;

    companion object {
        /**
         * For example, "Coral" and "CORAL" both give CORAL, while null or an unmatched name gives
         * null.
         */
        fun get(colorName: String?) = values().find {
            colorName?.lowercase() == it.toString().lowercase()
        }
    }
}
