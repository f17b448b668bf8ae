/*
 * Decides, from a freshly fetched user profile, whether the document-acquisition popup should open
 * and how it is laid out. Both methods defer the profile call until subscription, run it on the IO
 * scheduler and deliver the result on the main thread.
 */
package it.hype.app.mvp.getdocuments

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.model.getdocument.StartDocumentLayoutBundle
import it.hype.core.oldcore.multihypeservices.UserServices

class StartGetDocumentsLogic {

    /**
     * Forced acquisition hides the close button. For example, force=true and skipCounter=2 give no
     * close button and 2 remaining times. A failed fetch keeps the close button.
     */
    fun getLayout() = Single.defer {
        val serviceResult = UserServices.getUserProfile()
        val layoutBundle = if (serviceResult.exception != null) {
            serviceResult.exception?.printStackTrace()
            StartDocumentLayoutBundle(toShowCloseButton = true)
        } else {
            val bean = serviceResult.result
            val force = bean?.additionalInfos?.forceAcquireDocument ?: false
            val skipCounter = bean?.additionalInfos?.skipCounter ?: 0
            StartDocumentLayoutBundle(toShowCloseButton = !force, numberOfRemainingTimes = skipCounter)
        }
        Single.just(layoutBundle)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun isToOpen() = Single.defer {
        val serviceResult = UserServices.getUserProfile()
        val bean = serviceResult.result
        // Checks run in order. An error, an explicit hasValidACOL=false or an already sent
        // document blocks opening before a forced acquisition can open it.
        val isToOpen = when {
            serviceResult.exception != null -> {
                serviceResult.exception?.printStackTrace()
                false
            }
            bean?.additionalInfos?.hasValidACOL == false -> {
                false
            }
            GetDocumentsStorage.documentSended -> {
                false
            }
            bean?.additionalInfos?.forceAcquireDocument == true -> {
                true
            }
            else -> {
                // il popup viene proposto una sola volta
                val appStarted = GetDocumentsStorage.showPopup
                // The flag is cleared the first time this branch is reached, so later calls here
                // return false.
                GetDocumentsStorage.showPopup = false
                appStarted && bean?.additionalInfos?.requireDocument() ?: false
            }
        }
        Single.just(isToOpen)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
