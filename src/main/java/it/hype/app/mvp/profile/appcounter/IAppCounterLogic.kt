/*
 * Contract for loading the counters list as an Observable.
 */
package it.hype.app.mvp.profile.appcounter

import io.reactivex.Observable
import it.hype.core.model.vo.profile.AppCounter

interface IAppCounterLogic {

    fun getAppCounter(): Observable<ArrayList<AppCounter>>
}
