/*
 * Callbacks the confirm presenter invokes: two loader toggles, the loaded values and image, send
 * success, an email prompt, and load or send errors.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.confirm

import it.hype.core.model.vo.evrovex.EvrovexConfirmSendBundle

interface ConfirmSendView{

    fun openEmail()

    fun getAllError(it: Throwable)

    fun bigLoader(start: Boolean)

    fun buttonLoader(start: Boolean)

    fun showValue(bundle: EvrovexConfirmSendBundle)

    fun showImage(result: Pair<String, String>)

    fun sendSuccess()

    fun onError(throwable: Throwable)

}
