/*
 * Holds a wallet's public key with its encrypted private key, mnemonic and seed, plus optional
 * plain copies that are set elsewhere. decrypt sends each encrypted part through the given
 * EncryptionProvider, using the same password and username for all three, and packs the results
 * into a Wallet. Equality compares the three encrypted parts byte by byte and the public key by
 * its Base58 text. The plain fields play no part in equality.
 */
package com.evrovex.sdk.models.encryption

import com.evrovex.sdk.providers.encryption.EncryptionProvider
import org.mivolia.domain.BIP32PrivateKey
import org.mivolia.domain.BIP32PublicKey
import org.mivolia.domain.EncryptedMnemonicWords
import org.mivolia.domain.EncryptedPrivateKey
import org.mivolia.domain.MnemonicWords
import org.mivolia.domain.Seed
import java.util.Arrays

data class EncryptionKeys(
    @JvmField val publicKey: BIP32PublicKey,
    @JvmField val encryptedPrivateKey: EncryptedPrivateKey,
    @JvmField val encryptedMnemonic: EncryptedMnemonicWords,
    @JvmField val encryptedSeed: Seed,
    @JvmField var plainPrivateKey: BIP32PrivateKey? = null,
    @JvmField var plainMnemonic: MnemonicWords? = null,
    @JvmField var plainSeed: Seed? = null
) {
    /**
     * Returns the private key as Base58 text, the mnemonic as space-joined words and the seed as
     * bytes, and leaves the plain fields untouched. Note the argument order: decryptPrivateKey
     * takes the key before the password, while the mnemonic and seed calls take the password
     * first.
     */
    fun decrypt(password: String, username: String, provider: EncryptionProvider): Wallet {
        val privateKey = provider.decryptPrivateKey(this.encryptedPrivateKey, password, username).toBase58()
        val mnemonic = provider.decryptMnemonic(password, this.encryptedMnemonic, username).words.joinToString(" ")
        val seed = provider.decryptSeed(password, this.encryptedSeed, username).toByteArray()
        return Wallet(
            this.publicKey.toBase58(),
            seed,
            mnemonic,
            privateKey
        )
    }

    override fun equals(other: Any?): Boolean {
        return if (other is EncryptionKeys) {
            Arrays.equals(
                this.encryptedPrivateKey.toByteArray(),
                other.encryptedPrivateKey.toByteArray()
            ) &&
                    Arrays.equals(
                        this.encryptedSeed.toByteArray(),
                        other.encryptedSeed.toByteArray()
                    ) &&
                    Arrays.equals(
                        this.encryptedMnemonic.toByteArray(),
                        other.encryptedMnemonic.toByteArray()
                    ) &&
                    this.publicKey.toBase58() == other.publicKey.toBase58()
        } else {
            false
        }
    }

    fun getPlainMnemonicString(): String? {
        // Words are joined with single spaces. Returns null while plainMnemonic is unset.
        return this.plainMnemonic?.words?.joinToString(" ")
    }

    override fun hashCode(): Int {
        // Sums the hash codes of the three encrypted parts, so the public key and the plain fields
        // do not contribute.
        return this.encryptedPrivateKey.hashCode() + this.encryptedMnemonic.hashCode() + this.encryptedSeed.hashCode()
    }
}
