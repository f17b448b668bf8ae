/*
 * Turns a list of coverages into one premium row model per coverage, keyed by the coverage id, and
 * wires every row to the same click callback.
 */
package it.hype.app.ui.insurance.premium

import com.airbnb.epoxy.TypedEpoxyController

import it.hype.core.model.vo.insurance.premium.CoverageBean

class InsurancePremiumController(private val actionRow: (CoverageBean) -> Unit) :
    TypedEpoxyController<List<CoverageBean>>() {

    override fun buildModels(data: List<CoverageBean>?) {

        // A null list builds no rows.
        data?.forEach { item ->
            singlePremiumInsurance {
                id(item.id)
                coverage(item)
                action(actionRow)
            }
        }
    }
}
