/*
 * Bundles a proof, its ID and expiration with user identity details.
 */
package com.evrovex.sdk.models.user

import kotlin.jvm.JvmField

/**
 * Generated equals compares cryptoProof by array reference, not by contents.
 */
data class CryptoRequest(@JvmField val proofID: String, @JvmField val cryptoProof: ByteArray, @JvmField val proofExpiration: Long,
                         @JvmField val userID: String, @JvmField val userLevel: String, @JvmField val iban: String,
                         @JvmField val email: String, @JvmField val firstName: String, @JvmField val lastName: String)
