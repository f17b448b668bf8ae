/*
 * Wraps a network-specific Bitcoin toolkit to create, encrypt, decrypt and deserialize wallet
 * material and to sign transactions. The init block reads the configured network from the
 * container and keeps one tools factory and one domain factory for all later calls. Text inputs
 * become domain objects through Base64, hex or word splitting and are then handed to the library.
 * Key creation runs mnemonic to seed to key, then encrypts the key, mnemonic and seed with the
 * same password and username. Signing rebuilds the transaction from its signature data, derives a
 * key from a plain or decrypted seed, and pairs each signature with its path.
 */
package com.evrovex.sdk.providers.encryption

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.models.encryption.EncryptionKeys
import com.evrovex.sdk.models.encryption.TransactionSignatureEntity
import com.evrovex.sdk.models.encryption.UnsignedTransactionEntity
import com.evrovex.sdk.models.encryption.Wallet
import com.evrovex.sdk.models.shared.EvrovexConfiguration
import com.evrovex.sdk.providers.encryption.exceptions.CorruptedKeysException
import com.evrovex.sdk.providers.encryption.factories.BitcoinParamsFactory
import com.evrovex.sdk.providers.encryption.utils.EncryptionKeysSerializer
import com.evrovex.sdk.providers.encryption.utils.EncryptionUtils
import com.lambdaworks.crypto.SCrypt

import java.util.Locale

import org.mivolia.WrongCredentiasException
import org.mivolia.domain.BIP32PrivateKey
import org.mivolia.domain.BIP32PublicKey
import org.mivolia.domain.EncryptedMnemonicWords
import org.mivolia.domain.EncryptedPrivateKey
import org.mivolia.domain.MnemonicWords
import org.mivolia.domain.Seed
import org.mivolia.impl.BitcoinToolsFactory
import org.mivolia.impl.domain.DomainFactory
import org.spongycastle.pqc.math.linearalgebra.ByteUtils

class EncryptionProvider(val container: Container) {

    /**
     * Supplies the encrypters, seed and mnemonic factories, key generator, word lists and
     * transaction signer; set once in init from the configured network.
     */
    private val mBitcoinToolsFactory: BitcoinToolsFactory
    /**
     * Builds domain objects (mnemonics, public keys, seeds, encrypted keys, transaction builders)
     * from bytes or strings for the same network.
     */
    private val mDomainFactory: DomainFactory

    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */
    /* INIT */
    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */

    init {
        // The cast throws ClassCastException if the container resolves anything other than an
        // EvrovexConfiguration, so construction fails before either field is set.
        val config = container.resolve(EvrovexConfiguration::class) as EvrovexConfiguration
        val factory = BitcoinParamsFactory(config.bitcoinNetwork)

        mBitcoinToolsFactory = factory.bitcoinToolsFactory
        mDomainFactory = factory.bitcoinDomainFactory
    }

    /**
     * Locale for new mnemonics: any Italian default, for example it_CH, collapses to plain
     * Locale.ITALIAN and drops the country, while any other default, such as en_US, is returned
     * unchanged.
     */
    private val locale: Locale
        get() {
            val locale = Locale.getDefault()
            return if (locale.language.lowercase(Locale.getDefault()) == "it") {
                Locale.ITALIAN
            } else {
                Locale.getDefault()
            }
        }

    fun createEncryptedMnemonic(encryptedMnemonicWords: String): EncryptedMnemonicWords {

        // The encrypted mnemonic travels as Base64 text; only the decoded bytes reach the domain
        // factory.
        val decoded = EncryptionUtils.fromBase64(encryptedMnemonicWords)
        return mDomainFactory.createEncryptedMnemonic(decoded)
    }

    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */
    /* Create */
    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */

    fun createPublicKey(base58PublicKey: String): BIP32PublicKey {

        return mDomainFactory.createPublicKey(base58PublicKey)
    }

    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */
    /* DECRYPT */
    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */

    @Throws(CorruptedKeysException::class)
    fun decryptMnemonic(password: String, encryptedMnemonic: EncryptedMnemonicWords?, username: String): MnemonicWords {

        // Mirrors encryptMnemonic and takes the same password and username arguments.
        return mBitcoinToolsFactory.mnemonicEncrypter.decrypt(encryptedMnemonic, password, username)
    }

    @Throws(CorruptedKeysException::class)
    fun decryptPassword(encryptedPassword: String, secureKey: String, installationTimestamp: Long): String {

        // The encrypted password arrives as hex text, the form encryptPassword returns, so it is
        // turned back into bytes first.
        val encryptedPasswordBytes = ByteUtils.fromHexString(encryptedPassword)
        return try {
            // Takes the installationTimestamp and secureKey that encryptPassword was given; a
            // WrongCredentiasException from the library is rethrown as CorruptedKeysException so
            // callers see the SDK's own exception type.
            mBitcoinToolsFactory.passwordEncrypter.decryptPassword(encryptedPasswordBytes, installationTimestamp, secureKey)
        } catch (e: WrongCredentiasException) {

            throw CorruptedKeysException()
        }

    }

    @Throws(CorruptedKeysException::class)
    fun decryptPrivateKey(encryptedPrivateKey: EncryptedPrivateKey, password: String, username: String): BIP32PrivateKey {

        return mBitcoinToolsFactory.privateKeyEncrypter.decrypt(encryptedPrivateKey, password, username)
    }

    @Throws(CorruptedKeysException::class)
    fun decryptSeed(password: String, encryptedSeed: Seed, username: String): Seed {

        // Unlike decryptPassword, this and the other library decrypt calls translate no exceptions
        // here; whatever the library throws reaches the caller.
        return mBitcoinToolsFactory.seedEncrypter.decrypt(encryptedSeed, password, username)
    }

    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */
    /* DESERIALIZE */
    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */

    fun deserializeEncryptedPrivateKey(encryptedPrivateKey: String): EncryptedPrivateKey {

        // Stored private keys are Base64 text; the decoded bytes go to the domain factory as they
        // are.
        val decoded = EncryptionUtils.fromBase64(encryptedPrivateKey)
        return mDomainFactory.createEncryptedPrivateKey(decoded)
    }

    fun deserializePublicKey(publicKey: String): BIP32PublicKey {

        // Same call as createPublicKey; the string reaches the domain factory without any
        // decoding.
        return mDomainFactory.createPublicKey(publicKey)
    }

    fun deserializeSeed(seedString: String): Seed {

        val decoded = EncryptionUtils.fromBase64(seedString)
        // Passes true as the encrypted flag, so a seed read from text is treated as the encrypted
        // form that decryptSeed takes.
        return mDomainFactory.getSeed(decoded, true)
    }

    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */
    /* ENCRYPT */
    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */

    fun encryptMnemonic(mnemonic: MnemonicWords, password: String, username: String): EncryptedMnemonicWords {

        return mBitcoinToolsFactory.mnemonicEncrypter.encrypt(mnemonic, password, username)
    }

    fun encryptPassword(plainPassword: String, secureKey: String, installationTimestamp: Long): String {

        val encryptedPassword = mBitcoinToolsFactory.passwordEncrypter.encryptPassword(plainPassword, installationTimestamp, secureKey)

        // Hex-encodes the encrypted bytes so the result can be stored as text and handed back to
        // decryptPassword.
        return ByteUtils.toHexString(encryptedPassword)
    }

    fun encryptPrivateKey(pk: BIP32PrivateKey, password: String, username: String): EncryptedPrivateKey {

        return mBitcoinToolsFactory.privateKeyEncrypter.encrypt(pk, password, username)
    }

    fun encryptSeed(plainSeed: Seed, password: String, username: String): Seed {

        return mBitcoinToolsFactory.seedEncrypter.encrypt(plainSeed, password, username)
    }

    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */
    /* GENERATE */
    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */

    fun generateMnemonic(locale: Locale): MnemonicWords {

        // The locale chooses which word list the library draws the new words from.
        return mBitcoinToolsFactory.mnemonicFactory.createMnemonic(locale)
    }

    fun generateNewKeys(password: String, username: String): EncryptionKeys {

        // Delegates to getNewEncryptedKeys, which picks the mnemonic locale from the device
        // default.
        return getNewEncryptedKeys(password, username)
    }

    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */
    /* GET */
    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */

    fun getMnemonicDictionary(locale: Locale): List<String> {

        return mBitcoinToolsFactory.wordListProvider.getWordList(locale)
    }

    fun getNewEncryptedKeys(password: String, username: String): EncryptionKeys {

        // Reads the locale property, so an Italian default gets Locale.ITALIAN and any other
        // default is used as it stands.
        val locale = this.locale
        val mnemonic = generateMnemonic(locale)
        return getNewEncryptedKeys(mnemonic, password, username)
    }

    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */
    /* HASH */
    /* ************************************************************************************************************************* */
    /* ************************************************************************************************************************* */

    fun hashPassword(plainPassword: String): String? {

        return try {
            // Fixed salt with scrypt N=16384, r=8, p=1 and a 64-byte output, so the same password
            // always maps to the same 128-character hex string.
            val salt = "SCRYPT_SALT_PLACEHOLDER".toByteArray(charset("utf-8"))
            val hash = SCrypt.scrypt(plainPassword.toByteArray(charset("utf-8")), salt, 16384, 8, 1, 64)
            ByteUtils.toHexString(hash)
        } catch (e: Exception) {
            // Any failure, from the charset lookup or from scrypt itself, becomes null instead of
            // an exception.
            null
        }

    }

    fun restoreKeysFromMnemonic(password: String, mnemonic: String, username: String): EncryptionKeys {

        // Lowercases the phrase with the default locale before it is split, so "Abandon Ability"
        // is passed on as "abandon ability".
        val mnemonicWords = mnemonic.lowercase(Locale.getDefault())
        return getNewEncryptedKeys(password, mnemonicWords, username)
    }

    fun sign(transaction: UnsignedTransactionEntity, wallet: Wallet): List<TransactionSignatureEntity> {

        // Deserializes the wallet seed with isEncrypted false, so this path signs with a plain
        // seed and needs no password, unlike signTransaction.
        val deserializedSeed = EncryptionKeysSerializer(container).deserializeSeed(wallet.seed, false)
        val key = mBitcoinToolsFactory.keyGenerator.generateKey(deserializedSeed)
        val signData = transaction.signatureData
        val builder = mDomainFactory.createTransactionBuilder()
        // Adds the entries in list order; each entry's index is used again below to look up its
        // path.
        for ((data, path) in signData) {

            builder.addSignData(data, path)
        }
        val builtTransaction = builder.build()
        val signatures = mBitcoinToolsFactory.transactionSigner.sign(builtTransaction, key)

        // Pairs the i-th signature with the i-th signature-data path, which relies on the signer
        // returning signatures in the same order; more signatures than entries would throw
        // IndexOutOfBoundsException.
        return signatures.mapIndexed { i, it ->
            TransactionSignatureEntity(it.toByteArray(), signData[i].path)
        }
    }

    /**
     * Same flow as sign, but the seed comes from keys.encryptedSeed and is decrypted with password
     * and username before the key is derived.
     */
    fun signTransaction(password: String, keys: EncryptionKeys, unsignedTransaction: UnsignedTransactionEntity, username: String): List<TransactionSignatureEntity> {

        val signatures = ArrayList<TransactionSignatureEntity>()
        val builder = mDomainFactory.createTransactionBuilder()
        for ((data, path) in unsignedTransaction.signatureData) {

            builder.addSignData(data, path)
        }
        // Any exception from the seed decryption propagates here, so no signatures are produced.
        val deserializedSeed = decryptSeed(password, keys.encryptedSeed, username)
        val key = mBitcoinToolsFactory.keyGenerator.generateKey(deserializedSeed)
        val signData = unsignedTransaction.signatureData
        val transaction = builder.build()
        val transactionSignatureData = mBitcoinToolsFactory.transactionSigner.sign(transaction, key)

        // Same index pairing as in sign: output entry i takes the path of signData[i].
        for (i in transactionSignatureData.indices) {

            signatures.add(TransactionSignatureEntity(transactionSignatureData[i].toByteArray(), signData[i].path))
        }
        return signatures
    }

    fun deserializeSeed(seed: ByteArray, isEncrypted: Boolean): Seed {

        // Lets callers with raw seed bytes say whether they are encrypted; the String overload
        // always passes true.
        return mDomainFactory.getSeed(seed, isEncrypted)
    }

    fun getNewEncryptedKeys(password: String, mnemonic: String, username: String): EncryptionKeys {

        // Splits on each single space: "a b c" gives [a, b, c], while doubled, leading or trailing
        // spaces give empty words that go on to createMnemonic.
        val mnemonicWords = mnemonic.split(" ".toRegex())
        val mnemonicWordsDomain = mDomainFactory.createMnemonic(mnemonicWords)
        return getNewEncryptedKeys(mnemonicWordsDomain, password, username)
    }

    private fun getNewEncryptedKeys(mnemonic: MnemonicWords, password: String, username: String): EncryptionKeys {

        // The seed comes from the mnemonic alone and the key from the seed, so the password plays
        // no part in deriving them.
        val seed = mBitcoinToolsFactory.seedFactory.createSeed(mnemonic)
        val key = mBitcoinToolsFactory.keyGenerator.generateKey(seed)
        val pk = key.publicKey
        // The private key, mnemonic and seed are each encrypted with the same password and
        // username, so that one pair is what the decrypt methods take for all three.
        val encryptedPrivateKey = encryptPrivateKey(key, password, username)
        val ms = encryptMnemonic(mnemonic, password, username)
        val encryptSeed = encryptSeed(seed, password, username)
        // Returns the public key, the three encrypted forms and also the plain key, mnemonic and
        // seed.
        return EncryptionKeys(pk, encryptedPrivateKey, ms, encryptSeed, key, mnemonic, seed)
    }
}
