/*
 * Composes the grey header that sits at the top of the frequent questions list inside a lazy list
 * item. It appears only when the view model's highlightedArticles pass isNotNullNorEmpty. Tapping
 * it runs FrequentQuestionsHeaderClick, which hands the model's argumentsLink to activity.browser.
 */
package it.hype.app.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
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
import it.hype.app.components.compose.HypeTextBodyMedium
import it.hype.app.components.compose.getThemeColors
import it.hype.core.model.util.isNotNullNorEmpty

/**
 * Header of the frequent questions section, shown only when there are highlighted articles.
 */
@Composable
internal fun LazyItemScope.FrequentQuestionsHeaderItem(
    model: HelpViewModel,
    activity: FragmentActivity,
) {
    // When this check fails the item emits nothing, so the list shows neither the header nor its
    // tap target.
    if (model.highlightedArticles.isNotNullNorEmpty()) {
        // Clip comes before background and clickable, so the grey fill and the touch ripple both
        // follow the shape: 16dp rounded top corners and square bottom corners.
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(((16).dp), ((16).dp), ((0).dp), ((0).dp)))
                    .background((getThemeColors().greyscale400))
                    .height(((48).dp))
                    .fillMaxWidth()
                    .clickable(
                        onClick = FrequentQuestionsHeaderClick(activity, model),
                    ),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The 14dp top padding combines with CenterStart alignment to place the label inside
            // the 48dp bar.
            HypeTextBodyMedium(
                modifier = Modifier.padding(((16).dp), ((14).dp), ((16).dp), ((0).dp)),
                text = ((stringResource(((R.string.frequent_questions))))),
                color = (getThemeColors().greyscale100),
            )
        }
    }
}
