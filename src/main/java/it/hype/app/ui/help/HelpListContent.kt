/*
 * Builds the help screen's lazy list by adding items to a LazyListScope in a fixed order: shared
 * static items, an update banner, one row per entry of model.list, more fixed sections, one
 * clickable card per highlighted article, then closing items. Because the class is a
 * (LazyListScope) -> Unit, it can be passed wherever a list-content lambda is expected, and invoke
 * rebuilds every item each time it runs. The same model, text, fragment and activity are handed to
 * each item builder.
 */
package it.hype.app.ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import it.hype.app.components.compose.getShapeForElement
import it.hype.app.components.compose.getThemeColors

/**
 * Content of the help screen's LazyColumn.
 */
internal class HelpListContent(
    private val model: HelpViewModel,
    private val text: String,
    private val fragment: Fragment,
    private val activity: FragmentActivity
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletons.HelpFragmentKt.lambda_2)
        scope.item(content = ComposableSingletons.HelpFragmentKt.lambda_3)
        scope.item {
            // A new UpdateBannerItem is constructed each time this item composes, and its invoke
            // runs inside the item's scope.
            with(UpdateBannerItem(model, text, fragment, activity)) { invoke() }
        }
        scope.item(content = ComposableSingletons.HelpFragmentKt.lambda_4)
        val listOfHelpItems = model.list
        // Keys are null, so items are keyed by position.
        scope.items(listOfHelpItems.size, null) { index ->
            HelpItemContent(listOfHelpItems, model, activity, fragment)(this, index)
        }
        scope.item(content = ComposableSingletons.HelpFragmentKt.lambda_5)
        scope.item {
            SearchByArgumentsItem(fragment)
        }
        scope.item {
            FrequentQuestionsHeaderItem(model, activity)
        }
        val listOfHelpArticles = model.highlightedArticles
        scope.items(
            listOfHelpArticles.size,
            null
        ) {
            // The entry can be null; its card is still drawn and clickable, just with no
            // QuestionRow inside.
            val articleItem = listOfHelpArticles[it]
            // Padding is applied before the clip, so the spacing sits outside the clipped,
            // coloured shape; getShapeForElement gets the article count and this index.
            Box(
                modifier = Modifier
                    .padding(bottom = if (it == model.highlightedArticles.size - 1) 16.dp else 0.dp)
                    .clip(
                        getShapeForElement(
                            model.highlightedArticles.size,
                            it
                        )
                    )
                    .background(color = getThemeColors().greyscale400)
                    .clickable(onClick = HelpArticleClick(fragment, articleItem))
            ) {
                if (articleItem != null) {
                    QuestionRow(articleItem)
                }
            }
        }
        scope.item {
            with(MainHelpFragmentItem(fragment)) { Content() }
        }
        scope.item {
            HelpPrivacyItem(text, model, activity, fragment)(this)
        }
    }
}
