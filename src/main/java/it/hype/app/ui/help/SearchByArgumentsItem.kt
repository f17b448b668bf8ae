/*
 * Composes the help list entry that runs NavigateToCategoriesAction when tapped. An outer column
 * draws a rounded grey card with 16dp of vertical spacing around it. Inside, a fixed-height row
 * lays out a help icon, the search by arguments label and a trailing arrow at the right edge.
 */
package it.hype.app.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import it.hype.app.R
import it.hype.app.components.compose.HypeTextBody
import it.hype.app.components.compose.HypeIcon
import it.hype.app.components.compose.getThemeColors

/**
 * Help list entry that leads to the search by arguments.
 */
@Composable
internal fun LazyItemScope.SearchByArgumentsItem(
    fragment: Fragment,
) {
    // Padding comes before clip and background, so the 16dp top and bottom gaps stay outside the
    // grey card and are not painted.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = ((16).dp), bottom = ((16).dp))
                .clip(RoundedCornerShape(((16).dp)))
                .background((getThemeColors().greyscale400))
                .defaultMinSize(minHeight = ((72).dp)),
    ) {
        // The height of 72dp is set first, then the 16dp padding, then clickable, so the tappable
        // area is the padded inner region: 72 − 2×16 = 40dp tall, not the whole row.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(((72).dp))
                    .padding(((16).dp))
                    .clickable(
                        onClick = NavigateToCategoriesAction(fragment),
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HypeIcon(
                icon = R.drawable.icon_help,
            )
            // Horizontal padding of 16dp separates the label from the icon on one side and the
            // arrow on the other.
            Column(
                modifier =
                    Modifier
                        .padding(
                            horizontal = ((16).dp),
                            vertical = ((0).dp),
                        ),
            ) {
                HypeTextBody(
                    text = ((stringResource(((R.string.search_by_arguments))))),
                )
            }
            // fillMaxWidth takes all the width left after the icon and label, and CenterEnd pins
            // the arrow to the row's right edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // A null contentDescription makes accessibility services skip the arrow as
                // decorative.
                Icon(
                    painter = painterResource(((R.drawable.ic_semi_arrowdx))),
                    contentDescription = null,
                    tint = (getThemeColors().stoneLight),
                )
            }
        }
    }
}
