/*
 * Builds the quote recap. Without a key it uses the data already in PreventiveStorage. With a key
 * it fetches the quote, stores it in PreventiveStorage and builds the recap from it. Work runs on
 * the io scheduler, and the result or error is delivered on the Android main thread.
 */
package it.hype.app.mvp.insurance.auto.recap

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.insurance.auto.PreventiveStorage
import it.hype.app.mvp.insurance.auto.parseException
import it.hype.core.model.vo.insurance.auto.PreventivoBean
import it.hype.core.model.vo.insurance.auto.Recap
import it.hype.core.oldcore.data.core.HypeDataManager

class PreventiviLogic {


    fun getRecap(cifraKey: String?): Single<Recap> {
        // Deferred so the request and storage updates run only on subscription, on the io
        // scheduler, not when getRecap is called.
        return Single.defer {
            if (cifraKey == null) {
                Single.just(PreventiveStorage.populatePreventive(true))
            } else {
                // The path carries the key, for example a key "abc" requests
                // /insurance/fastquote/u/abc.
                val output = HypeDataManager.get("/insurance/fastquote/u/$cifraKey", PreventivoBean::class.java) { false }
                if (output.exception != null) {
                    // A failed fetch leaves PreventiveStorage unchanged and emits the parsed
                    // error.
                    Single.error(parseException(output.exception!!))
                } else {
                    // Stored before populating, so the recap is built from the freshly fetched
                    // bean.
                    PreventiveStorage.preventiveBean = output.result as PreventivoBean
                    Single.just(
                        PreventiveStorage.populatePreventive(true)
                    )
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


}
