/*
 * Wraps the getBankCoordinates stream, passing toRefresh through unchanged, so that its IbanModel
 * results arrive on the Android main thread, where the presenter updates the view.
 */
package it.hype.app.mvp.profile.bankaccount

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import it.hype.core.model.vo.iban.IbanModel
import it.hype.core.oldcore.multihypeservices.getBankCoordinates

@StabilityInferred(parameters = 0)
class BankAccountCoordLogic {

    fun getBankAccountCoords(toRefresh: Boolean): Observable<IbanModel> {
        return getBankCoordinates(toRefresh)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
