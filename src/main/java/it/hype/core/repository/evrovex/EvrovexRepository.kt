/*
 * Fetches the user's wallet credentials from the backend, then uses them to log into the wallet
 * wrapper and read the balance. getEvrovexUser sends the locally stored public key, which is
 * generated and saved on first use. When the returned bean carries a password, it decrypts that
 * password with the matching private key. bitcoinBalance and bitcoinWalletDetail both start from
 * that user, log in and then ask the wrapper for the wallet amount. The first returns a single
 * Result, and the second delivers it through a replaying shared flow.
 */
package it.hype.core.repository.evrovex

import it.hype.evrovex.EnumEvrovexError
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.WalletDetail
import it.hype.core.api.evrovex.EvrovexService
import it.hype.core.generics.RsaUtil
import it.hype.core.model.vo.evrovex.EvrovexUserBean
import it.hype.core.model.vo.evrovex.EvrovexUserBundle
import it.hype.core.model.vo.evrovex.KeysStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class EvrovexRepository(private val evrovexService: EvrovexService, internal val evrovexWrapper: EvrovexWrapper) {

    /*
    * retrieve the stored key pair, generating and saving a new one if none is stored
     */
    private fun getKeys(): Pair<String, String> {
        // The new pair is persisted before it is used, so later calls send the same public key and
        // can still decrypt with its private key.
        val (privateKey, publicKey) = KeysStorage.getKeys() ?: RsaUtil.generateKeys().also {
            KeysStorage.saveKeys(it.first, it.second)
        }
        return Pair(privateKey, publicKey)
    }

    suspend fun bitcoinBalance(): Result<WalletDetail> = withContext(Dispatchers.IO) {
        // Any backend failure becomes a bare Exception, and its original cause is not kept.
        val user = getEvrovexUser().getOrElse {
            return@withContext Result.failure(Exception())
        }
        // A null user skips login and goes straight to reading the wallet amount; a user without a
        // password logs in with an empty string.
        user?.let { bean ->
            evrovexWrapper.login(bean.userId, bean.evrovexPassword.orEmpty()).onFailure {
                return@withContext Result.failure(Exception())
            }
        }
        return@withContext evrovexWrapper.getWalletAmount()
    }
    suspend fun bitcoinWalletDetail(scope: CoroutineScope): Flow<Result<WalletDetail>> = withContext(Dispatchers.IO) {
        // The one answer is replayed, so the collector gets it even when it comes before collecting.
        val flow = MutableSharedFlow<Result<WalletDetail>>(replay = 1)
        getEvrovexUser().fold({
            // No user, or one without a password (the wallet never opened), has no wallet to log
            // into: the refusal the wallet gives a login it doesn't know.
            it?.takeIf { user -> user.evrovexPassword != null }?.let { bean ->
                evrovexWrapper.login(
                    bean.userId,
                    bean.evrovexPassword.orEmpty(),
                    {
                        // The amount is read and emitted in a coroutine on the caller's scope, so
                        // it can arrive after the flow has already been returned.
                        scope.launch {
                            flow.emit(evrovexWrapper.getWalletAmount())
                        }
                    },
                    {
                        scope.launch {
                            flow.emit(Result.failure(it))
                        }
                    }
                )
            } ?: flow.emit(Result.failure(EvrovexException(EnumEvrovexError.UNAUTHORIZED, "")))
        }, {
            // A failed backend lookup reaches the collector as a plain Exception.
            flow.emit(Result.failure(Exception()))
        })
        return@withContext flow
    }
    /*
    * getEvrovexUser from backend
     */
    suspend fun getEvrovexUser(): Result<EvrovexUserBean?> = withContext(Dispatchers.IO) {
        val (privateKey, publicKey) = getKeys()
        val evrovexUserBundle = EvrovexUserBundle(publicKey)
        val evrovexUserBeanResponse = evrovexService.getEvrovexUser(evrovexUserBundle)
        if (evrovexUserBeanResponse.isSuccess()) {
            val evrovexUserBean = evrovexUserBeanResponse.data
            // Only a non-null encrypted password is decrypted; otherwise decryptedPassword stays
            // null.
            val decryptedPassword = evrovexUserBean?.evrovexPassword?.let {
                RsaUtil.decrypt(
                    it,
                    RsaUtil.loadPrivateKey(privateKey)
                )
            }
            return@withContext Result.success(
                when {
                    evrovexUserBean?.evrovexPassword != null -> {
                        // A fresh bean is built from accountType, userId and the plaintext
                        // password in place of the encrypted one.
                        EvrovexUserBean(
                            accountType = evrovexUserBean.accountType,
                            userId = evrovexUserBean.userId,
                            evrovexPassword = decryptedPassword
                        )
                    }

                    else -> {
                        // This is either null or a bean without a password, returned unchanged.
                        evrovexUserBean
                    }
                }

            )
        } else {
            // If the response has no exception, a plain Throwable is used, so a failure always
            // carries a cause.
            return@withContext Result.failure(
                evrovexUserBeanResponse.exception ?: Throwable()
            )
        }
    }
}
