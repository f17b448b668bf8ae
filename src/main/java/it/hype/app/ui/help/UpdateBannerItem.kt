/*
 * Draws a lazy-list banner row showing app version status: an icon, the given label, a status line
 * and, when the view model's isToUpdate flag is set, an update link that opens the app's store
 * listing. The flag drives the status text, its colour and whether the link is shown, and it is
 * read on each composition. The fragment resolves strings and the activity launches the browser.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import it.hype.app.R
import it.hype.app.components.compose.HypeIcon
import it.hype.app.components.compose.HypeTextBody
import it.hype.app.components.compose.HypeTextSmall
import it.hype.app.components.compose.HypeTextSmallMedium
import it.hype.app.components.compose.themeColors
import it.hype.app.util.browser

internal class UpdateBannerItem(private val model: HelpViewModel, private val text: String?,
                                private val fragment: Fragment, private val activity: FragmentActivity){

    /**
     * As an extension on LazyItemScope, this can only be called inside a lazy list item, although
     * the body uses none of the scope's members.
     */
    @Composable
    operator fun LazyItemScope.invoke(){
        // Clip comes before background so the fill takes the rounded corners, and padding comes
        // after background so the spacing sits inside the grey area.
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
            HypeIcon(
                icon = R.drawable.icon_phone,
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // A null label renders as empty text rather than being omitted.
                HypeTextBody(text = text ?: "")
                // Fragment.getString needs the fragment to be attached to a context, unlike the
                // stringResource call used for the link below.
                HypeTextSmall(text =
                if (model.isToUpdate)
                    fragment.getString(R.string.new_version_available)
                else
                    fragment.getString(R.string.your_app_is_updated),
                    color = if (model.isToUpdate) themeColors.blueSpyro else themeColors.stoneLight)
            }
            // Update link opening the store listing, shown only when a newer version exists
            if (model.isToUpdate){
                // fillMaxWidth takes whatever width the icon and column leave, and CenterEnd pins
                // the link to the right edge, so the whole remaining area is tappable.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Opens the Play Store listing for the fixed package id through the shared
                        // browser helper.
                        browser(
                            activity,
                            "https://play.google.com/store/apps/details?id=it.hype.app"
                        )
                    }, contentAlignment = Alignment.CenterEnd) {
                    HypeTextSmallMedium(text = stringResource(id = R.string.aggiorna), color = themeColors.blueSpyro)
                }
            }

        }


    }
}
