package it.hype.core.oldcore.multihypeservices

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.AvailableServices
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager

object AvailableServicesManager {

    private val subscriptions = CompositeDisposable()

    /**
     *
     * fetches the available services from the remote server and returns them in a Result<AvailableServices>
     *
     */
    private fun fetchAvailableServices(refresh: Boolean, inLogin: Boolean): Result<AvailableServices> {

        // During login the request goes through loginGet, which takes no refresh flag.
        val result = if (inLogin) {
            HypeDataManager.loginGet("/system/available/services", String::class.java)
        } else {
            // The lambda returns the inverse of refresh.
            HypeDataManager.get("/system/available/services", String::class.java) {
                !refresh
            }
        }

        // Errors are printed and passed on as a Result holding only the exception; a missing list
        // becomes an empty AvailableServices.
        return result.reduce { result ->
            result.exception?.let { exception ->
                exception.printStackTrace()
                Result(exception = exception)
            } ?: Result(result = AvailableServices(result.resultList?.filterNotNull() ?: listOf()))
        }
    }

    private fun checkService(
        t: AvailableServices,
        service: String,
    ): Boolean {
        return t.services.contains(service)
    }



    /**
     *
     * Returns true if [avSeToCheck] is part of the list of available services for the current user.
     *
     * @param avSeToCheck: EnumAvailableServices
     *
     */
    fun check(avSeToCheck: EnumAvailableServices): Boolean {
        var isAvailable: Boolean? = null


        // Runs the fetch synchronously on the calling thread.
        val result = fetchAvailableServices(refresh = false, inLogin = false)
        // Any fetch error reads as "not available" rather than being thrown.
        if (result.exception != null) {
            isAvailable = false
        }

        if (isAvailable == null) {
            isAvailable = checkService(result.result!!, avSeToCheck.value)
        }
        return isAvailable
    }

    /**
     *
     * Checks if at least one of the given services is present in the available services list for the current user.
     *
     */
    fun checkListServices(vararg avSeToCheck: EnumAvailableServices): Boolean {
        var isAvailable: Boolean? = null

        val availableServices = fetchAvailableServices(refresh = false, inLogin = false)

        if (availableServices.exception != null) {
            isAvailable = false
        }

        // A missing result or services list leaves isAvailable null, which the return treats as
        // false.
        if (isAvailable == null) {
            availableServices.result?.services?.let {
                // True when any requested value appears, e.g. requested [A, C] against available
                // [A, B]; an empty vararg gives false.
                val intersection = avSeToCheck.toList().map { it.value }.intersect(it)
                isAvailable = intersection.isNotEmpty()
            }
        }

        return isAvailable == true
    }

    /**
     *
     * Checks whether a list of service is present in the available services for the current user.
     * Specify the list of services to be checked and a boolean will be notified which indicates
     * whether at least one of the checked list has been matched
     *
     * @param servicesToCheck: Array of EnumAvailableServices to check
     *
     */
    fun checkServices(
        servicesToCheck: Array<EnumAvailableServices>,
        scheduler: Scheduler = AndroidSchedulers.mainThread(),
    ): Observable<Boolean> {
        // Never forces a refresh; errors reach the subscriber instead of mapping to false.
        return getAvailableServicesAsObservable()
            .map { availableServices ->
                val servicesToCheckValue =
                    servicesToCheck.map { it.value }
                availableServices.services.intersect(servicesToCheckValue).isNotEmpty()
            }
            .observeOn(scheduler)
    }

    /**
     *
     * returns the list of user-subscribed services
     *
     */
    fun getAvailableServicesAsObservable(
        refresh: Boolean = false,
        inLogin: Boolean = false
    ): Observable<AvailableServices> {

        // Deferred so the fetch runs on each subscription, on the io scheduler, not when this
        // method is called.
        return Observable.defer {
            val result = fetchAvailableServices(refresh, inLogin)

            if (result.exception != null) {
                result.exception!!.printStackTrace()
                Observable.error(result.exception)
            } else {
                Observable.just(result.result!!)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     *
     * Checks whether a list of service is present in the available services for the current user.
     * Specify the list of services to be checked and a boolean will be notified which indicates
     * whether at least one of the checked list has been matched.
     *
     * @param service: Array of EnumAvailableServices to check
     *
     */
    fun areServicesAvailable(
        vararg service: EnumAvailableServices,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit = { it.printStackTrace() },
    ) {
        // Held until unsubscribe(); callbacks arrive on the main thread through checkServices'
        // default scheduler.
        subscriptions.add(
            checkServices(arrayOf(*service)).subscribe(
                { result ->
                    onSuccess(result)
                },
                { t ->
                    onError(t)
                },
            ),
        )
    }

    fun unsubscribe() {
        // clear() disposes the current subscriptions but leaves the composite usable for later
        // calls.
        subscriptions.clear()
    }
}
