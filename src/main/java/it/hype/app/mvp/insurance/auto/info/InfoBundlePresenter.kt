package it.hype.app.mvp.insurance.auto.info

import android.annotation.SuppressLint
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.insurance.auto.Help
import it.hype.core.model.vo.insurance.auto.Option
import it.hype.core.model.vo.insurance.auto.Plan

class InfoBundlePresenter {
    private val logic = InfoLogic()
    private val disposables = CompositeDisposable()

    /**
     * The data request is kept until unsubscribe, so a screen left before it ends gets no callback.
     * The Disposables of the selection's requests are not kept, so those cannot be cancelled from
     * the presenter.
     */
    @SuppressLint("CheckResult")
    fun getData(position: Int, codeGuarantee: String, refresh: Boolean,
                action: (String, List<Plan>, List<Help>, Throwable?) -> Unit) {
        // With the two-argument subscribe, exactly one of guarantee and error is non-null. On
        // failure the caller gets empty values and a NullPointerException instead of the original
        // error.
        disposables += logic.getData(position, codeGuarantee, refresh).subscribe { guarantee, error ->
            guarantee?.let {
                // A guarantee without description is not reported to the caller
                if (it.description.isNullOrBlank())
                    it.code ?: ""
                else
                    it.description?.let { description -> action(description, it.plans, it.help, error) }

            } ?: action("", listOf(), listOf(), NullPointerException())
        }
    }

    fun unsubscribe() {
        disposables.clear()
    }

    @SuppressLint("CheckResult")
    fun indexOfOption(option: Option, action: (Int?, Throwable?) -> Unit) {
        logic.indexOfOption(option).subscribe { index, error -> action(index, error) }
    }

    @SuppressLint("CheckResult")
    fun selectChoose(position: Int, codeGuarantee: String, id: String, refresh: Boolean,
                     action: (Option?, Throwable?) -> Unit) {
        logic.selectChoose(position, codeGuarantee, id, refresh)
                .subscribe { option, error -> action(option, error) }
    }

}
