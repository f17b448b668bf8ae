/*
 * Builds the signup protobuf message from a UserSignup model in one map call that fills four
 * nested parts: the login credentials, the crypto request, the encrypted user key and the
 * terms-and-conditions acceptances. The encryption provider is taken from the container once, when
 * the mapper is built, and map uses it only to hash the login password. Most other fields are
 * copied as they are, while keys and acceptances are converted into the string, byte-array or
 * numeric forms the message fields take.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.user.UserSignup
import com.evrovex.sdk.providers.encryption.EncryptionProvider

internal class UserSignupToSignupMapper(container: Container) :
    BaseMapper<UserSignup, ModelsV1.Signup>(container) {

    /**
     * The cast runs at construction, so a container that cannot supply a matching provider makes
     * building the mapper fail rather than a later map call.
     */
    private val encryptionProvider: EncryptionProvider =
        container.resolve(EncryptionProvider::class) as EncryptionProvider

    override fun map(input: UserSignup): ModelsV1.Signup {

        val signup = ModelsV1.Signup().apply {
            evrovexCredentials = ModelsV1.EvrovexCredentials().apply {
                externalUserID = input.account.login.username
                // The credentials carry the result of hashPassword, not the raw login password
                // field.
                hashedEvrovexPassword = encryptionProvider.hashPassword(input.account.login.password)
            }
            cryptoRequest = ModelsV1.SignupCryptoRequest().apply {
                proofID = input.cryptoRequest.proofID
                cryptoProof = input.cryptoRequest.cryptoProof
                proofExpiration = input.cryptoRequest.proofExpiration
                // This externalUserID comes from cryptoRequest.userID, separately from the
                // credentials' externalUserID taken from the login username, and the two values
                // are not compared here.
                externalUserID = input.cryptoRequest.userID
                userLevel = input.cryptoRequest.userLevel
                iban = input.cryptoRequest.iban
                email = input.cryptoRequest.email
                firstName = input.cryptoRequest.firstName
                lastName = input.cryptoRequest.lastName
            }

            encryptedUserKey = ModelsV1.EncryptedUserKey().apply {
                // The public key is sent as the string from toBase58, while seed, private key and
                // mnemonic are sent as byte arrays from toByteArray.
                bip32PublicKey = input.encryptionKeys.publicKey.toBase58()
                encryptedSeed = input.encryptionKeys.encryptedSeed.toByteArray()
                encryptedPrivateKey = input.encryptionKeys.encryptedPrivateKey.toByteArray()
                encryptedMnemonic = input.encryptionKeys.encryptedMnemonic.toByteArray()
            }

            tc = ModelsV1.TermsAndConditionsAcceptances().apply {
                // Acceptances keep their list order in the array, and an empty list yields an
                // empty array.
                acceptances = input.account.acceptances.list.map { acceptance ->
                    ModelsV1.Acceptance().apply {
                        // The wire value is whatever the type's toString returns, so changing that
                        // output changes what is sent.
                        acceptanceType = acceptance.type.toString()
                        // 1 = accepted, 2 = refused
                        acceptanceChoice =
                            if (acceptance.isAccepted) 1 else 2
                    }
                }.toTypedArray()
            }
        }
        return signup
    }
}
