/*
 * Wraps three blocking network calls in RxJava Singles: deleting a slip, posting a code to get a
 * QR bitmap, and downloading a barcode image from a URL. Each body sits inside Single.defer, so no
 * request runs until someone subscribes. The work runs on the io scheduler and results arrive on
 * the Android main thread. Failures are printed and emitted as Single.error rather than thrown.
 */
package it.hype.app.mvp.incassa.v2.generatebarcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.RequestBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.model.vo.incassa.SlipDeleteMessage
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.core.HypeDataManager
import org.json.JSONObject

class BarcodeLogic {

    fun deleteBarcode(idSlip: String): Single<SlipDeleteMessage> =
            Single.defer {
                // The delete call returns a wrapper that holds either an exception or a result,
                // and the exception is checked first.
                val deleteResult = HypeDataManager.delete("/incassa/slip/$idSlip",
                    SlipDeleteMessage::class.java)
                val exception = deleteResult.exception
                if (exception != null) {
                    exception.printStackTrace()
                    Single.error(exception)
                } else {
                    // With no exception, the result is taken to be non-null; if it were null, the
                    // throw from !! inside defer would reach subscribers as an error.
                    Single.just(deleteResult.result!!)
                }
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { deleteMessage ->
                        HypeMixPanel.track("RECHARGE_CASH_ROLLBACK")
                        // The tracking event fires only on success, on the io thread, because of
                        // the observeOn just before the map.
                        deleteMessage
                    }
                    .observeOn(AndroidSchedulers.mainThread())

    fun getSisalQr(sisalCode: String): Single<Bitmap> =
            Single.defer {
                try {
                    val jsonObject: JSONObject? = JSONObject(mapOf(
                            "code" to sisalCode))
                    // The body is a JSON object with the single key "code", for example
                    // {"code":"ABC"}.
                    val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jsonObject.toString())
                    val byteStream = ApiHypeV2().executePost("/sisal/qrcode?width=500&height=500", requestBody)
                            .body().byteStream()
                    // use closes the stream even if decoding throws; decodeStream gives null for
                    // data that is not an image, and the !! below turns that into an exception
                    // caught at the catch and emitted as an error.
                    val theImage: Bitmap? = byteStream.use { BitmapFactory.decodeStream(it) }
                    Single.just(theImage!!)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    Single.error(t)
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun getViaCashBarcode(barcodeUrl: String): Single<Bitmap> =
            Single.defer {
                try {
                    val imagePath = barcodeUrl.substringAfter("/rest")
                    val bytStream = ApiHypeV2().executeGet(imagePath).body().byteStream()
                    val bitmap: Bitmap? = bytStream.use { BitmapFactory.decodeStream(it) }
                    Single.just(bitmap!!)

                } catch (t: Throwable) {
                    t.printStackTrace()
                    Single.error(t)
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


}
