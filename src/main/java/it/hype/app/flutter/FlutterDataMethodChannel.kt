/*
 * Answers Flutter requests for native data: device-info headers from FlutterModuleConfig, and the
 * ib code and auth token read from AuthHelper when each call arrives.
 */
package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import it.hype.core.generics.auth.AuthHelper

class FlutterDataMethodChannel
    : MethodChannel.MethodCallHandler {

    // A new config is built on every "getInfo" call, so no config instance is kept between
    // requests.
    private fun getFlutterModuleConfig(): FlutterModuleConfig {
        return FlutterModuleConfig()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getInfo" -> {
                result.success(getFlutterModuleConfig().getDeviceInfoHeaders())
            }

            "getIbCode" -> {
                result.success(AuthHelper.getIbCode())
            }

            "getAuthToken" -> {
                result.success(AuthHelper.getAuthToken())
            }
        }
    }
}
