/*
 * Forwards the Flutter "getPaymentOtp" call to the injected callback and hands it the channel
 * Result, so the callback alone decides when and how to reply.
 */
package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PaymentDataMethodChannel(
    private val getPaymentOtp: (MethodChannel.Result) -> Unit,
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPaymentOtp" -> getPaymentOtp(result)
        }
    }
}
