/*
 * Reads the user profile on the IO dispatcher and reports back on the main thread, either as
 * layout settings for the intro screen or as the decision to open it. Both calls share one
 * coroutine scope, so unsubscribe cancels pending work, and later launches on that scope are
 * cancelled at once.
 */
package it.hype.app.mvp.getdocuments

import it.hype.app.mvp.model.getdocument.StartDocumentLayoutBundle
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StartGetDocumentsPresenter: KoinComponent {

    private val userRepository: UserRepository by inject()

    private val coroutineScope = CoroutineScope(Job())

    fun getLayout(action: (StartDocumentLayoutBundle) -> Unit) {

        // The profile is read on the IO dispatcher; action, which sets the views, runs on the main thread.
        coroutineScope.launch(Dispatchers.IO) {

            // When there is no profile, the bundle shows the close button. When there is one, a
            // forced acquisition hides the close button, and a missing counter becomes 0.
            val installationLayout = userRepository.getUserProfile()
                ?.let { user ->
                    StartDocumentLayoutBundle(
                        !(user.additionalInfos?.forceAcquireDocument ?: false),
                        user.additionalInfos?.skipCounter ?: 0
                    )
                }
                ?: StartDocumentLayoutBundle(true)

            withContext(Dispatchers.Main) { action(installationLayout) }

        }

    }

    fun isToOpen(onResult: (Boolean) -> Unit){
        coroutineScope.launch(Dispatchers.IO) {

            // Without an auth token, onResult is never called.
            if (AuthHelper.getAuthToken() == null) {
                return@launch
            }

            // A forced acquisition always opens; otherwise the popup flag is consumed once
            val isToOpen = userRepository.getUserProfile()?.run {
                // Example: hasValidACOL null, documentSended false, not forced, showPopup true and
                // requireDocument true gives true and clears showPopup. A forced acquisition skips
                // the popup flag, so the flag is left unchanged.
                additionalInfos?.hasValidACOL != false && !GetDocumentsStorage.documentSended &&
                        (additionalInfos?.forceAcquireDocument == true ||
                        (GetDocumentsStorage.showPopup.also{
                            GetDocumentsStorage.showPopup = false}) &&
                        additionalInfos?.requireDocument() ?: false)
            } ?: false

            withContext(Dispatchers.Main) { onResult(isToOpen) }
        }
    }

    fun unsubscribe(){
        coroutineScope.cancel()
    }



}
