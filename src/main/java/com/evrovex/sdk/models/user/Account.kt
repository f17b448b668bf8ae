/*
 * Groups a user's login, acceptances and crypto request into one record.
 */
package com.evrovex.sdk.models.user

import kotlin.jvm.JvmField

data class Account(
    @JvmField val login: UserLogin,
    @JvmField val acceptances: Acceptances,
    @JvmField val cryptoRequest: CryptoRequest
)
