/*
 * Maps each language to its lowercase two-letter code through toString.
 */
package com.evrovex.sdk.models.user

enum class Language {
    ITALIAN, ENGLISH;

    override fun toString(): String {
        return when (this) {
            ITALIAN -> "it"
            ENGLISH -> "en"
        }
    }
}
