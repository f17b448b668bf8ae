/*
 * Wraps the blocking HypeDataManager calls for deposit limits and slip creation in RxJava Singles
 * that run on the io scheduler and deliver on the Android main thread. Each request path is built
 * from the ProviderType's string form. The result's exception field decides between an error and a
 * value. Slip creation picks a request body and response type by provider, then turns either
 * response into a BarcodeBundle whose amount uses a comma.
 */
package it.hype.app.mvp.incassa.v2.ricaricacontanti

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.incassa.BarcodeBundle
import it.hype.core.model.vo.incassa.InfoIncassaBean
import it.hype.core.model.vo.incassa.ProviderType
import it.hype.core.model.vo.incassa.SlipTransactionIncassa
import it.hype.core.model.vo.incassa.SlipTransactionSisal
import it.hype.core.model.vo.incassa.ValidateAmountSisal
import it.hype.core.model.vo.incassa.ValidateAmountViaCash
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager
import java.math.BigDecimal

class RicaricaLogic {

    fun getInfoLimit(providerType: ProviderType): Single<InfoIncassaBean> {
        // defer runs the request only when the Single is subscribed, and again for each
        // subscriber.
        return Single.defer {
            val result = HypeDataManager.get("/$providerType/deposit/limits", InfoIncassaBean::class.java)
            val exception = result.exception
            if (exception != null) {
                exception.printStackTrace()
                return@defer Single.error(exception)
            }
            // With no exception the result is assumed present; a null result throws here and,
            // inside defer, reaches the subscriber as an error.
            return@defer Single.just(result.result!!)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun slipCreate(providerType: ProviderType, amountBody: BigDecimal): Single<BarcodeBundle> {
        return Single.defer {
            // ViaCash providers send ValidateAmountViaCash and expect SlipTransactionIncassa;
            // every other provider sends ValidateAmountSisal and expects SlipTransactionSisal.
            val result =
                if (providerType.isViaCash()) {
                    HypeDataManager.post(
                        "/$providerType/slip/create",
                        Bundle(ValidateAmountViaCash(amountBody)),
                        SlipTransactionIncassa::class.java
                    )
                } else {
                    HypeDataManager.post(
                        "/$providerType/slip/create",
                        Bundle(ValidateAmountSisal(amountBody)),
                        SlipTransactionSisal::class.java
                    )
                }
            if (result.exception != null) {
                return@defer Single.error(result.exception)
            } else {
                when (result.result) {
                    is SlipTransactionIncassa -> {
                        val urlBarcode = (result.result as SlipTransactionIncassa).urlBarcode
                        // Amount shown with two decimals and a comma separator
                        val amount = (result.result as SlipTransactionIncassa).amount.setScale(2).toString()
                            .replace(".", ",")
                        return@defer Single.just(BarcodeBundle(urlBarcode, amount))
                    }
                    is SlipTransactionSisal -> {
                        val qrCode = (result.result as SlipTransactionSisal).qrCode
                        // Unlike the ViaCash branch, the amount here comes from the request and
                        // not from the response.
                        val amount = amountBody.setScale(2).toString().replace(".", ",")
                        // Every occurrence of the phrase is wrapped in triple asterisks, and a
                        // fixed sentence about other payment methods is appended.
                        val description = (result.result as SlipTransactionSisal).description.replace(
                            "entro 5 minuti",
                            "***entro 5 minuti***"
                        ) + " Oltre che in contanti puoi ricaricare anche con " +
                                "PagoBancomat e Wallet Bill"
                        return@defer Single.just(BarcodeBundle(qrCode, amount, description))
                    }
                    else -> {
                        // A result of neither type, including null, ends as an error.
                        return@defer Single.error(IllegalArgumentException())
                    }
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
