/*
 * Turns search text into server-fetched Ente lists for a bollettino type: the subject extension
 * throttles the text, and each query it keeps runs the lookup off the main thread.
 */
package it.hype.app.mvp.bollettini

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.Ente
import it.hype.core.oldcore.data.core.HypeDataManager
import timber.log.Timber
import java.util.concurrent.TimeUnit

private fun getEntiList(type: BollettinoType, searchString: String): Observable<List<Ente>> {
    return Observable.defer {
        val entiResponse = HypeDataManager.get("${type.paCBillUrl}$searchString", Ente::class.java, false)
        Timber.d("Enti list: %s", entiResponse.resultList.toString())

        if (entiResponse.exception != null) {
            entiResponse.exception!!.printStackTrace()
            Observable.error(entiResponse.exception)
        } else {
            Observable.just(entiResponse.resultList)
        }
    }.flatMap { lists ->
        when {
            // Null or empty results emit one empty list; otherwise entries sorted by code arrive
            // as separate chunks of 20, so 45 results give emissions of 20, 20 and 5.
            lists.isNullOrEmpty() -> Observable.just(listOf())
            else -> Observable.fromIterable(lists.sortedBy { ente ->
                Ente::code.get(ente)
            }.chunked(20))
        }
    }.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())

}

fun PublishSubject<String>.setSearchEntiSubject(type: BollettinoType): Observable<List<Ente>> {
    return filter { it.length > 2 }
        .debounce(300, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .switchMap {
            // switchMap drops the pending lookup when a newer query arrives, one of three or more
            // characters that stayed unchanged for 300 ms.
            getEntiList(type, it)
        }
        .observeOn(AndroidSchedulers.mainThread())
}
