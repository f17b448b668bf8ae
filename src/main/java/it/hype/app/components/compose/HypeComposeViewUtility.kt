/*
 * Shared Compose building blocks: a 56dp top bar with an optional back icon and a title, circular
 * icon and bitmap badges, a full-screen loading indicator, a sized icon, and two helpers that
 * choose rounded-corner shapes for list items by their position. Colors come from getThemeColors()
 * at composition time, so every component follows the current theme. The two previews render the
 * bar and the small icon in the IDE.
 */
package it.hype.app.components.compose

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.hype.app.R

/**
 * Passing a non-null onBackClick makes the preview show the back icon as well as the title.
 */
@Preview
@Composable
fun ComposablePreview() {
    HypeAppBar("Titolo", onBackClick = {})
}

@Composable
fun HypeAppBar(
    title: String = "", onBackClick: (() -> Unit)? = null, @DrawableRes icon: Int = R.drawable.icon_left_arrow
) {
    TopAppBar(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(0.dp),
        backgroundColor = getThemeColors().backgroundSecondary,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp),
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .height(56.dp)
                ) {
                    // When onBackClick is null this Box stays empty, so no back icon is drawn or
                    // clickable.
                    if (onBackClick != null) {
                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = stringResource(R.string.indietro),
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.small)
                                .clickable {
                                    // Clipping to the small shape before clickable keeps the press
                                    // ripple inside that shape rather than the icon's square
                                    // bounds.
                                    onBackClick()
                                },
                            tint = getThemeColors().stoneLight
                        )
                    }
                }
                // The title box takes the row's remaining width, and the 24dp end padding shifts
                // the centered title slightly toward the start.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(0.dp, 0.dp, 24.dp, 0.dp)
                ) {
                    HypeTextBodyMedium(text = title)
                }
            }
        })

}

@Composable
fun HypeIcon(
    @DrawableRes icon: Int, tint: Color = getThemeColors().blueSpyro, background: Color = getThemeColors().backgroundBlue
) {
    // The 40dp circle minus 10dp padding on each side leaves a 20dp area for the icon.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(40.dp)
            .background(background, CircleShape)
            .padding(10.dp)
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            tint = tint
        )
    }
}

@Composable
fun HypeImage(bitmap: Bitmap) {
    // Clipping comes before size in the chain, yet it still applies to the 40dp box, so the bitmap
    // is shown inside a 40dp circle.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(CircleShape)
            .size(40.dp)
    ) {
        Image(
            bitmap.asImageBitmap(),
            contentDescription = "",
        )
    }
}

@Composable
fun HypeLoader() {
    Column(
        Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(getThemeColors().backgroundSecondary)
            .alpha(0.95f),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The indicator is a fixed 30dp square, centered both ways by the column's arrangement and
        // alignment.
        CircularProgressIndicator(
            modifier = Modifier
                .width(30.dp)
                .height(30.dp), color = getThemeColors().blueApp
        )
    }
}

/**
 * size is a plain Int turned into dp, so the default of 20 gives a 20dp icon.
 */
@Composable
fun HypeSmallIcon(
    @DrawableRes icon: Int, tint: Color = getThemeColors().blueSpyro, size: Int = 20
) {
    Icon(
        painter = painterResource(id = icon),
        contentDescription = "",
        modifier = Modifier.size(size.dp),
        tint = tint
    )
}

@Preview
@Composable
fun IconPreview() {
    HypeSmallIcon(R.drawable.icon_info_with_circle)
}

/**
 * Only the bottom corners are ever rounded. Example with size 3: index 2 gets 16dp bottom corners,
 * while indices 0 and 1 get square corners. With size 1, any index takes the first branch, which
 * gives the same shape as the last-item branch.
 */
fun getShapeForElement(size: Int, index: Int): RoundedCornerShape {
    val shape = if (size == 1) {
        // Se c'è solo un elemento, arrotonda il bottom
        RoundedCornerShape(
            bottomStart = 16.dp, // Arrotonda il bottom-left
            bottomEnd = 16.dp  // Arrotonda il bottom-right
        )
    } else if (index == size - 1) {
        // Se è l'ultimo elemento, arrotonda il bottom
        RoundedCornerShape(
            bottomStart = 16.dp, // Bottom-left
            bottomEnd = 16.dp  // Bottom-right
        )
    } else {
        // Per gli altri casi, non arrotondare
        RoundedCornerShape(
            bottomStart = 0.dp
        )
    }
    return shape
}

/**
 * Index 0 is checked first, so in a one-item list that item gets only its top corners rounded.
 * Example with size 3: index 0 gets top corners, index 1 is a plain rectangle, and index 2 gets
 * bottom corners.
 */
fun listShapeRoundedCorner(size: Int, index: Int): Shape {
    return if (index == 0) {
        // Primo elemento: top-left e top-right arrotondati
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    } else if (index == size - 1) {
        // Ultimo elemento: bottom-left e bottom-right arrotondati
        RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
    } else {
        // Middle items stay square so that stacked rows join without gaps at the corners.
        RectangleShape
    }
}
