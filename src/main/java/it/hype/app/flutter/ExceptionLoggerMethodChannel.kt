/*
 * Forwards errors and messages sent from Flutter to Sentry, then answers each handled call with
 * success and null.
 */
package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.Sentry

class ExceptionLoggerMethodChannel
    : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "log_exception" -> {
                val exception = call.argument<String>("message")
                val stackTrace = call.argument<String>("stackTrace")

                // The Dart stack trace text becomes the message of the cause exception; a missing
                // argument gives a null message.
                Sentry.captureException(Exception(exception, Exception(stackTrace)))
                result.success(null)
            }

            "log_message" -> {
                val message = call.argument<String>("message")

                Sentry.captureMessage(message ?: "")
                result.success(null)
            }
        }
    }
}
