/*
 * Connects the bundle screen to ListOfBundleLogic by subscribing to each logic result and passing
 * its value and error to a callback from the caller. Each call opens a new subscription and
 * discards the returned disposable, so nothing here cancels a result that is still pending.
 */
package it.hype.app.mvp.insurance.auto.bundles

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.core.model.vo.insurance.auto.Option

@StabilityInferred(parameters = 0)
class ListOfBundlesPresenter {
    private val logic = ListOfBundleLogic()

    @SuppressLint("CheckResult")
    fun getCanBeSaved(action: (canBeSaved: Boolean?, error: Throwable?) -> Unit) {
        logic.getCanBeSaved().subscribe { canBeSaved, error ->
            action.invoke(canBeSaved, error)
        }
    }

    @SuppressLint("CheckResult")
    fun getListOfBunle(action: ((List<Any>, error: Throwable?) -> Unit)? = { _, _ -> }) {
        logic.getListOfBunle().subscribe { bundles, error ->
            action?.invoke(bundles, error)
        }
    }

    @SuppressLint("CheckResult")
    fun getSelectedOption(action: (option: Option?, error: Throwable?) -> Unit) {
        logic.getSelectedOption().subscribe { option, error ->
            action.invoke(option, error)
        }
    }

    @SuppressLint("CheckResult")
    fun getSelectedOptionAmount(action: (amount: String?, error: Throwable?) -> Unit) {
        // Reuses the selected-option stream for a display price. On error, or when the option or
        // its prettyPrice is null, the callback gets "--".
        logic.getSelectedOption()
            .subscribe { option: Option?, error ->
                if (error != null) {
                    action.invoke("--", error)
                } else {
                    action.invoke(option?.prettyPrice ?: "--", error)
                }
            }
    }

    @SuppressLint("CheckResult")
    fun removeAllAdditionalSelection(action: (currentSelection: Option?, error: Throwable?) -> Unit) {
        logic.removeAllAdditionalSelection()
            .subscribe { currentSelection, error ->
                action(currentSelection, error)
            }
    }

    @SuppressLint("CheckResult")
    fun savePreventive(action: (error: Throwable?) -> Unit) {
        // Success is reported as a null error and failure as the throwable, so callers only need a
        // null check.
        logic.savePreventive().subscribe({
            action.invoke(null)
        }, {
            action.invoke(it)
        })
    }

    @SuppressLint("CheckResult")
    fun updateSelection(optionIndex: Int, action: (utn: String?, error: Throwable?) -> Unit) {
        logic.updateSelection(optionIndex)
            .subscribe { utn, error ->
                action(utn, error)
            }
    }

}
