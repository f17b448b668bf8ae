/*
 * Loads, reshapes and updates the dashboard's list of peer-to-peer money requests. Each public
 * operation wraps a blocking network call in Observable.defer, so nothing runs until someone
 * subscribes. Most of them then run on the io scheduler and deliver on the Android main thread.
 * Accept, delete and reject post an action for one payment reference; on success they clear
 * OTPStorage and flatMap into mainGetRequestAction with refresh set. Their subscribers therefore
 * receive a newly fetched list, not the post's reply. acceptRequest depends on OTPStorage holding
 * a request id, saved from an earlier PinRequestException, before it will send an OTP.
 */
package it.hype.app.mvp.request

import android.content.Context
import android.net.Uri

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import it.hype.app.R
import it.hype.app.mvp.model.dashboard.PrettyBundleRequestCell
import it.hype.app.mvp.model.dashboard.RequestsBundle
import it.hype.app.util.DateComparator
import it.hype.app.util.SortedList
import it.hype.core.generics.DateUtil
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.model.vo.dashboard.Request
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.RequestSectionCell
import it.hype.core.model.vo.dashboard.movementlist.SectionCell
import it.hype.core.model.vo.exceptions.PinRequestException
import it.hype.core.model.vo.p2p.Hyper
import it.hype.core.model.vo.p2p.P2PRequestBean
import it.hype.core.model.vo.p2p.PaymentReference
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.HandleResponseUtil
import it.hype.core.oldcore.data.core.HypeDataManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class DashboardRequestLogic : KoinComponent {

    /**
     * Used by the accept, delete and reject refreshes, while loadRequest uses the context its
     * caller passes in.
     */
    private val context: Context by inject()

    /**
     * Adds one RequestCell per request and, for each date not yet seen, one SectionCell titled by
     * DateUtil. The LinkedHashMap serves only as a record of dates already seen, keyed by
     * DateComparator. Every request must have a date; a null date throws at the !! operator.
     */
    private fun getCellList(requests: List<Request>): SortedList<Cell> {
        val map = LinkedHashMap<DateComparator, SectionCell>()
        val cellList = SortedList<Cell>()
        cellList.inverted = true
        requests.forEach { request ->
            val requestCell = RequestCell(request)
            cellList.add(requestCell)

            // one section header per distinct date
            if (!map.containsKey(DateComparator(request.date!!))) {
                val sectionCell = SectionCell(request.date!!, DateUtil.getTitleSectionDate(request.date!!, context))
                map[DateComparator(request.date!!)] = sectionCell
                cellList.add(sectionCell)
            }
        }

        return cellList
    }

    private fun getParsedReference(reference: String): String {
        return Uri.encode(reference.toLowerCase(hypeLocale))
    }

    /**
     * Joins three groups in a fixed order: outcomeMovements, then incomeMovements, then movements.
     * Each non-empty group is preceded by a RequestSectionCell dated one less than the group's
     * first cell; for example, a first cell dated 1000 gets a header dated 999. An empty group
     * gets no header at all.
     */
    private fun getSeparatedRequests(requests: DataRequestBean, c:Context): List<Cell> {
        val incomingRequest = getCellList(requests.incomeMovements?.map { Request(it) }?: emptyList())
        val outgoingRequest = getCellList(requests.outcomeMovements?.map { Request(it) }?: emptyList())
        val pendingRequest = getCellList(requests.movements?.map { Request(it) }?: emptyList())

        val totalRequests = ArrayList<Cell>()

        if (!outgoingRequest.isEmpty()) {

            // One outgoing request uses the singular text; any other count fills the plural text,
            // so 3 requests give hai_piu_richiesta_denaro with 3. The size cannot be null here,
            // because the group is non-empty.
            if (requests.outcomeMovements?.size == 1) {
                totalRequests.add(RequestSectionCell(outgoingRequest[0].date - 1, c.getString(R.string.hai_1_richiesta_denaro)))
            } else {
                totalRequests.add(RequestSectionCell(outgoingRequest[0].date - 1, c.getString(R.string.hai_piu_richiesta_denaro, requests.outcomeMovements?.size)))
            }
            totalRequests.addAll(outgoingRequest)
        }

        if (!incomingRequest.isEmpty()) {

            totalRequests.add(RequestSectionCell(incomingRequest[0].date - 1, c.getString(R.string.richieste_inviate), false))
            totalRequests.addAll(incomingRequest)
        }

        if (!pendingRequest.isEmpty()) {

            totalRequests.add(RequestSectionCell(pendingRequest[0].date  - 1, c.getString(R.string.invii_in_attesa_contatto), false))
            totalRequests.addAll(pendingRequest)
        }
        return totalRequests
    }

    /**
     * Fetches DataRequestBean from /m/p2p and turns it into a PrettyBundleRequestCell. The lambda
     * passed to get returns !refresh, so refresh=true hands it false. No schedulers are set here;
     * the public callers add them.
     */
    private fun mainGetRequestAction(c: Context, refresh:Boolean = false): Observable<PrettyBundleRequestCell> {
        val observable = Observable.defer {

            val r = HypeDataManager.get("/m/p2p", DataRequestBean::class.java) { !refresh }

            // A failed fetch is printed and emitted as an error. A success with a null result
            // throws at result!!.
            r.exception.let {e ->
                if (e==null) {
                    Observable.just(r.result!!)
                } else {
                    e.printStackTrace()
                    Observable.error(e)
                }
            }
        }
            .map { requests -> PrettyBundleRequestCell(getSeparatedRequests(requests, c)) }
        return observable

    }

    /**
     * This method sends a request to accept associated to a P2PRequestBean
     * @param paymentReference
     * @param otp
     */
    fun acceptRequest(paymentReference: String, otp: String? = null): Observable<PrettyBundleRequestCell> {
        val observable = Observable.defer {

            // The requestId and otp parameters are appended only when an otp is given and
            // OTPStorage already holds a request id. With no otp, the first call can draw a
            // PinRequestException.
            var basepath = "/payments/p2p-transfers?action=accept"

            if (otp!=null && OTPStorage.hasRequestID()) {

                basepath = "$basepath&requestId=${ OTPStorage.getRequestID() }&otp=$otp"
            }

            val r = HypeDataManager.post(
                basepath,
                Bundle(result = P2PRequestBean(PaymentReference(paymentReference))),
                Any::class.java)

            r.exception?.let { e ->

                when (e) {

                    is PinRequestException -> {

                        e.otpRequestID?.let {

                            OTPStorage.saveRequestID(it.requestId)
                        }

                        Observable.error(e)

                    }

                    else -> Observable.error(e)
                }
            }?:run {

                // OTP state is cleared only after a successful post. A failed attempt keeps the
                // saved id for a retry.
                OTPStorage.clear()
                Observable.just(true)

            }
        }
        .flatMap {

            // The emitted true is discarded; the stream continues with a fresh request list
            // fetched with the injected context.
            mainGetRequestAction(context, refresh = true)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

        return observable
    }

    /**
     * This method sends a request to delete associated to a P2PRequestBean
     * @param paymentReference
     */
    fun deleteRequest(paymentReference: String): Observable<PrettyBundleRequestCell> {
        val observable = Observable.defer {

            val r = HypeDataManager.post(
                "/payments/p2p-transfers?action=delete",
                Bundle(result = P2PRequestBean(PaymentReference(paymentReference), "delete")),
                Any::class.java)

            // Any exception is emitted unchanged, with no PinRequestException handling and no OTP
            // in the path, unlike acceptRequest.
            r.exception.let { e ->

                e?.let {

                    Observable.error(it)

                }?:run {

                    OTPStorage.clear()
                    Observable.just(true)

                }
            }
        }.flatMap {
            return@flatMap mainGetRequestAction(context, true)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

        return observable
    }

    /**
     * Looks up a contact by reference, which is lowercased with hypeLocale and URI-encoded first.
     * It wraps the Hyper in a SuperContact whose id is the hypeId as a string, or null if the
     * Hyper has none. Any exception is printed and emitted as an error.
     */
    fun getHyper(reference: String, displyName:String?): Observable<SuperContact> {
        val observable = Observable.defer {
            try {
                val path = "/contacts?q=${getParsedReference(reference)}"

                Timber.i("${this.javaClass.name}", "path: $path")

                val r = ApiHypeV2().executeGet(path)

                val hyper = HandleResponseUtil.getResponse<Hyper>(r, Hyper::class.java)

                Observable.just(SuperContact(hyper.hypeId?.toString(), displyName, hyper, null))
            } catch (e: Exception) {
                e.printStackTrace()
                Observable.error(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return observable
    }

    /**
     * Uses the default refresh=false and the caller's context, unlike the post-action refreshes.
     */
    fun loadRequest(c: Context): Observable<PrettyBundleRequestCell> {
        val observable = mainGetRequestAction(c)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return observable
    }

    /**
     * This method sends a request to reject associated to a P2PRequestBean
     * @param paymentReference
     */
    fun rejectRequest(paymentReference: String): Observable<PrettyBundleRequestCell> {
        val observable = Observable.defer {

            val r = HypeDataManager.post(
                "/payments/p2p-transfers?action=decline",
                Bundle(result = P2PRequestBean(PaymentReference(paymentReference), "reject")),
                Any::class.java)

            // This behaves the same as deleteRequest except for the decline action and the
            // "reject" value in the bean.
            r.exception.let { e ->

                e?.let {

                    Observable.error(it)

                }?:run {

                    OTPStorage.clear()
                    Observable.just(true)

                }


            }
        }
        .flatMap {
            return@flatMap mainGetRequestAction(context, refresh = true)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

        return observable
    }


    /**
     * Subscribes at once and returns the Disposable, so the save starts without a caller
     * subscribing. Both work and callbacks stay on io, and the value returned by save is ignored.
     * A failure is only printed, so the caller is never told of it.
     */
    fun saveRequest(requests: RequestsBundle): Disposable {
        val disposable = Observable.defer {
            HypeDataManager.save("/requests", Bundle(result = requests), RequestsBundle::class.java)

            Observable.just(true)
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.d("ok")
                },
                { obj: Throwable ->
                    obj.printStackTrace()
                }
            )

        return disposable

    }
}
