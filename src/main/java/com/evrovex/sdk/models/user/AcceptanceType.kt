/*
 * Lists the acceptance kinds and maps a name string to one of them.
 */
package com.evrovex.sdk.models.user

import kotlin.jvm.JvmStatic

enum class AcceptanceType {
    UNKNOWN,
    APP_IMPROVEMENT,
    CLIENT_SUPPORT;

    companion object {
        @JvmStatic
        fun initialize(value: String): AcceptanceType {
            return try {
                // valueOf needs the exact constant name, so "app_improvement" or any unknown name
                // returns UNKNOWN instead of throwing.
                valueOf(value)
            } catch (ignored: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
