/*
 * Connects the view to a single text load. clear() cancels pending loads but keeps the composite
 * usable for later populateView calls.
 */
package it.hype.app.mvp.bonificov2.agevolazionefiscale

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

class AgevolazioneFiscalePresenter(private val logic: AgevolazioneFiscaleLogic) {
	private val disposables = CompositeDisposable()


	fun populateView(view: AgevolazioneFiscaleView) {
		disposables += logic
			.fetchData()
			.subscribe(view::showData, { view.showError() })
	}

	fun unsubscribe() {
		disposables.clear()
	}
}
