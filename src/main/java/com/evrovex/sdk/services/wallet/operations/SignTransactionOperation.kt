/*
 * Signs a withdrawal locally with the stored wallet keys. The SignableTransaction's date, request
 * signature and transaction are copied into an UnsignedTransactionEntity. Each signable item is
 * then added with its key path and payload. EncryptionProvider.sign produces the signature list
 * that SendTransactionOperation puts into WithdrawBtcParams.
 */
package com.evrovex.sdk.services.wallet.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.managers.KeysStorageManager
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.models.encryption.TransactionSignatureDataEntity
import com.evrovex.sdk.models.encryption.TransactionSignatureEntity
import com.evrovex.sdk.models.encryption.UnsignedTransactionEntity
import com.evrovex.sdk.models.encryption.Wallet
import com.evrovex.sdk.models.wallet.SignableTransaction
import com.evrovex.sdk.providers.encryption.EncryptionProvider
import com.google.common.primitives.Ints

internal class SignTransactionOperation(container: Container) : CompletionOperation<SignableTransaction, List<TransactionSignatureEntity>>(container) {

    public override fun perform(input: SignableTransaction): List<TransactionSignatureEntity> {
        val storageManager: KeysStorageManager = this.container.resolve(KeysStorageManager::class) as KeysStorageManager
        val encryptionProvider: EncryptionProvider = this.container.resolve(
            EncryptionProvider::class) as EncryptionProvider

        val wallet: Wallet = storageManager.retrieve()
        val transaction = UnsignedTransactionEntity(input.date, input.requestSignature, input.transaction)

        for (signableData in input.signableData) {
            // Ints.asList wraps the int array as a List<Int>, the type the path field takes. The
            // spread operator passes the array as varargs.
            val path = Ints.asList(*signableData.path)
            val dataToSign = signableData.dataToSign

            val transactionSignatureData = TransactionSignatureDataEntity(
                path =  path,
                dataToSign = dataToSign
            )

            transaction.addSignatureData(transactionSignatureData)
        }

        // If signableData is empty, no entries are added, but the transaction is still passed to
        // sign together with the wallet.
        return encryptionProvider.sign(transaction, wallet)
    }

}
