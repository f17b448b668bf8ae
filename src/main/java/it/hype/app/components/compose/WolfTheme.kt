/*
 * Builds one fixed brand palette, a Material light color set plus named colors, and serves it to
 * Compose. WolfTheme provides it through a composition local and hands its material colors to
 * MaterialTheme; wolfThemeColors reads that local, whose default is the same palette, so reads
 * outside WolfTheme still resolve.
 */
package it.hype.app.components.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Static local, so replacing the provided palette recomposes the whole subtree rather than only
 * its readers.
 */
val localWolfColors: ProvidableCompositionLocal<WolfColors> =
    staticCompositionLocalOf { wolfColorPalette }

val yellow = Color(0xFFFFE604)

val purpleDark = Color(0xFF110E2D)

val purpleLight = Color(0xFF302A63)

val purpleLightest = Color(0xFF302A63)

val gray = Color(0xFF3A3A3A)

val wolfColorPalette: WolfColors = run {
    // Colors not named here keep the lightColors defaults.
    val colors = lightColors(
        primary = yellow,
        primaryVariant = black,
        secondary = purpleDark,
        surface = white
    )
    WolfColors(
        colors,
        yellow,
        white,
        black,
        gray,
        purpleDark,
        purpleLight,
        purpleLightest
    )
}

@Composable
fun WolfTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        localWolfColors provides wolfColorPalette
    ) {
        MaterialTheme(
            colors = wolfColorPalette.material,
            content = content
        )
    }
}

val wolfThemeColors: WolfColors
    @Composable
    @ReadOnlyComposable
    get() = localWolfColors.current
