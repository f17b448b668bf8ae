/*
 * Opens the view model's link in the browser, read at tap time.
 */
package it.hype.app.ui.help

import androidx.fragment.app.FragmentActivity
import it.hype.app.util.browser

class UpdateLinkAction(private val activity: FragmentActivity, private val old: HelpViewModelOld) : () -> Unit {
    override fun invoke() {
        activity.browser(old.link)
    }
}
