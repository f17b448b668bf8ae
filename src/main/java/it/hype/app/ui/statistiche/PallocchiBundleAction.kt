/*
 * Handles the add-bank action of a PallocchiBundle. A REST action with content "DISCLAIMER_PATH"
 * loads the disclaimer, and anything else calls toMmh(true).
 */
package it.hype.app.ui.statistiche

import it.hype.core.model.vo.mmh.PallocchiBundle

internal class PallocchiBundleAction(
    private val bundle: PallocchiBundle,
    private val statistiche: DashboardStatitiche
) : () -> Unit {
    override fun invoke() {
        if (bundle.addBank?.action?.type == "REST" && bundle.addBank!!.action!!.content == "DISCLAIMER_PATH") {
            // parameter must be non-null here, or the assertion throws.
            statistiche.viewModel.getDisclaimer(bundle.addBank!!.action!!.parameter!!)
        } else {
            statistiche.toMmh(true)
        }
    }
}
