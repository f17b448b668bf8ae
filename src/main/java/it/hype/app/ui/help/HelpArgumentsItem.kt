/*
 * Draws one full-width, clickable footer row inside a lazy list that opens the view model's
 * arguments link through the activity's browser helper. The activity and view model are captured
 * at construction. Because Content is an extension on LazyItemScope, it can only be called from
 * within a lazy list item. The link is read when the row is tapped, not when it is composed.
 */
package it.hype.app.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import it.hype.app.components.compose.HypeTextBodyMedium
import it.hype.app.components.compose.themeColors
import it.hype.app.util.browser

internal class HelpArgumentsItem(
    private val activity: FragmentActivity,
    private val old: HelpViewModelOld
) {
    @Composable
    fun LazyItemScope.Content() {
        // Clipping comes before the background, so the grey fill follows the rounded corners. Only
        // the bottom corners are rounded, and the top corners stay square.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                .background(themeColors.greyscale400)
                .height(40.dp)
                .fillMaxWidth()
                .clickable {
                    // The value is read at click time, so the tap uses whatever the view model
                    // holds then.
                    activity.browser(old.argumentsLink)
                },
            contentAlignment = Alignment.Center
        ) {
            HypeTextBodyMedium(
                text = stringResource(R.string.vedi_altri_argomenti),
                color = themeColors.blueApp
            )
        }
    }
}
