/*
 * Reads text from the repository on the IO scheduler and delivers it on the main thread. Defer
 * repeats the read on each subscription. An exception is printed and emitted as an error;
 * otherwise the result parts are joined, so ["a","b"] gives "ab".
 */
package it.hype.app.mvp.bonificov2.agevolazionefiscale

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.repository.bonifico.OldBonificoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AgevolazioneFiscaleLogic : KoinComponent {
	private val dataProvider by inject<OldBonificoRepository>()


	fun fetchData(): Single<String> =
		Single.defer<String> {
			val dataResult = dataProvider.getAgevolazioneFiscaleInfo()

			dataResult.exception?.run {
				printStackTrace()
				Single.error(dataResult.exception)
			} ?: Single.just(
				dataResult.resultList?.fold("") { acc, s ->
					acc + s
				}
			)
		}.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
}
