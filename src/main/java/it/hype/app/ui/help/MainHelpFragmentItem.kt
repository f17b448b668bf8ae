/*
 * Draws one entry of a lazy list as a rounded grey card whose inner row runs a HelpTicketsClick
 * built from the held fragment when tapped. Content is an extension on LazyItemScope, so it can
 * only be called inside an item block of a lazy list. The fragment is used only to build that
 * click handler.
 */
package it.hype.app.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import it.hype.app.components.compose.HypeIcon
import it.hype.app.components.compose.HypeTextBody
import it.hype.app.components.compose.getThemeColors

/**
 * Item of the main help screen: a clickable row with an info icon, the tickets list label and an arrow.
 *
 * @property fragment The [Fragment] passed to the click handler of this item.
 */
class MainHelpFragmentItem(private val fragment: Fragment) {

    @Composable
    fun LazyItemScope.Content() {
        // Clip comes before background so the grey fill takes the 16dp rounded corners; the 72dp
        // minimum height matches the row's fixed height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(color = getThemeColors().greyscale400)
                .defaultMinSize(minHeight = 72.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding is applied before clickable, so the 16dp border lies outside the tap area;
            // with a 72dp height this leaves 40dp for the content.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .padding(16.dp)
                    .clickable(onClick = HelpTicketsClick(fragment)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HypeIcon(icon = R.drawable.ic_e_icon_info)
                // Horizontal padding keeps the label 16dp away from both the icon and the arrow.
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HypeTextBody(text = stringResource(id = R.string.tickets_list))
                }
                // Filling the width left over after the icon and label, with CenterEnd alignment,
                // pins the arrow to the row's right edge.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // A null content description gives the arrow no spoken label for accessibility
                    // services.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_semi_arrowdx),
                        contentDescription = null,
                        tint = getThemeColors().stoneLight
                    )
                }
            }
        }
    }
}
