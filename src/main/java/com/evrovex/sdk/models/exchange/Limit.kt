package com.evrovex.sdk.models.exchange

// A fiat limit: its type and amount
data class Limit(
    @JvmField var type: FiatLimitType,
    @JvmField var limit: Double
)
