/*
 * Logs a user in and keeps their wallet locally. perform first runs CleanupOperation, then chains
 * PrepareMessageOperation, which serializes the UserLogin, into SendMessageOperation, which POSTs
 * to the login path and maps the LoginResponse to keys plus acceptances. The returned encryption
 * keys are decrypted with the same username and password through the EncryptionProvider. The
 * resulting Wallet goes into KeysStorageManager, and only the acceptances are returned to the
 * caller. Because the steps run in this order, a failure in the request or in decryption leaves
 * nothing stored, while the cleanup has already happened.
 */
package com.evrovex.sdk.services.user.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.managers.KeysStorageManager
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.UserLoginToLoginMapper
import com.evrovex.sdk.mapping.mappers.ProtoToModel.LoginResponseToKeysAndAcceptancesMapper
import com.evrovex.sdk.models.encryption.EncryptionKeys
import com.evrovex.sdk.models.encryption.Wallet
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.shared.MessageOutputResult
import com.evrovex.sdk.models.user.Acceptances
import com.evrovex.sdk.models.user.UserLogin
import com.evrovex.sdk.operations.CleanupOperation
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.encryption.EncryptionProvider
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

/**
 * LoginOperation – execute calls for /v1/login API
 *
 * @param container Application container
 */
class LoginOperation(container: Container) : CompletionOperation<UserLogin, Acceptances>(
    container
) {

    /**
     * Unlocks the server-returned keys using the login credentials. The provider is resolved on
     * each call rather than held as a field.
     */
    private fun decrypt(user: UserLogin, keys: EncryptionKeys): Wallet {

        val encryptionProvider = container.resolve(EncryptionProvider::class)

        return keys.decrypt(
            password = user.password,
            username = user.username,
            provider = encryptionProvider
        )

    }

    /**
     * Every dependency is resolved before any work starts, so a missing registration fails before
     * cleanup or network traffic.
     */
    override fun perform(input: UserLogin): Acceptances {

        // Keys storage manager
        val keysStorage = container.resolve(KeysStorageManager::class)

        // Network environment
        val env = container.resolve(NetworkEnvironment::class)

        // Serializer
        val serializer = container.resolve(UserLoginToLoginMapper::class)

        // Mapper
        val mapper = container.resolve(LoginResponseToKeysAndAcceptancesMapper::class)

        // Request
        val request = NetworkRequest(
            environment = env,
            path = "/v1/login",
            method = RequestMethod.POST
        )

        // OUTPUT
        val output = ModelsV1.LoginResponse()

        // Runs before the request, so whatever it clears is gone even if the login then fails.
        CleanupOperation(
            container = container
        ).perform(input = null)

        // Execute operation chain
        val result = OperationChain
            .begin(
                operation = PrepareMessageOperation(
                    container = container,
                    data = input,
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
            user = input,
            keys = keysAndAcceptances.keys
        )

        // Store wallet
        keysStorage.store(wallet)

        // The keys and wallet are not returned; after this call the wallet is reachable only
        // through KeysStorageManager.
        return keysAndAcceptances.acceptances
    }
}
