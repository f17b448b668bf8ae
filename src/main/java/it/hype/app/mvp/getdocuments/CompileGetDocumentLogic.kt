/*
 * Validates, collects and uploads the fields of an identity-document form. Each public method
 * wraps its work in Observable.defer, runs it on the io scheduler and delivers the result on the
 * Android main thread. All form state is read from and written to the shared GetDocumentsStorage
 * object, not kept in this class. The setters store the province, comune and dates, and
 * checkAndProsegui checks them in a fixed order; once every check passes, it and saveIdImage
 * report which image is needed next. uploadDocument then posts everything to the server.
 */
package it.hype.app.mvp.getdocuments

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.mvp.model.getdocument.CompileDocumentBundle
import it.hype.app.mvp.model.getdocument.Comune
import it.hype.app.mvp.model.getdocument.GetDocumentsCompileBundle
import it.hype.app.mvp.model.getdocument.Provincia
import it.hype.app.mvp.model.getdocument.UpdateDocumentBean
import it.hype.app.util.HypeCrashlytics
import it.hype.core.generics.getHypeLocale
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CompileGetDocumentLogic : KoinComponent {
    /**
     * Injected through Koin and used only to resolve string resources for the image subtitle and
     * message.
     */
    private val context: Context by inject()

    fun checkAndProsegui(numeroDoc: String? = null): Observable<GetDocumentsCompileBundle> {
        return Observable.defer {
            GetDocumentsStorage.numeroDoc = numeroDoc
            // Permit requests (types 5 and 6) accept any 2 to 17 word characters. Other documents
            // need 2 to 17 alphanumerics with at least one letter and one digit, so "AB12345"
            // passes and "1234567" fails.
            val pattern =
                if (GetDocumentsStorage.isRichiestaPermesso()) "\\w{2,17}" else "^(?=.*[A-Za-z])(?=.*[0-9])[0-9a-zA-Z]{2,17}$"
            // A null number is tested as an empty string, which fails both patterns because each
            // needs at least two characters.
            val isNumeroDocumentoNotValid = !(GetDocumentsStorage.numeroDoc ?: "").matches(Regex(pattern))
            if (GetDocumentsStorage.numeroDoc.isNullOrBlank() || GetDocumentsStorage.numeroDoc.isNullOrEmpty() || isNumeroDocumentoNotValid) {
                Observable.just(
                    GetDocumentsCompileBundle(
                        numeroDocError = true
                    )
                )
            } else {
                // Only the first missing field is reported, in the order comune, provincia, issue
                // date, expiry date. A form missing all of them gets only comuneError. The expiry
                // date is required only when the document type has one.
                when {
                    GetDocumentsStorage.comune == null -> Observable.just(
                        GetDocumentsCompileBundle(
                            comuneError = true
                        )
                    )

                    GetDocumentsStorage.provincia == null -> Observable.just(
                        GetDocumentsCompileBundle(
                            provinciaError = true
                        )
                    )

                    GetDocumentsStorage.dataRilascio == null -> Observable.just(
                        GetDocumentsCompileBundle(
                            dataRilascioError = true
                        )
                    )

                    GetDocumentsStorage.isWithExpirationDate() && GetDocumentsStorage.dataScadenza == null -> Observable.just(
                        GetDocumentsCompileBundle(
                            dataScadenzaError = true
                        )
                    )

                    else -> Observable.just(needImage())
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Permit requests need all three image slots filled; other documents need the first two.
     */
    private fun checkImages() =
        if (GetDocumentsStorage.isRichiestaPermesso())
            GetDocumentsStorage.idImage1 != null && GetDocumentsStorage.idImage2 != null && GetDocumentsStorage.idImage3 != null
        else
            GetDocumentsStorage.idImage1 != null && GetDocumentsStorage.idImage2 != null

    fun deselectComune(): Observable<Boolean> {
        return selectComune(null)
    }

    fun getListOfComuni(): Observable<List<Comune>> {
        return Observable.defer {
            // The selected province's sigla is appended to the path, so selectProvincia should run
            // before this call.
            val queryResult = HypeDataManager.get(
                "/documents/getComuni/" + GetDocumentsStorage.provincia?.sigla,
                Comune::class.java
            )
            // A failed request is delivered to the subscriber as an error. A null list with no
            // exception ends the stream with an error.
            if (queryResult.exception != null) {
                Observable.error(queryResult.exception!!)
            } else {
                // requireNoNulls throws if any element is null. The exception is raised inside
                // defer, so the subscriber receives it as an error.
                Observable.just(queryResult.resultList!!.requireNoNulls())
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getListOfProvince(): Observable<List<Provincia>> {
        return Observable.defer {
            val queryResult =
                HypeDataManager.get("/documents/getProvince", Provincia::class.java)
            if (queryResult.exception != null) {
                Observable.error(queryResult.exception!!)
            } else {
                Observable.just(queryResult.resultList!!.requireNoNulls())
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Type 6 always gets one generic photo hint. Other types show the front-side message until the
     * first image is stored, then the back-side message.
     */
    private fun getMessage() = if (GetDocumentsStorage.document?.type == 6) {
        context.getString(R.string.fotografa_bene_documento)
    } else {
        if (GetDocumentsStorage.idImage1 == null) context.getString(R.string.messaggio_anteriore_doc)
        else context.getString(R.string.messaggio_posteriore_doc)
    }

    /**
     * The subtitle names the next empty slot. For example, a permit request with idImage1 set and
     * idImage2 null shows the paid-slip text. When all three slots are filled, the subtitle is an
     * empty string.
     */
    private fun getSubtitle() =
        if (GetDocumentsStorage.idImage1 == null) {
            if (GetDocumentsStorage.isRichiestaPermesso())
                context.getString(R.string.convoca_questura)
            else
                context.getString(R.string.parte_anteriore)
        } else if (GetDocumentsStorage.idImage2 == null) {
            if (GetDocumentsStorage.isRichiestaPermesso())
                context.getString(R.string.bollettino_pagato_documents)
            else
                context.getString(R.string.parte_posteriore)
        } else if (GetDocumentsStorage.idImage3 == null) {
            context.getString(R.string.ricevuta_documento)
        } else {
            ""
        }

    /**
     * A null document makes the !! below throw inside defer, so the subscriber receives an error
     * instead of a bundle.
     */
    fun getTypeOfDocument(): Observable<CompileDocumentBundle> {
        return Observable.defer {
            Observable.just(
                CompileDocumentBundle(
                    GetDocumentsStorage.document!!,
                    GetDocumentsStorage.numeroDoc,
                    GetDocumentsStorage.provincia,
                    GetDocumentsStorage.comune,
                    GetDocumentsStorage.dataRilascio,
                    GetDocumentsStorage.dataScadenza
                )
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * okImages turns true only when the slots required by checkImages are filled.
     */
    private fun needImage() = GetDocumentsCompileBundle(
        title = GetDocumentsStorage.document?.text,
        subtitle = getSubtitle(),
        messageInfo = getMessage(),
        okImages = checkImages()
    )

    /**
     * Stores the id in the first empty slot. Once the first two slots are filled, every later call
     * overwrites idImage3, whatever the document type.
     */
    fun saveIdImage(idImage: String?): Observable<GetDocumentsCompileBundle> {
        return Observable.defer {
            if (GetDocumentsStorage.idImage1 == null)
                GetDocumentsStorage.idImage1 = idImage
            else if (GetDocumentsStorage.idImage2 == null)
                GetDocumentsStorage.idImage2 = idImage
            else
                GetDocumentsStorage.idImage3 = idImage

            Observable.just(needImage())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passing null clears the current selection; deselectComune relies on this.
     */
    fun selectComune(comune: Comune? = null): Observable<Boolean> {
        return Observable.defer {
            GetDocumentsStorage.comune = comune
            Observable.just(true)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun selectProvincia(provincia: Provincia?): Observable<Boolean> {
        return Observable.defer {
            GetDocumentsStorage.provincia = provincia
            Observable.just(true)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun setDataRilascio(date: Date?): Observable<Boolean> {
        return Observable.defer {
            val todayDate = Date()

            // The issue date is stored only if it is not later than now. A future date returns
            // false and leaves the stored value unchanged. A null date throws inside defer and is
            // delivered as an error.
            if (todayDate.compareTo(date!!) < 0)
                Observable.just(false)
            else {
                GetDocumentsStorage.dataRilascio = date
                Observable.just(true)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun setDataScadenza(date: Date?): Observable<Boolean> {
        return Observable.defer {
            val todayDate = Date()

            // The expiry date must not be earlier than now. For example, yesterday returns false
            // and the stored date stays as it was.
            if (todayDate.compareTo(date!!) > 0)
                Observable.just(false)
            else {
                GetDocumentsStorage.dataScadenza = date
                Observable.just(true)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadDocument(): Observable<Boolean> {
        return Observable.defer {
            try {
                // Both dates are sent as yyyy-MM-dd, formatted with the app locale.
                val simpleDate: DateFormat = SimpleDateFormat("yyyy-MM-dd", getHypeLocale())

                val type: Int? = GetDocumentsStorage.document?.type
                // A null date makes format throw. The catch below logs the exception and emits it
                // as an error.
                val dataRilascio: String? =
                    simpleDate.format(GetDocumentsStorage.dataRilascio)
                // The expiry date is sent only for types that have one; otherwise the field is
                // null.
                val differentDate: String? = if (GetDocumentsStorage.isWithExpirationDate()) {
                    simpleDate.format(GetDocumentsStorage.dataScadenza)
                } else {
                    null
                }
                val comune: String? = GetDocumentsStorage.comune?.descrizione
                // Each image id becomes a file name with ".jpg" appended, and an empty slot is
                // sent as null.
                val nomeFileDocAnteriore: String? = GetDocumentsStorage.idImage1?.let { "$it.jpg" }
                val nomeFileDocPosteriore = GetDocumentsStorage.idImage2?.let { "$it.jpg" }
                val nomeFileRicevutaTelematica = GetDocumentsStorage.idImage3?.let { "$it.jpg" }
                val numeroDocumento = GetDocumentsStorage.numeroDoc
                // Any document type other than 0 or 2 keeps this default.
                var ente: String? = "QUESTURA"
                val tipoDocument = GetDocumentsStorage.document?.type

                // Issuing authority depends on the document type
                when (tipoDocument) {
                    0 -> {
                        ente = "COMUNE"
                    }

                    2 -> {
                        ente = "UFFICIO PROVINCIALE MCTC"
                    }
                }

                val bean = UpdateDocumentBean(
                    tipoDocumento = type,
                    dataEmissione = dataRilascio,
                    comune = comune,
                    numeroDocumento = numeroDocumento,
                    emettitore = ente,
                    fileNameImg1 = nomeFileDocAnteriore,
                    fileNameImg2 = nomeFileDocPosteriore,
                    fileNameImg3 = nomeFileRicevutaTelematica,
                    dataScadenza = differentDate
                )
                // The response body is read as Any and not inspected; only the presence of an
                // exception decides the outcome.
                val queryResult = HypeDataManager.post(
                    "/documents/updateIndentityDocumentNoImageFile",
                    Bundle(bean),
                    Any::class.java
                )

                // As with the list queries, a server failure here is delivered as an error.
                if (queryResult.exception != null) {
                    Observable.error(queryResult.exception!!)
                } else {
                    Observable.just(true)
                }
            } catch (e: Exception) {
                // Any exception thrown while building the request or posting it is logged to crash
                // reporting and emitted as an error rather than rethrown.
                HypeCrashlytics.logException(e)
                Observable.error(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
