/*
 * Turns a signup response into the new user's key material and terms acceptances, the same way
 * LoginResponseToKeysAndAcceptancesMapper handles a login response. Acceptances are copied entry
 * by entry. The encrypted private key, mnemonic and seed are Base64-encoded and read back through
 * the EncryptionProvider, along with the raw public key, to form EncryptionKeys.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import android.util.Base64
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.encryption.EncryptionKeys
import com.evrovex.sdk.models.generated.nano.ModelsV1.SignupResponse
import com.evrovex.sdk.models.user.Acceptance
import com.evrovex.sdk.models.user.AcceptanceType
import com.evrovex.sdk.models.user.Acceptances
import com.evrovex.sdk.models.user.KeysAndAcceptances
import com.evrovex.sdk.providers.encryption.EncryptionProvider

class SignupResponseToKeysAndAcceptances(container: Container) :
    BaseMapper<SignupResponse, KeysAndAcceptances>(container) {
    /**
     * Looked up from the container once at construction and shared by every map call.
     */
    private val encryption: EncryptionProvider = container.resolve(EncryptionProvider::class)

    override fun map(input: SignupResponse): KeysAndAcceptances {

        val acceptances =
            input.tc.acceptances.map { Acceptance(AcceptanceType.initialize(it.acceptanceType), it.acceptanceChoice == 1) }

        // These three fields are passed to the provider as Base64 text, while deserializePublicKey
        // receives the public key bytes unchanged.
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
