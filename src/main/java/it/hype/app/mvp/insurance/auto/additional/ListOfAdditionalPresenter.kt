/*
 * Gives a screen callback-style access to the reactive operations of ListOfAdditionalLogic. Each
 * method subscribes the callback to the matching logic stream and adds the subscription to one
 * shared CompositeDisposable. Calling unsubscribe cancels whatever is still pending, so results
 * that arrive later are dropped.
 */
package it.hype.app.mvp.insurance.auto.additional

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.insurance.auto.Option
import it.hype.core.model.vo.insurance.auto.OptionAdditional

class ListOfAdditionalPresenter {

    private val logic = ListOfAdditionalLogic()
    /**
     * clear() in unsubscribe cancels the subscriptions without disposing the container, so the
     * presenter can keep subscribing after it.
     */
    private val disposables = CompositeDisposable()

    fun getCanBeSaved(action: (Boolean?, Throwable?) -> Unit) {
        disposables += logic.getCanBeSaved().subscribe(action)
    }

    fun getListAdditionalSaved(action: (List<OptionAdditional>?, Throwable?) -> Unit) {
        disposables += logic.getListOfAdditionalSaved().subscribe(action)
    }

    /**
     * action may be null; the safe-call invoke then turns a result or error into a no-op, and by
     * default both are ignored.
     */
    fun getListOfBunle(action: ((List<OptionAdditional>?, Throwable?) -> Unit)? = { _, _ -> }) {
        disposables += logic.getListOfBunle().subscribe { list, e -> action?.invoke(list, e) }
    }

    fun getSelectedOption(action: (Option?, Throwable?) -> Unit) {
        disposables += logic.selectedOption.subscribe(action)
    }

    fun removeAllSelection(action: (Option?, Throwable?) -> Unit) {
        disposables += logic.removeAllSelection().subscribe(action)
    }

    fun savePreventive(action: (Throwable?) -> Unit) {
        // Completion is reported as action(null) and failure as action(error), so one callback
        // covers both outcomes.
        disposables += logic.savePreventive().subscribe({ action(null) }, action)
    }

    fun unsubscribe() {
        disposables.clear()
    }

    fun updateSelection(position: Int, action: (String?, Throwable?) -> Unit) {
        disposables += logic.updateSelection(position).subscribe(action)
    }
}
