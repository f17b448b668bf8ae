package it.hype.app.components.compose

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

val white = Color(0xFFFFFFFF)

val black = Color(0xFF000000)

/** The Wolf palette: the Material colors and the named colors WolfTheme provides. */
data class WolfColors(
    val material: Colors,
    val yellow: Color,
    val white: Color,
    val black: Color,
    val gray: Color,
    val purpleDark: Color,
    val purpleLight: Color,
    val purpleLightest: Color,
)
