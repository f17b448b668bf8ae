/*
 * Holds an app color palette as one immutable value: a Material Colors set plus extra named Color
 * entries, grouped into base shades and background roles.
 */
package it.hype.app.components.compose

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * As a data class it gets equality, hashCode and copy, so a variant palette can be made by copying
 * and overriding only the changed colors; every field must be passed, since none has a default.
 */
data class AppColors(
    val material: Colors,
    // base
    val greyscale100: Color,
    val greyscale200: Color,
    val greyscale300: Color,
    val greyscale400: Color,
    val skyWinter: Color,
    val skySummer: Color,
    val skyLight: Color,
    val skyCloud: Color,
    val skyLight20A: Color,
    val blueLogo: Color,
    val blueApp: Color,
    val blueSpyro: Color,
    val bluePastel: Color,
    val stoneBusiness: Color,
    val stoneBase: Color,
    val stoneLight: Color,
    val stoneLightest: Color,
    val redLava: Color,
    val redMario: Color,
    val redMushroom: Color,
    val redPeach: Color,
    val starSenape: Color,
    val starBase: Color,
    val starLight: Color,
    val starLightest: Color,
    val yoshiRaptor: Color,
    val yoshiBase: Color,
    val yoshiLight: Color,
    val yoshiLightest: Color,
    // background
    val backgroundPrimary: Color,
    val backgroundSecondary: Color,
    val backgroundSky: Color,
    val backgroundBlue: Color,
    val backgroundRed: Color,
    val backgroundStar: Color,
)
