/*
 * Callbacks the presenter uses to report loading state, fetched deposit limits and the outcome of
 * creating a payment slip.
 */
package it.hype.app.mvp.incassa.v2.ricaricacontanti

import it.hype.core.model.vo.incassa.BarcodeBundle
import it.hype.core.model.vo.incassa.InfoIncassaBean

interface RicaricaContantiView {
    fun loading(loading: Boolean)
    fun onLoadInfoSuccess(info: InfoIncassaBean?)
    fun slipCreateSuccessful(urlBarcode: BarcodeBundle)
    fun slipCreateFailed(throwable: Throwable)
}
