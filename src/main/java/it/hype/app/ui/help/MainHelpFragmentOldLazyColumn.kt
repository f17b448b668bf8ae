/*
 * Declares the help screen's lazy list content in a fixed order: leading items, an update item,
 * question rows, an arguments item, support rows and a footer. It serves as the LazyListScope
 * builder, so each invoke appends every row to the given scope in that order. Question and support
 * rows each sit in a clipped, tinted, clickable Box whose click action is built from that row's
 * item.
 */
package it.hype.app.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import it.hype.app.components.compose.getThemeColors
import it.hype.app.components.compose.listShapeRoundedCorner
import it.hype.app.model.firebase.storage.Info
import it.hype.core.model.vo.help.HelpItemBean

internal class MainHelpFragmentOldLazyColumn(
    private val viewModel: HelpViewModelOld,
    private val title: String,
    private val activity: FragmentActivity,
    private val fragment: Fragment
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletons.HelpFragmentOldKt.lambda_2)
        scope.item(content = ComposableSingletons.HelpFragmentOldKt.lambda_3)
        scope.item {
            with(HelpUpdateItem(viewModel, title, activity)) { Content() }
        }
        scope.item(content = ComposableSingletons.HelpFragmentOldKt.lambda_4)
        // The row count is taken here, but the shape below rereads listQuestions.size each time a
        // row composes.
        val items = viewModel.listQuestions
        // Keys are null, so rows are identified only by position.
        scope.items(items.size, null) { index ->
            val item: Info? = items[index]
            Box(
                modifier = Modifier
                    .clip(listShapeRoundedCorner(viewModel.listQuestions.size + 1, index))
                    .background(getThemeColors().greyscale400)
                    .clickable(onClick = OpenInfoLinkAction(activity, item))
            ) {
                // A null entry still gets the styled, clickable Box, only empty.
                if (item != null) {
                    QuestionRow(item)
                }
            }
        }
        scope.item {
            with(HelpArgumentsItem(activity, viewModel)) { Content() }
        }
        scope.item(content = ComposableSingletons.HelpFragmentOldKt.lambda_5)
        val items2 = viewModel.list
        scope.items(items2.size, null) { index ->
            val item: HelpItemBean = items2[index]
            Box(
                modifier = Modifier
                    .clip(listShapeRoundedCorner(viewModel.list.size, index))
                    .background(getThemeColors().greyscale400)
                    .clickable(onClick = HelpItemAction(item, activity, fragment))
            ) {
                SupportRowOld(
                    item.iconId,
                    item.title,
                    item.subtitle
                )
            }
        }
        scope.item {
            HelpFooterItem(title, viewModel, activity)
        }
    }
}
