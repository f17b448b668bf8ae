/*
 * Asks PreventiviLogic for the recap of a quote id and passes loading state, then the result or an
 * error, to the attached RecapPreventiviView. Call subscribe before getPreventivo, since the
 * callbacks drop everything while no view is attached.
 */
package it.hype.app.mvp.insurance.auto.recap

import io.reactivex.disposables.CompositeDisposable
import it.hype.core.model.vo.insurance.auto.Recap

class PreventiviPresenter  {

    private var view:           RecapPreventiviView? = null
    private var logic:             PreventiviLogic   = PreventiviLogic()
    private var disposables:      CompositeDisposable = CompositeDisposable()


    fun getPreventivo(id : String?) {
        this.view?.loading(true)
        this.disposables.add(
            this.logic.getRecap(id)
            .subscribe(
                { result: Recap? ->
                    this.view?.loading(false)
                    this.view?.showPreventivo(result)

                },
                { error: Throwable? ->
                    this.view?.loading(false)
                    this.view?.error();
                })
        )
    }

    fun subscribe(view: RecapPreventiviView) {
        this.view  = view
    }

    fun unsubscribe() {
        this.view  = null
        // clear disposes pending requests but keeps the container usable for later getPreventivo
        // calls.
        this.disposables.clear()
    }
}
