/*
 * Wraps a list of acceptances as one value, exposed as a Java field.
 */
package com.evrovex.sdk.models.user

import kotlin.jvm.JvmField

data class Acceptances(
    @JvmField val list: List<Acceptance>
)
