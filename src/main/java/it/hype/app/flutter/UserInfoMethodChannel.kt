package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * From a call, the user's spendable balance or profile data is returned; the callbacks answer
 * result.
 */
class UserInfoMethodChannel(
    private val onGetBalance: (MethodChannel.Result) -> Unit,
    private val onGetProfileData: (MethodChannel.Result) -> Unit,
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getBalance" -> onGetBalance(result)
            "getProfileData" -> onGetProfileData(result)
        }
    }
}
