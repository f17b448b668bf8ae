/*
 * Defines the visual themes for remote banners and cards. Each theme bundles a key, a background
 * drawable, an icon background drawable and three color references. LIGHT, DARK and BLUE hold
 * theme attribute ids in their color fields, while CORAL, VIDEO and IMAGE hold color resource ids.
 */
package it.hype.app.mvp.model.remoteconfig

import androidx.annotation.DrawableRes
import it.hype.app.R

enum class RemoteConfigStyle(
    val prettyKey: String,
    @DrawableRes val background: Int,
    @DrawableRes val iconBackground: Int,
    val iconColor: Int,
    val titleColor: Int,
    val bodyColor: Int,
) {
    LIGHT("light", R.drawable.background_white_rounded_corner, R.drawable.circle_spyro_alpha_20, R.attr.spyroIcon, R.attr.blackText, R.attr.stoneLightText),
    DARK("dark", R.drawable.background_blue_app, R.drawable.circle_white_alpha_20, R.attr.whiteTextImmutable, R.attr.whiteTextImmutable, R.attr.whiteTextImmutable),
    /**
     * CORAL, VIDEO and IMAGE use identical resources and differ only in key.
     */
    CORAL("coral", R.drawable.background_coral, R.drawable.circle_white_alpha_20, R.color.white, R.color.white, R.color.white),
    VIDEO("video", R.drawable.background_coral, R.drawable.circle_white_alpha_20, R.color.white, R.color.white, R.color.white),
    IMAGE("image", R.drawable.background_coral, R.drawable.circle_white_alpha_20, R.color.white, R.color.white, R.color.white),
    BLUE("blue", R.drawable.background_blue_app, R.drawable.circle_white_alpha_20, R.attr.whiteTextImmutable, R.attr.whiteTextImmutable, R.attr.whiteTextImmutable);

    companion object {
        /**
         * Lets RemoteConfigStyle(key) act as a lookup by exact, case-sensitive prettyKey; null or
         * unmatched keys such as "Dark" give LIGHT.
         */
        operator fun invoke(key: String?) =
            values().find { it.prettyKey == key } ?: LIGHT
    }
}
