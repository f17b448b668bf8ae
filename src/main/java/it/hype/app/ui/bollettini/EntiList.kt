/*
 * Turns typed search text into pages of Ente results. A query must have at least three characters,
 * stay unchanged for 300 ms and differ from the previous one; it is then fetched off the main
 * thread through getEntiList. switchMap drops any older query still in flight, and the pages reach
 * the subscriber on the main thread.
 */
package it.hype.app.ui.bollettini

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.Ente
import it.hype.core.oldcore.data.core.HypeDataManager
import java.util.concurrent.TimeUnit
import timber.log.Timber

fun PublishSubject<String>.setSearchEntiSubject(type: BollettinoType) =
    filter { it.length > 2 }
        .debounce(300, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .switchMap { getEntiList(type, it) }
        .observeOn(AndroidSchedulers.mainThread())

private fun getEntiList(type: BollettinoType, key: String): Observable<List<Ente>> =
    Observable.defer {
        val resultEnti = HypeDataManager.get(
            type.getPaCBillUrl() + key,
            Ente::class.java
        )
        Timber.d("Enti list: %s", resultEnti.resultList.toString())
        // A reported exception takes precedence over any list. The inner Observable errors, and
        // switchMap passes that error downstream, which ends the whole search stream.
        resultEnti.exception?.let {
            it.printStackTrace()
            Observable.error<List<Ente>>(it)
        } ?: if (resultEnti.resultList?.isEmpty() == true) {
            // An empty list still emits one empty page so the subscriber can clear its results.
            // Otherwise 45 entries, for example, arrive as three emissions of 20, 20 and 5, sorted
            // by code.
            Observable.just(emptyList())
        } else {
            // Results are emitted sorted by code, in pages of 20
            Observable.fromIterable(resultEnti.resultList?.filterNotNull()?.sortedBy { it.code }?.chunked(20))
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
