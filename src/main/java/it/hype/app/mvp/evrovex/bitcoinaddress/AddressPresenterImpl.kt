/*
 * Asks the logic layer for the address and QR pair and sends the result or failure to the attached
 * view, showing the loader for the duration of the request. subscribe attaches the view and
 * unsubscribe drops it and disposes pending work; every callback goes through a nullable view, so
 * nothing reaches the view once it is detached.
 */
package it.hype.app.mvp.evrovex.bitcoinaddress

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.util.HypeCrashlytics

/**
 * Address Presenter
 */
class AddressPresenterImpl(private var logic: AddressLogicImpl) {

    /**
     * This is null while no view is attached.
     */
    private var view: AddressView? = null
    private var disposables = CompositeDisposable()

    /**
     * Get Address
     */
    fun getAddress() {
        // The loader is turned on before the request, and both outcomes turn it off.
        view?.loading(true)

        disposables.add(
            logic.getAddress()
                .subscribe(
                    { value ->
                        view?.plotImage(value)
                        view?.loading(false)
                    },
                    { error ->

                        error.printStackTrace()
                        // Every error is logged before it is routed.
                        HypeCrashlytics.logException(error)

                        // Maintenance errors go to underMaintenance, and all other errors go to
                        // onError.
                        if (error.isEvrovexUnderMaintenanceException()) {

                            view?.underMaintenance()
                        } else {

                            view?.onError()
                        }

                        view?.loading(false)
                    }
                )
        )
    }

    /**
     * Subscribe
     */
    fun subscribe(view: AddressView) {
        this.view = view
    }

    /**
     * Unsubscribe
     */
    fun unsubscribe() {
        this.view = null
        // clear disposes the pending subscriptions but keeps the container usable, so a later
        // getAddress call after a new subscribe still registers.
        disposables.clear()
    }
}
