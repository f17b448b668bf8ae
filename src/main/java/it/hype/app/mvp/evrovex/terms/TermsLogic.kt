/*
 * Turns two callback-based wrapper calls into Observables that deliver on the Android main thread:
 * fetching the terms, and signing up with the accepted terms. Each call sends the wrapper's
 * success and error callbacks into a new ReplaySubject. Signup first loads the user and builds a
 * crypto proof on the io scheduler. It then passes both, with the acceptances, to the wrapper's
 * signup. That chain's subscription is added to the shared CompositeDisposable.
 */
package it.hype.app.mvp.evrovex.terms

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.app.mvp.evrovex.getUserFromPostOrPutTerms
import it.hype.app.mvp.evrovex.getCryptoRequest
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.plusAssign
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.WrappedAcceptance
import it.hype.evrovex.WrappedAcceptances
import it.hype.evrovex.WrappedLegalAcceptances

class TermsLogic(private val disposable: CompositeDisposable, private val evrovexWrapper: EvrovexWrapper)
{
    fun getTermsByEvrovex(): Observable<WrappedLegalAcceptances>
    {
        // ReplaySubject replays, so the wrapper's callbacks are seen even if they fire before the
        // caller subscribes.
        val subject = ReplaySubject.create<WrappedLegalAcceptances>()
        evrovexWrapper.getTermUrl({subject.onNext(it)},{subject.onError(it)})
        // The wrapper call above is made on the calling thread before anyone subscribes; only
        // delivery is moved to the main thread.
        return subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun putTermsAndSignUp(listAcceptances: List<WrappedAcceptance>): Observable<WrappedAcceptances>
    {
        val subject = ReplaySubject.create<WrappedAcceptances>()

        // This chain starts here, not when the caller subscribes, so it runs even if the returned
        // Observable is never observed; the user is the third component of its result.
        disposable += getUserFromPostOrPutTerms(false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {

                    val user = it.component3()

                    // The crypto proof is required by the Evrovex signup
                    val cryptoRequest = getCryptoRequest()

                    // A failed proof becomes a Single error, so signup is skipped, the wallet is
                    // tagged ERROR_CRYPTOPROOF, and the error reaches the subject through the
                    // error handler below.
                    if (cryptoRequest.exception != null)
                    {
                        cryptoRequest.exception?.printStackTrace()
                        HypeMixPanel.updateBitcoinWallet("ERROR_CRYPTOPROOF")
                        Single.error(cryptoRequest.exception)
                    }
                    else
                    {
                        Single.just(user to cryptoRequest.result)
                    }
                }
                .observeOn(Schedulers.io())
                .subscribe({

                    it -> val user = it.first

                    val cryptoRequest = it.second

                    // The !! calls throw if the proof result or the user is null.
                    evrovexWrapper.signup(cryptoRequest!!.proofId,
                            cryptoRequest.proof,
                            cryptoRequest.proofExpiration,
                            cryptoRequest.userId,
                            cryptoRequest.userLevel,
                            user!!,
                            cryptoRequest.iban,
                            cryptoRequest.email,
                            cryptoRequest.name,
                            cryptoRequest.surname,
                            listAcceptances,
                            {
                                // The wallet status is set before the result is forwarded, and
                                // likewise on failure below.
                                HypeMixPanel.updateBitcoinWallet("ACTIVE")
                                subject.onNext(it)
                            },
                            {
                                HypeMixPanel.updateBitcoinWallet("ERROR_EVROVEX_SIGNUP")
                                subject.onError(it)
                            })
                },{
                    subject.onError(it)
                })

        return subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
