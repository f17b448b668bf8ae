/*
 * Defines the app's light and dark Compose palettes and a theme that publishes the chosen one
 * through a composition local, next to Material's own colors and typography. HypeTheme picks a
 * palette from darkTheme, provides it, then wraps the content in MaterialTheme. themeColors and
 * getThemeColors read the palette back, and HypeBlueButton draws with it. A read outside any
 * HypeTheme gets the light palette, the local's default.
 */
package it.hype.app.components.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Used in both lightAppColors and its Material colors. darkAppColors never overrides blueApp, so
 * buttons keep this blue in dark mode too.
 */
private val blueApp = Color(0xFF0A2DC8)
private val blueSpyro = Color(0xFF3C64FF)

/**
 * darkAppColors is a copy of this palette, so every entry it does not override, such as the red,
 * star, yoshi, backgroundRed and backgroundStar shades, is the same in both themes.
 */
val lightAppColors = AppColors(
    material = lightColors(primary = blueApp, secondary = blueSpyro, background = white, surface = white),
    greyscale100 = Color(0xFF14142B),
    greyscale200 = Color(0xFF4E4B66),
    greyscale300 = Color(0xFF6E7191),
    greyscale400 = Color(0xFFA0A3BD),
    skyWinter = Color(0xFFB4C8FF),
    skySummer = Color(0xFFD2DEFF),
    skyLight = Color(0xFFE6EDFF),
    skyCloud = Color(0xFFF3F6FF),
    skyLight20A = Color(0x33E6EDFF),
    blueLogo = Color(0xFF0019A5),
    blueApp = blueApp,
    blueSpyro = blueSpyro,
    bluePastel = Color(0xFF8CA5FF),
    stoneBusiness = Color(0xFF2D2D3C),
    stoneBase = Color(0xFF5A5A6E),
    stoneLight = Color(0xFF9696A5),
    stoneLightest = Color(0xFFDCDCE6),
    redLava = Color(0xFFB4141E),
    redMario = Color(0xFFE61E28),
    redMushroom = Color(0xFFF05A5A),
    redPeach = Color(0xFFFFE1DC),
    starSenape = Color(0xFFC89600),
    starBase = Color(0xFFFFC300),
    starLight = Color(0xFFFFE182),
    starLightest = Color(0xFFFFF5D7),
    yoshiRaptor = Color(0xFF0A7846),
    yoshiBase = Color(0xFF14B46E),
    yoshiLight = Color(0xFF96E6BE),
    yoshiLightest = Color(0xFFE1F8EC),
    backgroundPrimary = white,
    backgroundSecondary = Color(0xFFF7F7FC),
    backgroundSky = Color(0xFFE6EDFF),
    backgroundBlue = Color(0xFFD2DEFF),
    backgroundRed = Color(0xFFFFE1DC),
    backgroundStar = Color(0xFFFFF5D7),
)

/** Dark variant: light text on dark backgrounds, the accents as in [lightAppColors]. */
val darkAppColors = lightAppColors.copy(
    material = darkColors(primary = blueSpyro, secondary = blueSpyro, background = Color(0xFF0E0E1A), surface = Color(0xFF1A1A2A)),
    greyscale100 = Color(0xFFF7F7FC),
    greyscale200 = Color(0xFFD9DBE9),
    greyscale300 = Color(0xFFA0A3BD),
    greyscale400 = Color(0xFF6E7191),
    stoneBase = Color(0xFFC8C8D2),
    stoneLight = Color(0xFF9696A5),
    stoneLightest = Color(0xFF3C3C4B),
    backgroundPrimary = Color(0xFF0E0E1A),
    backgroundSecondary = Color(0xFF1A1A2A),
    backgroundSky = Color(0xFF1E2850),
    backgroundBlue = Color(0xFF23307A),
)

/**
 * A static local makes Compose recompose the whole provided subtree when the value changes. Here
 * the value changes only when HypeTheme switches palettes.
 */
val localAppColors = staticCompositionLocalOf { lightAppColors }

/**
 * The app's Compose theme: the light or dark palette, read through [themeColors]. With
 * [resources] false the text keeps the default font rather than the Gordita font resources.
 */
@Composable
fun HypeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    resources: Boolean = true,
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) darkAppColors else lightAppColors
    // Provided around MaterialTheme, so the content sees this palette and the Material colors
    // built from the same darkTheme choice.
    CompositionLocalProvider(localAppColors provides colors) {
        MaterialTheme(
            colors = colors.material,
            typography = if (resources) Typography(defaultFontFamily = gorditaFamily) else Typography(),
            content = content
        )
    }
}

/**
 * Without the JvmName, this getter would compile to getThemeColors() and clash on the JVM with the
 * function of that name below.
 */
val themeColors: AppColors
    @Composable
    @ReadOnlyComposable
    @JvmName("themeColors")
    get() = localAppColors.current

/**
 * The same palette as a plain function. It only reads the local, hence ReadOnlyComposable.
 */
@Composable
@ReadOnlyComposable
fun getThemeColors(): AppColors = themeColors

@Composable
fun HypeBlueButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The modifiers apply in order. The 16dp padding sits outside the 48dp height, so the button
    // takes 16 + 48 + 16 = 80dp of layout height and the full width.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(48.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = themeColors.blueApp, contentColor = white),
    ) {
        Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}
