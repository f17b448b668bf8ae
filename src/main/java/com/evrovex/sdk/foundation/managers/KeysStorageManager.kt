/*
 * Saves and loads a Wallet through the key-value store of the resolved PreferencesProvider. The
 * private key, mnemonic and seed pass through the KeystoreProvider's encrypt and decrypt and are
 * kept as hex strings, while the public key is written as given. The instance methods resolve both
 * providers from the container on each call and hand them to the companion's private helpers. Any
 * Throwable along the way becomes a StorageException of type READING or WRITING.
 */
package com.evrovex.sdk.foundation.managers

import com.evrovex.sdk.exceptions.services.StorageException
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.models.encryption.Wallet
import com.evrovex.sdk.providers.encryption.KeystoreProvider
import com.evrovex.sdk.providers.preferences.PreferencesProvider
import org.spongycastle.pqc.math.linearalgebra.ByteUtils

class KeysStorageManager(val container: Container) {

    @Throws(StorageException::class)
    fun retrieve(): Wallet {
       // A missing component, a null stored entry hitting !!, bad hex or a decrypt failure all end
       // up here, and only the exception type is passed on, not the cause.
       try {
           val keyStoreProvider = container.resolve(KeystoreProvider::class)
           val preferencesManager = container.resolve(PreferencesProvider::class).manager
           return Companion.retrieve(keyStoreProvider, preferencesManager)
       } catch (th: Throwable) {
           throw StorageException(StorageException.StorageExceptionType.READING)
       }
    }

    @Throws(StorageException::class)
    fun store(wallet: Wallet): Boolean {
        try {
            val keyStoreProvider = container.resolve(KeystoreProvider::class)
            val preferencesManager = container.resolve(PreferencesProvider::class).manager
            return Companion.store(wallet, keyStoreProvider, preferencesManager)
        } catch (th: Throwable) {
            throw StorageException(StorageException.StorageExceptionType.WRITING)
        }
    }

    companion object {

        /**
         * Preference keys for the four wallet parts; store and retrieve must use the same keys for
         * a round-trip to work.
         */
        private const val PUBLIC_KEY = "Evrovex.Storage.PublicKey"
        private const val PRIVATE_KEY = "Evrovex.Storage.PrivateKey"
        private const val MNEMONIC = "Evrovex.Storage.Mnemonic"
        private const val SEED = "Evrovex.Storage.Seed"

        @Throws(Throwable::class)
        private fun retrieve(
                keystoreProvider: KeystoreProvider,
                manager: KeyValuePairManager
        ): Wallet {
            val publicKey = manager.getString(PUBLIC_KEY)
            // Strings go to bytes and back as UTF-8 on both sides, so the private key and mnemonic
            // round-trip unchanged, while the seed stays raw bytes.
            val privateKey = keystoreProvider.decrypt(ByteUtils.fromHexString(manager.getString(PRIVATE_KEY)!!)).toString(charset = Charsets.UTF_8)
            val mnemonic = keystoreProvider.decrypt(ByteUtils.fromHexString(manager.getString(MNEMONIC)!!)).toString(charset = Charsets.UTF_8)
            val seed = keystoreProvider.decrypt(ByteUtils.fromHexString(manager.getString(SEED)!!))

            // Wallet takes (publicKey, seed, mnemonic, privateKey)
            return Wallet(
                publicKey!!,
                seed,
                mnemonic,
                privateKey,
            )
        }

        @Throws(Throwable::class)
        private fun store(
                wallet: Wallet,
                keystoreProvider: KeystoreProvider,
                manager: KeyValuePairManager
        ): Boolean {
            val publicKeySaved = manager.putString(PUBLIC_KEY, wallet.publicKey)
            val privateKeySaved = manager.putString(PRIVATE_KEY, ByteUtils.toHexString(keystoreProvider.encrypt(wallet.privateKey!!.toByteArray(charset = Charsets.UTF_8))))
            // The return below uses infix and, which evaluates every operand, so the SEED write is
            // still attempted even if an earlier put returned false.
            val mnemonicSaved = manager.putString(MNEMONIC, ByteUtils.toHexString(keystoreProvider.encrypt(wallet.mnemonic!!.toByteArray(charset = Charsets.UTF_8))))
            // The returned value is true only if every write, including this SEED write, succeeded.
            return publicKeySaved and privateKeySaved and mnemonicSaved and manager.putString(SEED, ByteUtils.toHexString(keystoreProvider.encrypt(wallet.seed)))
        }

    }
}
