/*
 * Wraps a synchronous fetch of account information into an Observable that emits one IbanModel or
 * an error.
 */
package it.hype.app.loaders.rxobservable;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import it.hype.core.model.vo.iban.IbanModel;
import it.hype.core.oldcore.data.Result;
import it.hype.core.oldcore.data.core.HypeDataManager;

public class BankCoordRxMethod {

    private static Result<IbanModel> getBankCoordAsResult() {
        return HypeDataManager.INSTANCE.get("/user/account-info", IbanModel.class,false, result -> true);
    }

    @NonNull
    public static Observable<IbanModel> getBankCoords() {
        // With defer, the request runs on each subscription, not when getBankCoords is called.
        return Observable.defer(() -> {
            try {
                Result<IbanModel> result = getBankCoordAsResult();
                // A reported exception becomes the error signal, and a missing result becomes a
                // NullPointerException error.
                if (result.getException() != null) {
                    return Observable.error(result.getException());
                } else {
                    if (result.getResult() != null) {
                        return Observable.just(result.getResult());
                    } else {
                        return Observable.error(new NullPointerException("Bank coord risult null"));
                    }
                }
            } catch (Exception e) {
                // Anything thrown by the fetch is sent as an error instead of escaping the
                // subscriber.
                return Observable.error(e);
            }
        });
    }
}
