/*
 * Wraps a word list so it satisfies the external MnemonicWords interface through getWords.
 */
package com.evrovex.sdk.models.user

data class MnemonicWords(@JvmField val words: List<String>) : org.mivolia.domain.MnemonicWords {
    override fun getWords(): List<String> = words
}
