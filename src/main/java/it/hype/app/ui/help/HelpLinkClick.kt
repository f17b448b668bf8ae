package it.hype.app.ui.help

import androidx.fragment.app.FragmentActivity

import it.hype.app.util.browser

/**
 * Opens in the browser the help page link held by [model].
 */
class HelpLinkClick(
    private val activity: FragmentActivity,
    private val model: HelpViewModel
) : () -> Unit {

    /**
     * The link is read on each click, so the current value of model.link is opened.
     */
    override fun invoke() {
        activity.browser(model.link)
    }
}
