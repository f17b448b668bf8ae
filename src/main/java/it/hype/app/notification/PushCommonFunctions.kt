/*
 * Turns an incoming Firebase Cloud Messaging message into either a side effect or a visible
 * notification. setSimpleNotificationFromPush reads the raw data map. Wallet results are
 * forwarded, bio token updates are decrypted and stored, and feature flag updates are dropped.
 * Everything else becomes a HypeSimpleNotification shown with showNotify. App pushes are first
 * flattened by createNotificationData into one string map read by PushUtility keys, while Mixpanel
 * pushes are built straight from their own mp_ keys.
 */
package it.hype.app.notification

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import it.hype.app.notification.PushUtility.BODY
import it.hype.app.notification.PushUtility.CARD_PAYMENT
import it.hype.app.notification.PushUtility.DEEP_LINK
import it.hype.app.notification.PushUtility.HWS_RESULT
import it.hype.app.notification.PushUtility.HYPE
import it.hype.app.notification.PushUtility.IBCODE
import it.hype.app.notification.PushUtility.LINK
import it.hype.app.notification.PushUtility.LOGOUT
import it.hype.app.notification.PushUtility.MIXPANEL_MESSAGE
import it.hype.app.notification.PushUtility.ORIGINAL_LINK
import it.hype.app.notification.PushUtility.OTP
import it.hype.app.notification.PushUtility.OTP_PAYMENT
import it.hype.app.notification.PushUtility.PUSH_ID
import it.hype.app.notification.PushUtility.REQUEST_ID
import it.hype.app.notification.PushUtility.TITLE
import it.hype.app.notification.PushUtility.TRANSACTION_DETAIL
import it.hype.app.notification.PushUtility.TRANSACTION_ID
import it.hype.app.notification.PushUtility.TYPE
import it.hype.app.notification.PushUtility.UPDATE_BIOTOKEN
import it.hype.app.notification.PushUtility.UPDATE_FEATURE_FLAG
import it.hype.app.notification.PushUtility.WEB_LINK
import it.hype.core.generics.AESUtils
import it.hype.core.generics.auth.AuthHelper
import it.hype.app.ui.wallet.WalletPushListener
import it.hype.core.model.vo.confirmpayment.PaymentPushTransaction
import org.json.JSONObject
import timber.log.Timber

/**
 * Prefers the notification block, but only when it has both a title and a body, and then returns
 * just TITLE and BODY. Otherwise the data map yields TITLE, BODY, TYPE and LINK, each defaulting
 * to an empty string, so TITLE and BODY always appear together. An empty data map gives an empty
 * map.
 */
private fun createNotificationData(message: RemoteMessage): Map<String, String> {

    /**
     * Notification payload with both title and body
     */
    if (message.notification != null && message.notification?.title != null && message.notification?.body != null) {
        Timber.d("Received bundle notification: ${message.notification}")

        return mapOf(
            TITLE to (message.notification?.title ?: ""),
            BODY to (message.notification?.body ?: "")
        )
    }

    /**
     * Data payload
     */
    return if (message.data.isNotEmpty()) {
        Timber.d("Received bundle data: ${message.data.keys}")
        val list = mutableMapOf(
            TITLE to (message.data[TITLE] ?: ""),
            BODY to (message.data[BODY] ?: ""),
            TYPE to (message.data[TYPE] ?: ""),
            LINK to (message.data[LINK] ?: ""))

        // Card payment extras are copied only when present, so a missing one is absent from the
        // result rather than empty.
        if (message.data[TYPE] == CARD_PAYMENT) {
            message.data[TRANSACTION_DETAIL]?.let { list[TRANSACTION_DETAIL] = it }
            message.data[IBCODE]?.let { list[IBCODE] = it }
            message.data[PUSH_ID]?.let { list[PUSH_ID] = it }
            message.data[REQUEST_ID]?.let { list[REQUEST_ID] = it }
            message.data[TRANSACTION_ID]?.let { list[TRANSACTION_ID] = it }
        }
        list.toMap()
    } else emptyMap()
}

fun setSimpleNotificationFromPush(
    context: Context,
    remoteMessage: RemoteMessage
) {
    val notifyData = remoteMessage.data

    // Branches are checked in order, so a message with one of the three handled types goes there
    // even if it also carries an original link.
    when {
        /**
         * Data propagated to the wallet listener
         */
        notifyData[TYPE] == HWS_RESULT -> {
            WalletPushListener.propagateData(notifyData)
        }

        /**
         * Bio token update instead of sending notification to customer
         */
        notifyData[TYPE] == UPDATE_BIOTOKEN -> {
            // If either field is missing, the update is skipped without any notification.
            if (notifyData["newBioToken"] != null && notifyData["ibcode"] != null) {
                // The decryption secret is the device id with the payload's ibcode appended; the
                // literal key is the same string as IBCODE.
                val key = AuthHelper.deviceId + notifyData["ibcode"]
                AuthHelper.saveBioToken((AESUtils.decrypt(strToDecrypt = notifyData["newBioToken"]!!, secret = key)))
            }
        }

        /**
         * Feature flag updates are ignored
         */
        notifyData[TYPE] == UPDATE_FEATURE_FLAG -> {
        }

        notifyData.containsKey(ORIGINAL_LINK) -> {
            // Falls back to the literal title HYPE and passes the original link as the fifth
            // argument, the slot web links also use.
            HypeSimpleNotification(
                context,
                notifyData[TITLE] ?: "HYPE",
                notifyData[BODY] ?: "",
                null,
                notifyData[ORIGINAL_LINK],
                null,
                null,
                null,
                0,
                NotificationPriority.MEDIUM
            ).showNotify()
        }

        else -> {
            // Messages without a Mixpanel text go through createNotificationData; those with one
            // are built from Mixpanel keys in the else branch.
            if (!notifyData.containsKey(MIXPANEL_MESSAGE)) {
                val dataMapped = createNotificationData(remoteMessage)

                val link = dataMapped[LINK]
                // the OTP falls back to the last word of the body
                val otp: String? =
                    if (dataMapped[TYPE] == OTP_PAYMENT) {
                        // Example: for the body "Your code is 482193" the last space is at index
                        // 12, so substring(13) gives "482193". With no space, lastIndexOf gives -1
                        // and the whole body is used. BODY defaults to an empty string, so an
                        // OTP_PAYMENT push always yields a non-null otp.
                        remoteMessage.data[OTP] ?: dataMapped[BODY]?.substring((dataMapped[BODY]?.lastIndexOf(" ") ?: 0) + 1)
                    } else null

                // For LOGOUT the map itself serves as the marker. It always holds TYPE, so
                // isLogout?.isNotEmpty() passes true; for any other type it passes null.
                val isLogout =
                    if (dataMapped[TYPE] == LOGOUT) {
                        dataMapped
                    } else null

                val pushTransactionObject =
                    if (dataMapped[TYPE] == CARD_PAYMENT) {
                        PaymentPushTransaction.CREATOR.invoke(dataMapped)
                    } else null

                // getValue cannot throw because TITLE and BODY are always added together; an empty
                // map skips both the notification and the push call. OTP and logout pushes get MAX
                // priority, others HIGH.
                if (dataMapped.containsKey(TITLE)) {
                    HypeSimpleNotification(
                        context,
                        dataMapped.getValue(TITLE),
                        dataMapped.getValue(BODY),
                        link,
                        null,
                        otp,
                        isLogout?.isNotEmpty(),
                        pushTransactionObject,
                        0,
                        if (otp == null && isLogout == null) NotificationPriority.HIGH else NotificationPriority.MAX
                    ).showNotify()

                    // Runs after the notification is shown, with null for every type except
                    // OTP_PAYMENT.
                    NotificationPublisherToApp.push(otp)
                }
            } else {
                // The deep link is checked before the web link, so a message with both uses only
                // the deep link. The last branch always matches because the outer check already
                // found MIXPANEL_MESSAGE.
                when {
                    notifyData.containsKey(DEEP_LINK) -> HypeSimpleNotification(
                        context,
                        HYPE,
                        notifyData[MIXPANEL_MESSAGE] ?: "",
                        notifyData[DEEP_LINK],
                        null,
                        null,
                        null,
                        null,
                        0,
                        NotificationPriority.MEDIUM
                    ).showNotify()

                    notifyData.containsKey(WEB_LINK) -> HypeSimpleNotification(
                        context,
                        HYPE,
                        notifyData[MIXPANEL_MESSAGE] ?: "",
                        null,
                        notifyData[WEB_LINK],
                        null,
                        null,
                        null,
                        0,
                        NotificationPriority.MEDIUM
                    ).showNotify()

                    notifyData.containsKey(MIXPANEL_MESSAGE) -> {
                        // Only a type of deeplink yields a uri; any other type leaves onTap null.
                        // Malformed JSON or a missing type or uri key makes org.json throw out of
                        // this function.
                        val onTap = notifyData["mp_ontap"]?.let {
                            with(JSONObject(it)) {
                                if (getString("type") == "deeplink") {
                                    getString("uri")
                                } else {
                                    null
                                }
                            }
                        }

                        HypeSimpleNotification(
                            context,
                            HYPE,
                            notifyData[MIXPANEL_MESSAGE] ?: "",
                            onTap,
                            null,
                            null,
                            null,
                            null,
                            0,
                            NotificationPriority.MEDIUM
                        ).showNotify()
                    }
                }
            }
        }
    }
}
