/*
 * Renders one help-list row: it takes the element at the given index, draws a grey box clipped to
 * a corner shape picked from the view model's list size and that index, and fills it with a
 * SupportRow of the element's fields. Tapping the box runs a HelpItemClickAction built from the
 * same element.
 */
package it.hype.app.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import it.hype.app.components.compose.getThemeColors
import it.hype.app.components.compose.listShapeRoundedCorner
import it.hype.core.model.vo.help.HelpItemBean

class HelpItemContent(
    private val list: List<*>,
    private val model: HelpViewModel,
    private val activity: FragmentActivity,
    private val fragment: Fragment
) {
    @Composable
    operator fun invoke(scrollScope: LazyItemScope, index: Int) {
        // An element that is not a HelpItemBean throws ClassCastException, and an index outside
        // the list throws too; a null element is allowed and leaves every SupportRow field null.
        val bean = list[index] as HelpItemBean?
        Box(
            modifier = Modifier
                .clip(listShapeRoundedCorner(model.list.size, index))
                .background(getThemeColors().greyscale400)
                .clickable(onClick = HelpItemClickAction(bean, model, activity, fragment)),
            contentAlignment = Alignment.TopStart
        ) {
            SupportRow(
                bean?.iconId,
                bean?.title,
                bean?.subtitle,
                bean?.type,
                model.chatBotBetaBadge
            )
        }
    }
}
