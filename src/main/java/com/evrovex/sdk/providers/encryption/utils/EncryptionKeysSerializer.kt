/*
 * Converts encrypted wallet key material to and from strings for storage. Deserializing hands the
 * string to EncryptionProvider, which is resolved once from the container. Serializing encodes
 * with EncryptionUtils Base64, except public keys, which use the key's own Base58 form. Every
 * method returns null for null input without calling the provider.
 */
package com.evrovex.sdk.providers.encryption.utils

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.providers.encryption.EncryptionProvider
import org.mivolia.domain.BIP32PublicKey
import org.mivolia.domain.EncryptedMnemonicWords
import org.mivolia.domain.EncryptedPrivateKey
import org.mivolia.domain.Seed

class EncryptionKeysSerializer(container: Container) {

    private val encryptionProvider: EncryptionProvider = container.resolve(EncryptionProvider::class)

    fun deserializeMnemonic(mnemonicString: String?): EncryptedMnemonicWords? {
        return mnemonicString?.let(encryptionProvider::createEncryptedMnemonic)
    }

    fun deserializePrivateKey(pkString: String?): EncryptedPrivateKey? {
        return pkString?.let(encryptionProvider::deserializeEncryptedPrivateKey)
    }

    fun deserializePublicKey(publicKey: String?): BIP32PublicKey? {
        return publicKey?.let(encryptionProvider::createPublicKey)
    }

    fun deserializeSeed(seedString: String?): Seed? {
        return seedString?.let(encryptionProvider::deserializeSeed)
    }

    fun serializeMnemonic(encryptedMnemonic: EncryptedMnemonicWords?): String? {
        return encryptedMnemonic?.let { EncryptionUtils.toBase64(it) }
    }

    fun serializePrivateKey(privateKey: EncryptedPrivateKey?): String? {
        return privateKey?.let { EncryptionUtils.toBase64(it) }
    }

    /**
     * Unlike the other serializers, this one emits Base58 rather than Base64.
     */
    fun serializePublicKey(publicKey: BIP32PublicKey?): String? {
        return publicKey?.toBase58()
    }

    fun serializeSeed(seed: Seed?): String? {
        return seed?.let { EncryptionUtils.toBase64(it) }
    }

    /**
     * Unlike the String overload, this one takes raw bytes and passes the caller's isEncrypted
     * flag on to the provider.
     */
    fun deserializeSeed(seed: ByteArray?, isEncrypted: Boolean): Seed? {
        return seed?.let { encryptionProvider.deserializeSeed(it, isEncrypted) }
    }
}
