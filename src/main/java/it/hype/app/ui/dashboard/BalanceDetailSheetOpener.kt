/*
 * Callback that shows the fragment's balance detail sheet, and does nothing while that sheet is
 * null.
 */
package it.hype.app.ui.dashboard

private class BalanceDetailSheetOpener(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        fragment.balanceDetailBottomSheet?.showBottomSheetDialog()
    }
}
