package it.hype.app.flutter

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

const val FLUTTER_ENGINE_GROUP_ID = "MAIN_ENGINE_GROUP"
// MethodChannel to get user information from the native layer
const val USER_INFO_METHOD_CHANNEL = "user_info_method_channel"

// MethodChannel to get payments data from the native layer
const val PAYMENTS_DATA_METHOD_CHANNEL = "payments_data_method_channel"

// MethodChannel to trigger the opening of gesture's styles bottom sheet
const val GESTURE_METHOD_CHANNEL_NAME = "method_channel_gesture"

// MethodChannel to remotely get configuration parameters
const val HMS_REMOTE_CONFIG_CHANNEL_NAME = "hms_remote_config_channel"

// MethodChannel to track mixpanel events
const val TRACKING_METHOD_CHANNEL_NAME = "tracking_method_channel"

// MethodChannel to log Flutter bridge's potential errors
const val EXCEPTION_LOGGER_METHOD_CHANNEL_NAME = "logging_method_channel"

// MethodChannel to get the session id
const val SESSION_METHOD_CHANNEL_NAME = "session_method_channel"

/**
 * Channel names must match the Dart-side names exactly. A call on any other name reaches no
 * handler here.
 */
const val PDF_DOWNLOAD_METHOD_CHANNEL_NAME = "pdf_download_method_channel"
const val PROMO_LAMPO_METHOD_CHANNEL = "promo_lampo_method_channel"
const val GO_TO_NATIVE_METHOD_CHANNEL_NAME = "navigate_to_native_method_channel"
// MethodChannel to get data from cache
const val DATA_METHOD_CHANNEL_NAME = "flutter_data_channel"

/**
 * This registers each name and handler pair on this messenger. If a name is repeated, the later
 * handler replaces the earlier one.
 */
fun BinaryMessenger.registerMethodChannel(
    vararg callHandlers: Pair<String, MethodChannel.MethodCallHandler>,
) {
    for ((channelName, callHandler) in callHandlers) {
        // The MethodChannel object is not kept. The handler stays registered with the messenger
        // under the channel name.
        MethodChannel(this, channelName).setMethodCallHandler(callHandler)
    }
}
