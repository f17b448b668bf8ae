package it.hype.app.mvp.evrovex.bitcoinaddress

import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.app.mvp.evrovex.getQrAddress
import it.hype.evrovex.EvrovexWrapper

class AddressLogicImpl(private val cw: EvrovexWrapper) {

    fun getAddress(): Observable<Pair<String, Bitmap>> {

        // Bridges the callback API into Rx. ReplaySubject keeps the address, so one
        // delivered before subscription still reaches the subscriber.
        val subject1 = ReplaySubject.create<String>()
        cw.getBitcoinAddress({ subject1.onNext(it) }, { subject1.onError(it) })

        // The QR bitmap is built off the main thread, and the result is delivered on the main
        // thread for the view.
        return subject1.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .flatMap { crypto ->
                getQrAddress(crypto)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
