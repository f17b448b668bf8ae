/*
 * Click handler for a message bottom sheet's button: it performs at most one button action, then
 * closes the sheet.
 */
package it.hype.app.ui.dashboard

import android.view.View
import it.hype.app.components.dls.bottomsheet.HypeAlertBottomSheet
import it.hype.app.ui.messages.Message
import it.hype.app.util.browser

private class BottomSheetClickAction(
    private val sheet: Message.BottomSheet,
    private val fragment: DashboardFragment,
    private val bottomSheet: HypeAlertBottomSheet
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Branches are tested in order, so a link wins over a disclaimer id and a disclaimer id
        // over a walkthrough id; with no button, or none of these set, no action runs.
        when {
            // When the fragment has no activity, the link is not opened.
            sheet.data.button?.link != null -> fragment.activity?.run {
                browser(this, sheet.data.button?.link)
            }

            sheet.data.button?.disclaimerId != null ->
                fragment.messagesViewModel.getDisclaimer(sheet.data.button?.disclaimerId)

            sheet.data.button?.walkthroughId != null ->
                fragment.messagesViewModel.getWalkthrough(sheet.data.button?.walkthroughId)
        }
        // This runs after every branch, even when none matched, so each click closes the sheet.
        bottomSheet.dismissBottomSheetDialog()
    }
}
