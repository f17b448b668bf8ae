/*
 * Builds one shared font family and five text composables that each wrap the Material Text with
 * it. The composables differ only in font size, weight and line height. Callers choose one by role
 * and may override modifier, color, alignment, line limit and overflow; every other style value is
 * fixed inside the wrapper.
 */
package it.hype.app.components.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import it.hype.app.R

/**
 * The explicit JVM name stops the property getter from compiling to getGorditaFamily, which would
 * clash on the JVM with the function of that name below.
 */
@get:JvmName("gorditaFamily")
val gorditaFamily = FontFamily(
    Font(R.font.gordita_light, FontWeight.Light),
    Font(R.font.gordita_regular, FontWeight.Normal),
    Font(R.font.gordita_regularitalic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.gordita_medium, FontWeight.Medium),
    Font(R.font.gordita_bold, FontWeight.Bold),
)

/**
 * Returns the same FontFamily instance that the property holds.
 */
fun getGorditaFamily(): FontFamily = gorditaFamily

/**
 * Body style is 14sp Normal weight on 24sp lines, so each line carries 10sp of spacing beyond the
 * font size. TextAlign.Left stays on the left even in right-to-left layouts, unlike Start.
 */
@Composable
fun HypeTextBody(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = themeColors.greyscale100,
    textAlign: TextAlign = TextAlign.Left,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // With the default maxLines of Int.MAX_VALUE the text wraps freely, so the ellipsis shows only
    // when a caller lowers maxLines. For example, maxLines = 2 cuts the text after the second line
    // and ends that line with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = gorditaFamily,
        textAlign = textAlign,
        lineHeight = 24.sp,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Same size and line height as HypeTextBody, but with Medium weight, which resolves to the medium
 * font entry in gorditaFamily.
 */
@Composable
fun HypeTextBodyMedium(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = themeColors.greyscale100,
    textAlign: TextAlign = TextAlign.Left,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = gorditaFamily,
        textAlign = textAlign,
        lineHeight = 24.sp,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Largest style here, at 30sp Medium on 40sp lines.
 */
@Composable
fun HypeTextHeadingLarge(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = themeColors.greyscale100,
    textAlign: TextAlign = TextAlign.Left,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 30.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = gorditaFamily,
        textAlign = textAlign,
        lineHeight = 40.sp,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * 12sp Normal on 16sp lines, the tightest spacing of the set at 4sp per line.
 */
@Composable
fun HypeTextSmall(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = themeColors.greyscale100,
    textAlign: TextAlign = TextAlign.Left,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = gorditaFamily,
        textAlign = textAlign,
        lineHeight = 16.sp,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Medium-weight variant of HypeTextSmall with the same size and line height.
 */
@Composable
fun HypeTextSmallMedium(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = themeColors.greyscale100,
    textAlign: TextAlign = TextAlign.Left,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = gorditaFamily,
        textAlign = textAlign,
        lineHeight = 16.sp,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * 18sp Medium on 24sp lines, sharing its line height with the two body styles.
 */
@Composable
fun HypeTextSubtitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = themeColors.greyscale100,
    textAlign: TextAlign = TextAlign.Left,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = gorditaFamily,
        textAlign = textAlign,
        lineHeight = 24.sp,
        overflow = overflow,
        maxLines = maxLines,
    )
}
