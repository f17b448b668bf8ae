/*
 * Loads the help information for a transfer, using the recurring source when the session type is
 * periodic and the one-off source otherwise. Failures become Single errors, and the work runs on
 * the io scheduler with results delivered on the main thread.
 */
package it.hype.app.mvp.bonificov2.info

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.model.vo.bonifico.InfoBonifici
import it.hype.core.repository.bonifico.OldBonificoRepository

@StabilityInferred(parameters = 0)
class InfoLogic(private val dataProvider: OldBonificoRepository) {

    /**
     * Defer makes the session check and repository call happen on each subscription, not when
     * getInfo is called.
     */
    fun getInfo(): Single<InfoBonifici> = Single.defer<InfoBonifici> {
        val result = if (SessionBonifico.type.isPeriodico())
            dataProvider.bonificiHelpInfoRecurrent()
        else dataProvider.bonificiHelpInfo()
        if (result.exception != null) {
            result.exception?.printStackTrace()
            return@defer Single.error(result.exception)
        }

        // A single result is preferred; otherwise the first element of resultList is used.
        val returnedResult = if (result.result != null) result.result
        else result.resultList?.let { it[0] }

        Single.just(returnedResult)

    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
