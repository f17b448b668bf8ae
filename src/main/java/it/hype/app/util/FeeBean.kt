package it.hype.app.util

import java.math.BigDecimal

/** Answer of the fee service: the fee of one payment type. */
data class FeeBean(val fee: BigDecimal? = null)
