/*
 * Fills a HypeRow from a Row's title, description and optional left and right values, then sets a
 * click that routes the row's action either to in-app navigation or to the activity's deep-link
 * parser. Each invocation rebinds the given view.
 */
package it.hype.app.ui.statistiche

import it.hype.app.components.dls.HypeRow
import it.hype.app.ui.main.MainActivity
import it.hype.core.model.vo.bed.Row
import it.hype.core.model.vo.detail.DetailUrlsType
import androidx.navigation.fragment.findNavController

/**
 * Binds a row of the profile bank list and handles the interaction on it.
 */
internal class AccountsBankProfileRowBinder(
    private val row: Row,
    private val statistiche: DashboardStatitiche
) : (HypeRow) -> Unit {
    override fun invoke(hr: HypeRow) {
        hr.title = row.title
        hr.subtitle = row.description

        // Left and right are only set when present, and the right value is shown as an amount.
        row.left?.let { hr.left(it) }
        row.right?.let { hr.right(HypeRow.Type.AMOUNT, it) }

        hr.setOnClickListener {
            // A row without an action does nothing on click. Type "REST" opens the detail screen
            // with GENERIC, "0" and the parameter (empty if null). Any other type goes to
            // parseDeepLink, and the cast requires a MainActivity host.
            row.action?.let { action ->
                if (action.type == "REST") {
                    statistiche.findNavController()
                        .navigate(
                            DashboardStatiticheDirections.actionDashboardStatitiche2ToDetailFragment3(
                                DetailUrlsType.GENERIC,
                                "0",
                                action.parameter ?: ""
                            )
                        )
                } else {
                    (statistiche.activity as MainActivity).parseDeepLink(
                        action.parameter ?: ""
                    )
                }
            }
        }
    }
}
