/*
 * Passes screen requests for the document form to a CompileGetDocumentLogic instance and hands
 * each result back through caller-supplied callbacks. Every subscription goes into one
 * CompositeDisposable, which unsubscribe clears. Boolean and bundle results are turned into
 * success or error callbacks, and several failures are turned into fallback values. Whatever form
 * state these calls build up, such as the selected provincia or comune, is held by the logic, not
 * by this class.
 */
package it.hype.app.mvp.getdocuments

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.model.getdocument.CompileDocumentBundle
import it.hype.app.mvp.model.getdocument.Comune
import it.hype.app.mvp.model.getdocument.GetDocumentsCompileBundle
import it.hype.app.mvp.model.getdocument.Provincia
import it.hype.app.util.plusAssign
import java.util.Date

internal class CompileGetDocumentPresenter {

    private val logic: CompileGetDocumentLogic = CompileGetDocumentLogic()
    /**
     * Holds every live subscription so one clear call can cancel all pending requests, for example
     * when the screen goes away.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * clear disposes the held subscriptions but leaves the composite usable, so later calls can
     * still add new ones.
     */
    fun unsubscribe() = subscriptions.clear()

    /**
     * Unlike getListOfProvince, a failure here is only printed and action is never called.
     */
    fun getListOfComuni(action: (List<Comune>) -> Unit) {
        subscriptions += logic.getListOfComuni()
                .subscribe({
                    action(it)
                }, Throwable::printStackTrace)
    }

    fun getListOfProvince(action: (List<Provincia>) -> Unit) {
        subscriptions += logic.getListOfProvince()
                .subscribe({
                    action(it)
                }, {
                    // A failed request reaches the screen as the empty list it reports as a network failure.
                    it.printStackTrace()
                    action(emptyList())
                })
    }

    fun getTypeOfDocument(action: (CompileDocumentBundle) -> Unit) {
        subscriptions += logic.getTypeOfDocument()
                .subscribe({
                    action(it)
                }, Throwable::printStackTrace)
    }

    /**
     * The result of each selection call is ignored; subscribing is only what starts the logic's
     * work.
     */
    fun deselectComune() {
        subscriptions += logic.deselectComune().subscribe()
    }

    fun selectProvincia(it: Provincia) {
        subscriptions += logic.selectProvincia(it).subscribe()
    }

    fun selectComune(it: Comune) {
        subscriptions += logic.selectComune(it).subscribe()
    }

    /**
     * errorAction runs both when the logic emits false and when it fails, so a caller cannot tell
     * the two apart.
     */
    fun setDataScadenza(dataScandeza: Date?, errorAction: () -> Unit = {}) {
        subscriptions += logic.setDataScadenza(dataScandeza)
                .subscribe({
                    if (!it)
                        errorAction()
                }, {
                    errorAction()
                })
    }

    fun setDataRilascio(dataRilascio: Date?, errorAction: () -> Unit = {}) {
        subscriptions += logic.setDataRilascio(dataRilascio)
                .subscribe({
                    if (!it)
                        errorAction()
                }, {
                    errorAction()
                })
    }

    fun nextActivity(idImage: String?, okAction: (GetDocumentsCompileBundle) -> Unit, errorAction: () -> Unit) {
        subscriptions += logic.saveIdImage(idImage)
                .subscribe({
                    okAction(it)
                }, {
                    errorAction()
                })
    }

    /**
     * A failure reaches action as false, the same value as an unsuccessful upload.
     */
    fun uploadDocument(action: (Boolean) -> Unit) {
        subscriptions += logic.uploadDocument()
                .subscribe({
                    action(it)
                }, {
                    action(false)
                })
    }

    /**
     * okAction gets the bundle only if hasNoError() is true; otherwise, or on failure, errorAction
     * runs instead.
     */
    fun checkAndProsegui(codiceFiscale: String?,
                         okAction: (GetDocumentsCompileBundle) -> Unit,
                         errorAction: (GetDocumentsCompileBundle) -> Unit) {
        subscriptions += logic.checkAndProsegui(codiceFiscale)
                .subscribe({
                    if (it.hasNoError())
                        okAction(it)
                    else
                        errorAction(it)
                }, {
                    // On failure errorAction gets a new bundle with all five constructor arguments
                    // set to true.
                    errorAction(GetDocumentsCompileBundle(true,
                            true,
                            true,
                            true,
                            true))
                })
    }


}
