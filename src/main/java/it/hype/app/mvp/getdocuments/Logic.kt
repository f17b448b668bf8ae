/*
 * Loads the document types on an IO thread and delivers them on the Android main thread, wrapping
 * each returned bean in a DocumentType.
 */
package it.hype.app.mvp.getdocuments

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.model.getdocument.DocumentType
import it.hype.app.mvp.model.getdocument.DocumentTypeBean
import it.hype.core.oldcore.data.core.HypeDataManager

internal class Logic {

    fun getDocumentType(): Observable<List<DocumentType>> {
        // defer runs the request again for each subscription, not when the Observable is built.
        return Observable.defer{
            val result = HypeDataManager.get("/documents/listDocumentMaster", DocumentTypeBean::class.java)
            // A failed request yields an empty list instead of an error.
            if (result.exception != null) return@defer Observable.just(listOf())

            Observable.just(
                    result.resultList!!.requireNoNulls().map { DocumentType(it) }
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
