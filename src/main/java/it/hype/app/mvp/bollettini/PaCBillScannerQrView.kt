/*
 * Callbacks for a QR bill scan: a parsed Bollettino on success, or the error.
 */
package it.hype.app.mvp.bollettini

import it.hype.core.model.vo.bollettini.Bollettino

interface PaCBillScannerQrView {
    fun onSuccess(bill: Bollettino)

    fun onFailure(t: Throwable)
}
