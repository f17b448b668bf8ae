/*
 * Callbacks the presenter uses to deliver loaded text or report failure.
 */
package it.hype.app.mvp.bonificov2.agevolazionefiscale

interface AgevolazioneFiscaleView {
	fun showData(data: String)
	fun showError()
}
