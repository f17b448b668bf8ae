/*
 * Posts a new trigger to the backend while the category list loads, both on the IO scheduler. Zip
 * pairs the two results and copies the matching category name onto the saved trigger. The result
 * is delivered on the main thread.
 */
package it.hype.app.mvp.triggers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import it.hype.app.loaders.rxobservable.categoryListRxMethodMultiHype
import it.hype.app.mvp.model.triggers.Trigger
import it.hype.core.model.vo.category.Category
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager

class AddTriggerLogic {

    fun addTrigger(trigger: Trigger): Observable<Trigger> =
        Observable.zip(
            Observable.defer<Trigger> {
                // A failed post is turned into an error emission, so zip ends with that error and
                // the category list is discarded.
                HypeDataManager.post("/triggers", Bundle(trigger), Trigger::class.java, "/triggers").run {
                    if (exception != null) Observable.error(exception)
                    else Observable.just(result)
                }
            }.subscribeOn(Schedulers.io()),
            categoryListRxMethodMultiHype().subscribeOn(Schedulers.io()),
            BiFunction<Trigger, List<Category>, Trigger> { t1, t2 ->
                t1.apply {
                    // subIndicator is a 1-based category position, defaulting to the first one
                    prettyCategoryName = t2[(subIndicator?.toInt() ?: 1) - 1].name.toString()
                }
            }
        ).observeOn(AndroidSchedulers.mainThread())

}
