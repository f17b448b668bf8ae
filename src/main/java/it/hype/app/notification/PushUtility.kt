/*
 * Holds the string keys and type values shared by the push handling code, which compares incoming
 * payload entries against them.
 */
package it.hype.app.notification

object PushUtility {
    // mixpanel
    const val MIXPANEL_MESSAGE_ID = "mp_message_id"
    const val MIXPANEL_MESSAGE = "mp_message"
    const val DEEP_LINK = "deep_link"
    const val WEB_LINK = "web_link"

    // push notification payload
    const val TITLE = "title"
    const val BODY = "body"
    const val TYPE = "type"
    const val LINK = "link"
    const val OTP = "otp"

    // custom payment notification payload
    const val TRANSACTION_DETAIL = "transactionDetail"
    /**
     * The bio token branch looks up "ibcode" by literal, so renaming this value would not change
     * that lookup.
     */
    const val IBCODE = "ibcode"
    const val PUSH_ID = "pushId"
    const val REQUEST_ID = "requestId"
    const val TRANSACTION_ID = "transactionId"

    // known notification types
    const val OTP_PAYMENT = "OTP_PAYMENT"
    const val CARD_PAYMENT = "CARD_PAYMENT"
    const val LOGOUT = "LOGOUT"
    const val HWS_RESULT = "HWS_RESULT"
    const val UPDATE_BIOTOKEN = "UPDATE_BIOTOKEN"
    const val UPDATE_FEATURE_FLAG = "UPDATE_FEATURE_FLAG"
    const val ORIGINAL_LINK = "originalLink"
    /**
     * Fallback title for Mixpanel notifications.
     */
    const val HYPE = "HYPE"
}
