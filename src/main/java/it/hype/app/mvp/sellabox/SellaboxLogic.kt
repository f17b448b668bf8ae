/*
 * Fetches the document list and downloads single documents as PDF files. Both return Rx streams
 * that do their work on the IO scheduler and deliver results on the main thread. getList also
 * fills each document's prettyDate before emitting.
 */
package it.hype.app.mvp.sellabox

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.model.sellabox.DocumentBeanV3
import it.hype.app.util.pdfDownloaderRxMethod
import it.hype.app.util.pdfNameFormat
import it.hype.core.generics.getHypeLocale
import it.hype.core.oldcore.data.core.HypeDataManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class SellaboxLogic {

    fun getList(): Single<List<DocumentBeanV3>> {
        return Single
            .defer {
                val result = HypeDataManager.get("/documents", DocumentBeanV3::class.java, false) { false }
                when {
                    result.exception != null -> Single.error(result.exception)
                    // Null entries are dropped; a result with neither an exception nor a list
                    // becomes a NullPointerException error.
                    result.resultList != null -> Single.just(result.resultList!!.filterNotNull())
                    else -> Single.error(NullPointerException())
                }
            }
            .subscribeOn(Schedulers.io())
            .map {
                it.forEach {
                    // Converts the yyyy-MM-dd value in data into dd/MM/yyyy for prettyDate, using
                    // the app locale.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", getHypeLocale())
                    val prettyFormat = SimpleDateFormat("dd/MM/yyyy", getHypeLocale())
                    try {
                        // A null parse result falls back to the current date; a parse failure is
                        // only logged and leaves prettyDate unchanged.
                        val date = dateFormat.parse(it.data) ?: Date()
                        it.prettyDate = prettyFormat.format(date)
                    } catch (pe: Throwable) {
                        pe.printStackTrace()
                    }
                }
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getDocument(url: String, filename: String): Observable<File> {
        // The filename goes through pdfNameFormat with an empty argument before the download
        // starts.
        return pdfDownloaderRxMethod(url, filename.pdfNameFormat(""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
