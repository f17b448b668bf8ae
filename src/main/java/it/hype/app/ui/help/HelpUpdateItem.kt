/*
 * Draws a rounded card row with a phone icon, the caller's body text, and an update status line
 * whose wording and colour come from the view model's isToUpdate flag. When that flag is true, a
 * tappable update label is added at the right end of the row and opens a fixed store page through
 * the activity's browser helper. Content is an extension on LazyItemScope, so it is called from
 * within a lazy list item. The flag is read during composition, so the row shows the value it had
 * at that moment.
 */
package it.hype.app.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import it.hype.app.R
import it.hype.app.components.compose.HypeIcon
import it.hype.app.components.compose.HypeTextBody
import it.hype.app.components.compose.HypeTextSmall
import it.hype.app.components.compose.HypeTextSmallMedium
import it.hype.app.components.compose.themeColors
import it.hype.app.util.browser

internal class HelpUpdateItem(
    private val old: HelpViewModelOld,
    private val bodyText: String,
    private val activity: FragmentActivity
) {
    @Composable
    fun LazyItemScope.Content() {
        // The modifier order matters here. The clip precedes the background so the fill is
        // rounded. The padding follows the background, so the 16dp inset falls inside the grey
        // area instead of around it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(themeColors.greyscale400)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HypeIcon(R.drawable.icon_phone)

            // The horizontal padding separates the text from the icon on the left and from the
            // update label on the right.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HypeTextBody(text = bodyText)
                // The single flag drives both branches. For example, true gives the new-version
                // label in blueSpyro, and false gives the up-to-date label in stoneLight.
                HypeTextSmall(
                    text = if (old.isToUpdate) {
                        "Nuova versione disponibile"
                    } else {
                        "La tua app è aggiornata"
                    },
                    color = if (old.isToUpdate) {
                        themeColors.blueSpyro
                    } else {
                        themeColors.stoneLight
                    }
                )
            }

            // When the flag is false, no clickable area is composed at all.
            if (old.isToUpdate) {
                // The Box fills the width the row has left after the icon and column. CenterEnd
                // then pushes the label to the right edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The URL is fixed and does not depend on any view model state.
                            val url = "https://play.google.com/store/apps/details?id=it.hype.app"
                            activity.browser(url)
                        },
                    contentAlignment = Alignment.CenterEnd
                ) {
                    HypeTextSmallMedium(
                        text = stringResource(R.string.aggiorna),
                        color = themeColors.blueSpyro
                    )
                }
            }
        }
    }

}
