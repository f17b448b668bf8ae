/*
 * Click callback that passes the view model's argumentsLink to the activity's browser extension.
 */
package it.hype.app.ui.help

import androidx.fragment.app.FragmentActivity
import it.hype.app.util.browser

internal class FrequentQuestionsHeaderClick(
    private val activity: FragmentActivity,
    private val model: HelpViewModel,
) : Function0<Unit> {
    override fun invoke() {
        activity.browser(model.argumentsLink)
    }
}
