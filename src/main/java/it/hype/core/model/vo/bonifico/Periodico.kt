/*
 * Maps RecurrentType to PeriodicTransferType: value becomes msg, and key becomes code.
 */
package it.hype.core.model.vo.bonifico

import it.hype.core.model.vo.paymentresource.RecurrentType

fun RecurrentType.toPeriodicTransferType() = PeriodicTransferType(value, key)
