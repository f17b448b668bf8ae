/*
 * Declares one call that returns an RxJava Single of Recap for a quote id, which may be null.
 */
package it.hype.app.mvp.insurance.auto.recap

import io.reactivex.Single
import it.hype.core.model.vo.insurance.auto.Recap

interface IRecapPreventiviLogic {
    fun getRecap(quoteId: String?): Single<Recap>

}
