/*
 * Drives the terms screen. Each action shows loading, runs the matching TermsLogic call, and
 * passes the result or error to the attached view, then clears loading. subscribe attaches the
 * view and unsubscribe detaches it. Every view call is null-safe, so results that arrive after
 * unsubscribe are dropped, while their subscriptions stay in the shared CompositeDisposable.
 */
package it.hype.app.mvp.evrovex.terms

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.plusAssign
import it.hype.evrovex.WrappedAcceptance

class TermsPresenter(private val logic: TermsLogic, private var disposables: CompositeDisposable)
{
    private var view: TermsView? = null

    fun getTermsByEvrovex()
    {
        view?.loading(true)
        disposables += logic.getTermsByEvrovex()
            .subscribe({

            view?.populateWebView(it)
            view?.loading(false)

        },{

            it.printStackTrace()
            HypeCrashlytics.logException(it)
            view?.onFail(it)
            view?.loading(false)
        })
    }

    fun putTermsAndSignUp(listAcceptances: List<WrappedAcceptance>)
    {
        view?.loading(true)
        disposables += logic.putTermsAndSignUp(listAcceptances)
                .subscribe({

                    // Here loading is cleared before the success callback; the other handlers
                    // clear it afterwards.
                    view?.loading(false)
                    view?.signUpSuccess(it)
                },
                {
                    it.printStackTrace()
                    HypeCrashlytics.logException(it)
                    view?.signUpFailed(it)
                    view?.loading(false)
                })
    }

    fun subscribe(view: TermsView)
    {
        this.view = view
    }

    fun unsubscribe()
    {
        this.view = null
    }
}
