/*
 * Relays alias requests from an AliasesView to AliasesLogic and reports the outcome back to the
 * view. Each request shows the loader first and hides it when the result or error arrives. Every
 * subscription goes into one shared container that unsubscribe clears, so subscribe must attach a
 * view before any request. Callbacks that arrive after unsubscribe find a null view and do
 * nothing.
 */
package it.hype.app.mvp.profile.aliases

import it.hype.app.mvp.model.profile.PrettyAlias

class AliasesPresenter(private val logic: AliasesLogic) {

    private var view: AliasesView? = null
    private val subscriptions = CompositeDisposable()

    fun subscribe(view: AliasesView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null

        // The view is detached before the subscriptions are cleared, so a callback that is still
        // running cannot reach the old view.
        subscriptions.clear()
    }

    fun addAlias(alias: String) {
        view?.showLoader()
        val disposable = logic.addAlias(alias)
            .subscribe({ okResultFunction( it ) },
                    { errorFun( it ) })
        // Keeping the disposable lets unsubscribe cancel this request if it is still in flight.
        subscriptions.add(disposable)
    }

    fun confirmAlias(code: String) {
        view?.showLoader()
        val disposable = logic.confirmAlias(code)
            .subscribe({ okResultFunction( it ) },
                    { errorFun( it ) })
        subscriptions.add(disposable)
    }

    fun changePrimaryAlias(aias: PrettyAlias) {
        view?.showLoader()
        val disposable = logic.changePrimaryAlias(aias)
            .subscribe({ okResultFunction( it ) },
                    { errorFun( it ) })
        subscriptions.add(disposable)
    }

    fun deleteAlias(alias: PrettyAlias) {
        view?.showLoader()
        val disposable = logic.deleteAlias(alias)
            .subscribe({ okResultFunction( it ) },
                    { errorFun( it ) })
        subscriptions.add(disposable)
    }

    fun getAlias() {
        view?.showLoader()
        val disposable = logic.getAlias()
            .subscribe({ aliasList ->
                view?.showAlias(aliasList)
                view?.showLoader(false)
            }, { errorFun( it ) })
        subscriptions.add(disposable)
    }

    /**
     * The loader is hidden before the flag is passed on, so onResultAction can navigate or show a
     * dialog without the loader still on screen.
     */
    private fun okResultFunction(issuedOk: Boolean) = let {
        view?.showLoader(false)
        view?.onResultAction(issuedOk)
    }

    private fun errorFun(throwable: Throwable) {
        view?.showLoader(false)
        view?.showError(throwable)
    }
}
