/*
 * Turns a login response into the user's key material and terms acceptances. The acceptance list
 * is copied entry by entry. The three encrypted key blobs are Base64-encoded and passed, with the
 * raw public key bytes, to the EncryptionProvider taken from the container. Its four results form
 * EncryptionKeys. SignupResponseToKeysAndAcceptances runs the same steps on a SignupResponse.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import android.util.Base64
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.encryption.EncryptionKeys
import com.evrovex.sdk.models.generated.nano.ModelsV1.LoginResponse
import com.evrovex.sdk.models.user.Acceptance
import com.evrovex.sdk.models.user.AcceptanceType
import com.evrovex.sdk.models.user.Acceptances
import com.evrovex.sdk.models.user.KeysAndAcceptances
import com.evrovex.sdk.providers.encryption.EncryptionProvider

class LoginResponseToKeysAndAcceptancesMapper(container: Container) :
    BaseMapper<LoginResponse, KeysAndAcceptances>(container) {
    /**
     * Resolved once, when the mapper is built, and reused by every map call.
     */
    private val encryption: EncryptionProvider = container.resolve(EncryptionProvider::class)

    override fun map(input: LoginResponse): KeysAndAcceptances {

        val acceptances =
            input.tc.acceptances.map { Acceptance(AcceptanceType.initialize(it.acceptanceType), it.acceptanceChoice == 1) }

        // The private key, mnemonic and seed are handed to the provider as Base64 strings, so
        // their bytes are encoded first; the public key, by contrast, goes to deserializePublicKey
        // as raw bytes.
        val encryptedPrivateKey = Base64.encodeToString(input.encryptedUserKey.encryptedPrivateKey, Base64.DEFAULT)
        val encryptedMnemonicWords = Base64.encodeToString(input.encryptedUserKey.encryptedMnemonic, Base64.DEFAULT)
        val seed = Base64.encodeToString(input.encryptedUserKey.encryptedSeed, Base64.DEFAULT)
        val publicKey = encryption.deserializePublicKey(input.encryptedUserKey.bip32PublicKey)
        val privateKey = encryption.deserializeEncryptedPrivateKey(encryptedPrivateKey)
        val mnemonicWords = encryption.createEncryptedMnemonic(encryptedMnemonicWords)
        val seedFromBase64 = encryption.deserializeSeed(seed)
        val encryptionKeys = EncryptionKeys(publicKey, privateKey, mnemonicWords, seedFromBase64)
        val userAcceptances = Acceptances(acceptances)

        return KeysAndAcceptances(encryptionKeys, userAcceptances)
    }
}
