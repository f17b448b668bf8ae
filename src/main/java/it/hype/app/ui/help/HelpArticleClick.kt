/*
 * Click callback that navigates from the help screen to the Flutter fragment, passing an article
 * route.
 */
package it.hype.app.ui.help

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.core.model.vo.help.HelpArticle

internal class HelpArticleClick(
    private val fragment: Fragment,
    private val article: HelpArticle?,
) : Function0<Unit> {
    override fun invoke() {
        val controller = fragment.findNavController()
        // An article with id 42 yields the route /help/articles/42.
        controller.navigate(
            HelpFragmentDirections.actionHelpFragmentComposeToFlutterFragment(
                "/help/articles/${article?.id}",
            ),
        )
    }
}
