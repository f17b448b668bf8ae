/*
 * Connects a BarcodeView to BarcodeLogic. subscribe attaches the view, and unsubscribe detaches it
 * and disposes pending requests. Image fetches pick the ViaCash barcode or the Sisal QR by
 * provider type, then report the bitmap or the kind of error. Delete outcomes are ignored.
 */
package it.hype.app.mvp.incassa.v2.generatebarcode

import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import it.hype.core.model.util.exception.NoHypeResourceException
import it.hype.core.model.vo.incassa.ProviderType

class BarcodePresenter(private val logic: BarcodeLogic) {

    /**
     * Nullable so that callbacks arriving after unsubscribe do nothing.
     */
    private var view: BarcodeView? = null
    private val subscriptions: CompositeDisposable = CompositeDisposable()


    fun deleteBarcode(idSlip: String) {
        // Both success and error are swallowed; the view is never told the outcome of a delete.
        subscriptions.add(logic.deleteBarcode(idSlip).subscribe({ _ ->    /*  ====>  SUCCESS <== */
        }, { _ ->                /*   ===>  ERROR <==  */
        }))
    }

    /**
     * imgCode is a full URL on the ViaCash path and a plain code on the Sisal path.
     */
    fun fetchRicaricaImage(providerType: ProviderType, imgCode: String) {
        view?.loading(true)
        val imageSingle: Single<Bitmap> =
                if (providerType.isViaCash()) {
                    logic.getViaCashBarcode(imgCode)
                } else {
                    logic.getSisalQr(imgCode)
                }

        subscriptions.add(imageSubscriber(imageSingle))

    }

    private fun imageSubscriber(imageSingle: Single<Bitmap>): Disposable =
            imageSingle.subscribe(
                    { imageBitmap ->
                        /* ==> SUCCESS <==*/
                        view?.plotBarcodeImg(imageBitmap)
                        view?.loading(false)

                    },
                    { error ->
                        if (error is NoHypeResourceException) {
                            // Only NoHypeResourceException gets the specific callback; every other
                            // error goes to the general one.
                            view?.downloadBarcodeImgFailed(error)
                        } else {
                            view?.downloadBarcodeImgGeneralError()
                        }
                        // Loading is switched off on both the success and the error path.
                        view?.loading(false)
                        /* => ERROR <= */
                    })

    /**
     * Presenter LifeCycle
     */
    fun subscribe(view: BarcodeView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear disposes the pending requests but keeps the container usable, so the presenter can
        // be subscribed again.
        subscriptions.clear()
    }
}
