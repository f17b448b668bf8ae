package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import it.hype.core.generics.auth.AuthHelper

/**
 * Gives Flutter the id of the signed-in session, the token its calls are authorised with; null
 * when no one is signed in.
 */
class FlutterSessionMethodChannel : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getSessionId" -> result.success(AuthHelper.authToken)
        }
    }
}
