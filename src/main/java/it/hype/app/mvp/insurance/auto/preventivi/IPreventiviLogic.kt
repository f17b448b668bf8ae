/*
 * Declares three one-shot RxJava Singles: the Preventive list, a deletion by quote id that yields
 * a String, and a String-to-String map.
 */
package it.hype.app.mvp.insurance.auto.preventivi

import io.reactivex.Single
import it.hype.core.model.vo.insurance.auto.Preventive

interface IPreventiviLogic {
    fun getPreventivi(): Single<List<Preventive>>

    fun deletePreventive(quoteId: String): Single<String>

    fun getInitialDescAuto(): Single<Map<String, String>>

}
