/*
 * Loads the trigger list and deletes triggers, wrapping blocking HypeDataManager calls in Rx
 * streams that run on IO threads and deliver on the Android main thread. Fetching combines
 * triggers with the category list, so each trigger can show its category name.
 */
package it.hype.app.mvp.triggers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import it.hype.app.loaders.rxobservable.categoryListRxMethodMultiHype
import it.hype.app.mvp.model.triggers.Trigger
import it.hype.core.model.vo.category.Category
import it.hype.core.oldcore.data.core.HypeDataManager

class TriggerListLogic {

    fun getTriggers(): Observable<List<Trigger>> {
        // zip emits only once both requests succeed; an error from either fails the whole list.
        return Observable.zip(
            Observable.defer {
                // Inside defer, the request runs per subscription, not when the Observable is
                // built.
                val response = HypeDataManager.get("/triggers", Trigger::class.java)

                // A null resultList without an exception throws inside defer, which Rx delivers as
                // onError.
                if (response.exception != null) Observable.error(response.exception) else Observable.just(
                    response.resultList!!
                )
            }.subscribeOn(Schedulers.io()),
            categoryListRxMethodMultiHype().subscribeOn(Schedulers.io()),
            BiFunction<List<Trigger>, List<Category>, List<Trigger>>
            { t1: List<Trigger>, t2: List<Category> ->
                t1.map {
                    // apply mutates and returns the same Trigger objects. For example,
                    // subIndicator "3" reads t2[2] and null reads t2[0].
                    it.apply {
                        // subIndicator is a 1-based position in the category list, defaulting to the first one
                        prettyCategoryName = t2[(it.subIndicator?.toInt() ?: 1) - 1].name.toString()
                    }
                }

            }
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits the delete result once, or the response exception as an error.
     */
    fun removeTrigger(idTrigger: Long): Observable<Any> {
        return Observable.defer {
            val response = HypeDataManager.delete(
                "/triggers/$idTrigger",
                Any::class.java,
                "/triggers"
            )

            if (response.exception != null) Observable.error(response.exception) else Observable.just(
                response.result!!
            )

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
