/*
 * Sends a query to the view model's PagoPA or CBILL search, picked by bollettino type.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.vo.bollettini.BollettinoType

internal class DebouncedSearch(private val type: BollettinoType?, private val query: String?, private val viewModel: CompileBollettinoViewModel) {

    fun search() {
        if (type == null) return

        // Null, blank or one- or two-character queries stop here; "abc" would search. Other types
        // do nothing.
        if (query.isNullOrBlank() || query.length <= 2) return

        if (type == BollettinoType.PAGO_PA) {
            viewModel.searchPagoPa(query)
        } else if (type == BollettinoType.CBILL) {
            viewModel.searchCbill(query)
        }
    }
}
