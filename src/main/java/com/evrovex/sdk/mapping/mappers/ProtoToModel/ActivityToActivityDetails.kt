/*
 * Converts one protobuf activity record into the wallet's ActivityDetails model by copying its id
 * and type and translating each optional part: the on-chain transaction, bid, ask, payment and
 * sell. Each part is built only when its sub-message is non-null; otherwise the matching field of
 * the result stays null, so callers must handle any mix of present and missing parts. Status and
 * type integers become enums through each enum's initialize call. The result's timestamp is the
 * bid's updatedAt, else the transaction's timestamp, else 0 when neither part is present.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.Ask
import com.evrovex.sdk.models.exchange.AskStatus
import com.evrovex.sdk.models.exchange.Bid
import com.evrovex.sdk.models.exchange.BidStatus
import com.evrovex.sdk.models.exchange.Payment
import com.evrovex.sdk.models.exchange.PaymentStatus
import com.evrovex.sdk.models.exchange.Sell
import com.evrovex.sdk.models.exchange.SellStatus
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.wallet.ActivityDetails
import com.evrovex.sdk.models.wallet.ActivityType
import com.evrovex.sdk.models.wallet.Currency
import com.evrovex.sdk.models.wallet.Transaction
import com.evrovex.sdk.models.wallet.TransactionStatus
import com.evrovex.sdk.models.wallet.TransactionType

internal class ActivityToActivityDetails(container: Container) : 
    BaseMapper<ModelsV1.Activity, ActivityDetails>(container) {
    override fun map(input: ModelsV1.Activity): ActivityDetails {
        val activityId = input.activityId
        val activityType = ActivityType.initialize(input.activityType)
        // The bid's update time wins over the transaction's timestamp
        val updatedTimestamp = input.bid?.updatedAt ?: input.transaction?.timestamp ?: 0L

        val transaction = input.transaction
        // Copies the transaction field by field, converting only status and type; amounts, fiat
        // value and fees pass through unchanged, and the proto's incoming flag is renamed to
        // isIncoming.
        val transactionDetails = transaction?.let {
            Transaction(
                hash = it.hash,
                amount = it.amount,
                timestamp = it.timestamp,
                recipients = it.recipients,
                status = TransactionStatus.initialize(it.status),
                isIncoming = it.incoming,
                senders = it.senders,
                fiatAmount = it.fiat,
                height = it.height,
                spent = it.spent,
                confirmations = it.confirmations,
                fees = it.fees,
                includedAt = it.includedAt,
                confirmedAt = it.confirmedAt,
                type = TransactionType.initialize(it.type),
                feePerByte = it.feePerByte,
                parent = it.parent,
                walletRecipients = it.walletRecipients,
                isLocal = it.isLocal
            )
        }

        val bid = input.bid
        // Currency code 0 becomes EUR, and every other value, unknown codes included, becomes USD,
        // so a bid with currency 2 is reported as USD.
        val bidDetails = bid?.let {
            Bid(
                bidId = it.id, 
                status = BidStatus.initialize(it.status), 
                satoshi = it.satoshi, 
                fiatAmount = it.fiatAmount, 
                currency = if(it.currency == 0) Currency.EUR else Currency.USD,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                paymentId = it.paymentId,
                fee = it.fee
            )
        }

        val ask = input.ask
        // Uses the same currency rule as for bids; unlike a bid, an ask carries no paymentId.
        val askDetails = ask?.let {
            Ask(
                askId = it.id,
                status = AskStatus.initialize(it.status),
                satoshi = it.satoshi,
                fiatAmount = it.fiatAmount,
                currency = if(it.currency == 0) Currency.EUR else Currency.USD,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                fee = it.fee
            )
        }

        val payment = input.payment
        // The payment method id is read from the proto field spelled paymentmethodId.
        val paymentDetails = payment?.let{
            Payment(
                paymentId = it.id,
                status = PaymentStatus.initialize(it.status),
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                amount = it.amount,
                paymentMethodId = it.paymentmethodId
            )
        }

        val sell = input.sell
        // A sell keeps its cro and iban values as given; only its status is converted.
        val sellDetails = sell?.let{
            Sell(
                sellId = it.id,
                sellMethodId = it.sellMethodId,
                status = SellStatus.initialize(it.status),
                cro = it.cro,
                iban = it.iban
            )
        }

        // Each associated part may be null independently of the others.
        return ActivityDetails(
            id = activityId,
            type = activityType,
            timestamp = updatedTimestamp,
            transaction = transactionDetails,
            associatedBid = bidDetails,
            associatedPayment = paymentDetails,
            associatedAsk = askDetails,
            associatedSell = sellDetails
        )
    }
}
