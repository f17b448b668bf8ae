/*
 * Draws a rounded card in Compose whose colors all come from one color string. The card has a pale
 * background, an optional icon in a solid circle, an arrow when a click handler exists, then a
 * bold title and an optional subtitle. The string is parsed once and reused for every element, so
 * all parts share one hue.
 */
package it.hype.app.components.dls

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import it.hype.app.R

@Composable
fun HypeRowExpanded(
    icon: Int? = null,
    title: String,
    subtitle: String? = null,
    style: String,
    onClick: (() -> Unit)? = null,
    context: Context
) {
    // parseColor throws on a string it cannot read. For example, "#FF0000" gives a card background
    // of red at 0.2 alpha through copy(.2f), while the title text stays fully opaque red.
    val color = android.graphics.Color.parseColor(style)
    // clip comes before background in the chain, so the pale tint fills only the 18dp rounded
    // shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .clickable { onClick?.invoke() }
            .background(Color(color).copy(.2f))
    ) {
        Column(
            Modifier.padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                icon?.let {
                    // The icon is tinted white on a circle filled with the full-strength color,
                    // with 8dp of padding inside the circle.
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier
                            .background(Color(color), CircleShape)
                            .padding(8.dp)

                    )
                }

                // The trailing arrow is drawn only when onClick is set.
                onClick?.let {
                    Icon(
                        painter = painterResource(id = R.drawable.arrowdx),
                        contentDescription = null,
                        tint = Color(color)
                    )
                }
            }
            // The 8dp gap above the title follows only from the icon. An arrow drawn alone adds no
            // gap.
            icon?.let {
                Box(modifier = Modifier.height(8.dp))
            }

            Text(text = title, color = Color(color), fontWeight = FontWeight.Bold)
            // The gap and the subtitle text are both keyed on subtitle being non-null, so an empty
            // string still adds the 8dp gap.
            subtitle?.let {
                Box(modifier = Modifier.height(8.dp))
            }
            subtitle?.let {
                Text(text = subtitle, color = Color(color))
            }

        }

    }
}
