/*
 * Fetches bonifico types and disclaimer pages from the injected repository. Each blocking call is
 * wrapped in a deferred Single, so it runs once per subscription on the IO scheduler and its
 * result arrives on the Android main thread. A repository result that carries an exception makes
 * the Single fail with an IllegalStateException.
 */
package it.hype.app.mvp.bonificov2.selector

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.bonifico.BonificoRowModel
import it.hype.core.model.vo.bonifico.BonificoType
import it.hype.core.repository.bonifico.OldBonificoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SelectorBonificoLogic : KoinComponent {
    private val dataProvider: OldBonificoRepository = get()

    fun getDisclaimer(url: String): Single<DisclaimerPage> {
        return Single.defer<DisclaimerPage> {
            // Only the text after the first "/rest" is passed on; if "/rest" is absent,
            // substringAfter returns the whole URL.
            val result = dataProvider.getDisclaimer(url.substringAfter("/rest"))
            return@defer if (result.exception == null) Single.just(result.result)
            else throw IllegalStateException(result.exception!!.toString())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun load(): Single<List<BonificoRowModel>> {
        return Single.defer<List<BonificoRowModel>> {
            // Runs on every subscription, before the fetch, even when the fetch then fails.
            SessionBonifico.clear()

            val result = dataProvider.getBonificoType()

            if (result.exception != null) throw IllegalStateException(result.exception!!.toString())

            return@defer Single.just(
                result.resultList?.filterNotNull()?.mapNotNull {
                    // A row is kept if it has an enumType or a non-blank disclaimer URL, and a row
                    // with only a disclaimer becomes ORDINARIO. Title, subtitle and icon are
                    // force-unwrapped, so a kept row missing any of them fails the Single.
                    if (it.enumType != null || it.disclaimerUrl.isNullOrBlank().not()) {
                        BonificoRowModel(
                            type = it.enumType ?: BonificoType.ORDINARIO,
                            title = it.title!!,
                            subtitle = it.subTitle!!,
                            icon = it.iconId!!,
                            urlDisclaimer = it.disclaimerUrl
                        )
                    } else null
                }
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
