/*
 * Pairs one acceptance type with its accepted flag, exposed as Java fields.
 */
package com.evrovex.sdk.models.user

import kotlin.jvm.JvmField

data class Acceptance(
    @JvmField val type: AcceptanceType,
    @JvmField val isAccepted: Boolean
)
