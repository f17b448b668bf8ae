/*
 * Groups the crypto request, encryption keys and account data for signup.
 */
package com.evrovex.sdk.models.user

import com.evrovex.sdk.models.encryption.EncryptionKeys

data class UserSignup(
    @JvmField val cryptoRequest: CryptoRequest,
    @JvmField val encryptionKeys: EncryptionKeys,
    @JvmField val account: Account,
)
