/*
 * Screen callbacks for showing errors, toggling the loading state and receiving recovery words.
 */
package it.hype.app.mvp.evrovex.recoverycode

import it.hype.core.model.vo.evrovex.EvrovexWord

interface ViewRecoveryCode {
    fun onError(error: Throwable)

    fun loading(loading: Boolean)

    /**
     * Receives one EvrovexWord per call.
     */
    fun addWords(evrovexWord: EvrovexWord)
}
