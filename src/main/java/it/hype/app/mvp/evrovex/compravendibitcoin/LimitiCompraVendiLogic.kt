/*
 * Loads the help content for the buy or sell screen from a CMS path chosen by the type, and
 * returns it as a Single for the presenter.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.InfoContent
import it.hype.core.oldcore.data.core.HypeDataManager
import org.koin.core.component.KoinComponent

@StabilityInferred(parameters = 0)
class LimitiCompraVendiLogic : KoinComponent {

    fun getData(type: TypeOfInfoFragment): Single<InfoContent> {
        // defer postpones the synchronous HypeDataManager call until subscription, so the call
        // runs on the io scheduler.
        return Single.defer<InfoContent> {

            // COMPRA_INFO gives /cms/json/bitcoin/buy/help, and VENDI_INFO gives the sell path.
            val result = HypeDataManager.get(
                "/cms/json/bitcoin/${if (type.isBuy()) "buy" else "sell"}/help",
                InfoContent::class.java
            )
            if (result.exception == null) Single.just(result.result) else Single.error(result.exception)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
