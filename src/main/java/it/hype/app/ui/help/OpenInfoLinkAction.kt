/*
 * Zero-argument action that opens the info's value via the browser helper, using an empty string
 * when info or its value is null.
 */
package it.hype.app.ui.help

import androidx.fragment.app.FragmentActivity
import it.hype.app.model.firebase.storage.Info
import it.hype.app.util.browser

internal class OpenInfoLinkAction(
    private val activity: FragmentActivity,
    private val info: Info?
) : () -> Unit {
    override fun invoke() {
        activity.browser(info?.value ?: "")
    }
}
