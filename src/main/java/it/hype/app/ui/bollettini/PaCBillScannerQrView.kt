/*
 * Callbacks that deliver either a Bollettino or the Throwable that failed.
 */
package it.hype.app.ui.bollettini

import it.hype.core.model.vo.bollettini.Bollettino

interface PaCBillScannerQrView {
  fun onSuccess(bollettino: Bollettino)
  fun onFailure(throwable: Throwable)
}
