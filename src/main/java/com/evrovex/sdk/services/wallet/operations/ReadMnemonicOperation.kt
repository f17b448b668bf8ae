/*
 * Reads the stored mnemonic through KeysStorageManager and splits it into words, with no network
 * call.
 */
package com.evrovex.sdk.services.wallet.operations

import com.evrovex.sdk.exceptions.services.StorageException
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.managers.KeysStorageManager
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.models.user.MnemonicWords

internal class ReadMnemonicOperation(container: Container) : CompletionOperation<Nothing?, MnemonicWords>(container) {

    @Throws(StorageException::class)
    public override fun perform(input: Nothing?): MnemonicWords {
        val storageManager: KeysStorageManager = this.container.resolve(KeysStorageManager::class) as KeysStorageManager
        val mnemonic: String = storageManager.retrieve().mnemonic

        // The split is on single spaces only. For example, "a b c" gives three words, but two
        // spaces in a row leave an empty entry in the list.
        val words: List<String> = mnemonic.split(" ")

        return MnemonicWords(words)
    }

}
