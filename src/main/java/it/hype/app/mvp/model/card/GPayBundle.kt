package it.hype.app.mvp.model.card

import com.google.android.gms.tapandpay.issuer.UserAddress

// This class represents the data required for Google Pay push provisioning.
data class GPayBundle(
    val opc: HypeOPC,
    val userAddress: UserAddress,
    val lastCipher: String,
    val tsp: Int = 3,
    val network: Int = 3
)
