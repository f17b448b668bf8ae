package com.evrovex.sdk.models.user

import com.evrovex.sdk.models.encryption.EncryptionKeys

/**
 * Keys and Acceptances model
 * @property keys encryption keys
 * @property acceptances the user's acceptances
 */
data class KeysAndAcceptances(
    @JvmField val keys: EncryptionKeys,
    @JvmField val acceptances: Acceptances,
)
