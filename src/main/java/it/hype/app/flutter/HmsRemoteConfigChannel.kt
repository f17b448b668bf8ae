/*
 * Answers Flutter method-channel requests for remote-config values. Each call reads a "key"
 * argument. For the two recognised method names, it launches a coroutine in the injected scope
 * that looks the value up through RemoteConfigHelperImpl and replies with it.
 */
package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import it.hype.app.util.RemoteConfigHelperImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HmsRemoteConfigChannel(
    private val scope: CoroutineScope
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        // A missing or null "key" argument becomes an empty string, so the lookup still runs and
        // the reply is whatever the helper returns for "".
        val key: String = call.argument("key") ?: ""
        when (call.method) {
            "get_string_for_key" -> {
                scope.launch {
                    val resString: String? = RemoteConfigHelperImpl.getRemoteString(key)
                    result.success(resString)
                }
            }
            "get_bool_for_key" -> {
                scope.launch {
                    val resBool: Boolean? = RemoteConfigHelperImpl.getRemoteBool(key)
                    result.success(resBool)
                }
            }
        }

    }
}
