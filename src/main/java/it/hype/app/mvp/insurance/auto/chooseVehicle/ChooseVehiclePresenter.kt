/*
 * Runs ChooseVehicleLogic requests and reports results through lambdas supplied by the caller
 * rather than through a view interface. Call unsubscribe when the caller goes away so that pending
 * results are dropped.
 */
package it.hype.app.mvp.insurance.auto.chooseVehicle

import android.annotation.SuppressLint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import it.hype.core.model.vo.insurance.auto.VehicleType

class ChooseVehiclePresenter {

    private val logic = ChooseVehicleLogic()
    /**
     * Both requests share this handle. A new request replaces it, and earlier ones are kept in
     * disposables so unsubscribe disposes all of them.
     */
    private var disposable: Disposable? = null
    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    fun getDesc(action: (String, Throwable?) -> Unit) {
        
        disposable?.let { disposables.add(it) }
        disposable =  logic.getDesc().subscribe { s, e ->
            when (e) {
                // On success e is null, so action gets the description and a null error. On
                // failure it gets an empty string and the error.
                null -> action(s,e)
                else -> action.invoke("", e)
            }
        }
    }

    /**
     * errorAction defaults to a no-op, and passing null also ignores errors.
     */
    fun getListOfVehicle(action: (List<VehicleType>) -> Unit, errorAction: ((Throwable) -> Unit)? = {}) {

        disposable?.let { disposables.add(it) }
        disposable = logic.getListOfVehicle().subscribe { list, error ->

            when (error) {
                null -> action.invoke(list)
                else -> errorAction?.invoke(error)
            }
        }
    }

    fun unsubscribe() {

        try {
            // The current handle must be disposed separately because only earlier handles sit in
            // the composite. Any exception is printed rather than thrown.
            disposable?.dispose()
            disposables.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
