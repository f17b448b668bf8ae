/*
 * Narrows a credit status wrapper to its installment. Any existing exception is kept, and a
 * missing installment is reported as an IllegalStateException.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.functions.Function
import it.hype.app.mvp.model.WrapperResultObservable
import it.hype.app.mvp.model.creditboost.v2.CBStatusBeanV2
import it.hype.app.mvp.model.creditboost.v2.Installment

object CbAvailableInstalmentMapper : Function<WrapperResultObservable<CBStatusBeanV2>, WrapperResultObservable<Installment>> {
    override fun apply(it: WrapperResultObservable<CBStatusBeanV2>): WrapperResultObservable<Installment> {
        val exception =
            if (it.exception != null)
                it.exception
            else
                if (it.result?.installment == null)
                    // A status result without an installment counts as a failure, so consumers see
                    // an exception instead of only a null result.
                    IllegalStateException()
                else
                    null

        val result = it.result?.installment

        return WrapperResultObservable(exception, result)
    }
}
