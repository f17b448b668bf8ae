/*
 * Registers a new account and keeps its wallet locally. perform first runs CleanupOperation. It
 * then generates fresh encryption keys from the account's password, with the username as salt, and
 * wraps them with the account and its crypto request into a UserSignup. That object is serialized
 * by PrepareMessageOperation and POSTed to the signup path by SendMessageOperation, which maps the
 * SignupResponse to keys plus acceptances. The returned keys are decrypted with the same
 * credentials, the Wallet is stored in KeysStorageManager, and only the acceptances are returned.
 * One EncryptionProvider, resolved at construction, serves both key generation and decryption.
 */
package com.evrovex.sdk.services.user.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.managers.KeysStorageManager
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.UserSignupToSignupMapper
import com.evrovex.sdk.mapping.mappers.ProtoToModel.SignupResponseToKeysAndAcceptances
import com.evrovex.sdk.models.encryption.EncryptionKeys
import com.evrovex.sdk.models.encryption.Wallet
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.shared.MessageOutputResult
import com.evrovex.sdk.models.user.Acceptances
import com.evrovex.sdk.models.user.Account
import com.evrovex.sdk.models.user.UserSignup
import com.evrovex.sdk.operations.CleanupOperation
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.encryption.EncryptionProvider
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

class SignupOperation(container: Container) : CompletionOperation<Account, Acceptances>(
    container
) {

    /**
     * Resolved when the operation is constructed, so the provider must be registered in the
     * container before a SignupOperation is created, not just before perform runs.
     */
    val encryptionProvider: EncryptionProvider = container.resolve(EncryptionProvider::class)

    /**
     * The generated keys travel in the request; the password itself is used only locally to derive
     * them.
     */
    private fun buildSignupParams(account: Account): UserSignup {
        val keys = generateKeys(
            password = account.login.password,
            salt = account.login.username
        )
        return UserSignup(account.cryptoRequest, keys, account)
    }

    /**
     * Must use the same password and username as generateKeys, or the returned keys will not open.
     */
    private fun decrypt(account: Account, keys: EncryptionKeys): Wallet {
        return keys.decrypt(
            password = account.login.password,
            username = account.login.username,
            provider = encryptionProvider
        )
    }

    /**
     * The parameter named salt is forwarded to the provider as username.
     */
    private fun generateKeys(password: String, salt: String): EncryptionKeys {
        return encryptionProvider.generateNewKeys(
            password = password,
            username = salt
        )
    }

    override fun perform(input: Account): Acceptances {

        // Keys storage manager
        val keysStorage = container.resolve(KeysStorageManager::class)

        // Network environment
        val env = container.resolve(NetworkEnvironment::class)

        // Serializer
        val serializer = container.resolve(UserSignupToSignupMapper::class)

        // Mapper
        val mapper = container.resolve(SignupResponseToKeysAndAcceptances::class)

        // Request
        val request = NetworkRequest(
            environment = env,
            path = "/v1/signup",
            method = RequestMethod.POST
        )

        // OUTPUT
        val output = ModelsV1.SignupResponse()

        // Runs before key generation and the request, so earlier state is cleared even if signup
        // then fails.
        CleanupOperation(
            container = container
        ).perform(input = null)

        // Keys are generated after cleanup and before any network call, so a key-generation
        // failure sends nothing.
        val signupData = buildSignupParams(input)

        // Execute operation chain
        val result = OperationChain
            .begin(
                operation = PrepareMessageOperation(
                    container = container,
                    data = signupData,
                    mapper = serializer
                ),
                request = request
            )
            .then(
                SendMessageOperation(
                    container = container,
                    message = output,
                    mapper = mapper
                )
            )
            .result()

        // Get keys and acceptances from response result
        val (_, keysAndAcceptances) = result

        // Decrypt keys to get wallet
        val wallet = decrypt(
            account = input,
            keys = keysAndAcceptances.keys
        )

        // Store wallet
        keysStorage.store(wallet)

        // Only the acceptances are returned; the wallet is reachable afterwards only through
        // KeysStorageManager.
        return keysAndAcceptances.acceptances
    }
}
