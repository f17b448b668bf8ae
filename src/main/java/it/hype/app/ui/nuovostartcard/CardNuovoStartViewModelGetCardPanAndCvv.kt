/*
 * Fills the card screen's PAN and CVV LiveData. When the flag is off, both are cleared. Otherwise
 * a key pair from RsaUtil.generateKeys is made. Its public half goes in the CVV request, and its
 * private half decrypts the reply. Whatever path is taken, the loading flag ends as false.
 */
package it.hype.app.ui.nuovostartcard

import it.hype.app.util.hexToASCII
import it.hype.core.generics.RsaUtil
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartPinRequestBean
import timber.log.Timber

class CardNuovoStartViewModelGetCardPanAndCvv(
    private val cardNuovoStart: Boolean,
    private val viewModel: CardNuovoStartViewModel,
) {
    /**
     * This is an operator, so it is called like a function. Any exception from the repository,
     * getPan or the decryption is logged here and not thrown.
     */
    suspend operator fun invoke() {
        if (!cardNuovoStart) {
            viewModel.cvvLive.postValue("")
            viewModel.panLive.postValue("")
        } else {
            try {
                with(viewModel) {
                    // A new pair is made on each call, and only the public key leaves this method,
                    // inside the request bean.
                    val (privateKey, publicKey) = RsaUtil.generateKeys()
                    val cardNuovoStartPinRequestBean = CardNuovoStartPinRequestBean(publicKey)
                    val cvvCall = cardRepository.getCardCvv(cardNuovoStartPinRequestBean)
                    // getPan runs after the CVV response arrives, and its result is posted even
                    // when the CVV call failed.
                    val pan = getPan()
                    panLive.postValue(pan)
                    if (cvvCall.isSuccessful) {
                        // The CVV comes back hex encoded; its length defaults to 3 characters
                        val decryptedCvv = RsaUtil.tripleDESDecrypt(
                            privateKey = RsaUtil.loadPrivateKey(privateKey),
                            encryptKey = cvvCall.body()
                                ?.encryptKey ?: "",
                            encryptText = cvvCall.body()?.encryptCvv ?: ""
                        )?.take(
                            (cvvCall.body()?.cvvLength?.toInt() ?: 3) * 2
                        )?.hexToASCII()
                        // Example: a cvvLength of 4 keeps the first 8 hex digits, which decode to
                        // 4 characters. A null result leaves cvvLive as it was.
                        if (decryptedCvv != null) {
                            cvvLive.postValue(decryptedCvv)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message)
                viewModel.isLoading.postValue(false)
            }
        }
        viewModel.isLoading.postValue(false)
    }
}
