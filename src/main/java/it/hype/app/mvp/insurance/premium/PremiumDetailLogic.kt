/*
 * Wraps the PDF download in an Observable that works on the io scheduler and delivers the file on
 * the Android main thread.
 */
package it.hype.app.mvp.insurance.premium

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.util.pdfDownloaderRxMethod
import it.hype.core.generics.auth.AuthHelper
import java.io.File

class PremiumDetailLogic {

    fun fetchPdf(url: String?): Observable<File> {
        // A null URL becomes an empty string; the saved file name includes AuthHelper.userLevel.
        return pdfDownloaderRxMethod(url ?: "", "Informativa Assicurazione ${AuthHelper.userLevel}.pdf")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
