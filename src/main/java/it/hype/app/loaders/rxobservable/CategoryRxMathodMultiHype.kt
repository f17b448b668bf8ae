/*
 * Wraps a synchronous category fetch in a deferred Observable, so the request runs on each
 * subscription, on the subscriber's thread. A failed response becomes an error; otherwise null
 * entries are dropped, and a missing list emits an empty one.
 */
package it.hype.app.loaders.rxobservable

import io.reactivex.Observable
import it.hype.core.model.vo.category.Category
import it.hype.core.oldcore.data.core.HypeDataManager

fun categoryListRxMethodMultiHype(): Observable<List<Category>> =
    Observable.defer {
        val response = HypeDataManager.get(
            "/system/categories",
            Category::class.java)
        val exception = response.exception
        if (exception != null) {
            exception.printStackTrace()
            Observable.error<List<Category>>(exception)
        } else {
            Observable.just(response.resultList.orEmpty().filterNotNull())
        }
    }
