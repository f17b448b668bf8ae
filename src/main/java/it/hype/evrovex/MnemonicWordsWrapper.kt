/*
 * Holds the SDK mnemonic words as a plain list of strings.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.user.MnemonicWords

data class MnemonicWordsWrapper(val words: List<String>) {

    constructor(sdkWords: MnemonicWords) : this(sdkWords.words)

}
