/*
 * Fetches card secrets and card data from the backend. Each secret getter makes a fresh RSA key
 * pair and posts the public half in a PinRequestBean. It then loads the private half and passes
 * it, with the encrypted key and value from the response, to RsaUtil.tripleDESDecrypt, trimming
 * the plaintext to the length the server reports. All of that work sits inside Observable.defer,
 * so nothing runs until subscription, and each subscription repeats the key generation and the
 * request. getCardAsResult instead returns a Result synchronously.
 */
package it.hype.core.oldcore.multihypeservices

import io.reactivex.Observable
import it.hype.core.generics.RsaUtil
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.vo.card.Card
import it.hype.core.model.vo.card.HypeCardEcnryptPin
import it.hype.core.model.vo.card.PinRequestBean
import it.hype.core.model.vo.nuovostartcard.EncryptedCvv
import it.hype.core.model.vo.nuovostartcard.EncryptedPan
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager

object UserCardServices {

    /**
     * Emits the PIN as plain text. An exception carried in the response is passed on as is, while
     * anything thrown becomes PinRequestException.
     */
    fun getPin(): Observable<String> {
        return Observable.defer {
            try {
                val keys = RsaUtil.generateKeys()
                val privateKey = keys.first
                val publicKey = keys.second
                val bodyToServer = Bundle(PinRequestBean(publicKey))
                val result = HypeDataManager.post("/wallet/encrypted-pin", bodyToServer, HypeCardEcnryptPin::class.java)
                return@defer if (result.exception != null) Observable.error<String>(result.exception)
                else {
                    val privateKeyStored = RsaUtil.loadPrivateKey(privateKey)

                    val encryptedKey = result.result?.encryptKey ?: ""
                    val encryptedPin = result.result?.encryptPin ?: ""

                    val decryptedPin = RsaUtil.tripleDESDecrypt(privateKeyStored, encryptedKey, encryptedPin)
                    // The decrypted text is cut to pinLength characters: pinLength 5 keeps the
                    // first five, and with no length the result is empty.
                    val finalResult = decryptedPin?.substring(0, result.result?.pinLength ?: 0)
                    Observable.just(finalResult)
                }
            } catch (e: Exception) {
                return@defer Observable.error<String>(PinRequestException())
            }
        }
    }

    /**
     * Unlike getPin, an exception in the response yields an empty string rather than an error.
     */
    fun getCvv(): Observable<String> {
        return Observable.defer {
            try {
                val keys = RsaUtil.generateKeys()
                val privateKey = keys.first
                val publicKey = keys.second
                val bodyToServer = Bundle(PinRequestBean(publicKey))
                val result = HypeDataManager.post("/your/card/cvv", bodyToServer, EncryptedCvv::class.java)
                return@defer if (result.exception != null) Observable.just("")
                else {
                    val privateKeyStored = RsaUtil.loadPrivateKey(privateKey)

                    val encryptedKey = result.result?.encryptKey ?: ""
                    val encryptedPin = result.result?.encryptCvv ?: ""

                    // The plaintext is hex, two digits per character: cvvLength 3 keeps 6 hex
                    // digits, which hexToASCII turns into 3 characters, and 3 is assumed when no
                    // length comes back.
                    val decryptedCvv = RsaUtil.tripleDESDecrypt(privateKeyStored, encryptedKey, encryptedPin)
                        ?.take((result.result?.cvvLength?.toInt()
                            ?: 3) * 2)
                    decryptedCvv?.let {
                        Observable.just(hexToASCII(it))
                    }
                }
            } catch (e: Exception) {
                // Decryption and hex-parsing failures also land here and are replaced by
                // PinRequestException without the original cause.
                return@defer Observable.error<String>(PinRequestException())
            }
        }
    }

    /**
     * Same key exchange and fallbacks as getCvv, reading the EncryptedPan fields instead.
     */
    fun getPan(): Observable<String> {
        return Observable.defer {
            try {
                val keys = RsaUtil.generateKeys()
                val privateKey = keys.first
                val publicKey = keys.second
                val bodyToServer = Bundle(PinRequestBean(publicKey))
                val result = HypeDataManager.post("/your/card/pan", bodyToServer, EncryptedPan::class.java)
                return@defer if (result.exception != null) Observable.just("")
                else {
                    val privateKeyStored = RsaUtil.loadPrivateKey(privateKey)

                    val encrypterKey = result.result?.encryptKey ?: ""
                    val encrypterPan = result.result?.encryptPan ?: ""

                    // Same hex layout as the CVV: panLength 16 keeps 32 hex digits, and 16 is
                    // assumed when no length comes back.
                    val decryptedPan = RsaUtil.tripleDESDecrypt(privateKeyStored, encrypterKey, encrypterPan)
                        ?.take((result.result?.panLength?.toInt()
                            ?: 16) * 2)
                    decryptedPan?.let {
                        Observable.just(hexToASCII(it))
                    }
                }
            } catch (e: Exception) {
                return@defer Observable.error<String>(PinRequestException())
            }
        }

    }

    /**
     * Synchronous, with no Observable; the lambda passed to HypeDataManager.get returns true when
     * useCache is false.
     */
    fun getCardAsResult(useCache: Boolean = false): Result<Card> {
        return HypeDataManager.get("/your/cards", Card::class.java) { !useCache }
    }


}
