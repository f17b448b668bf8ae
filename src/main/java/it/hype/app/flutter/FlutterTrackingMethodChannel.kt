/*
 * Forwards Flutter tracking calls to HypeMixPanel, either as an event with optional properties or
 * as user properties.
 */
package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import it.hype.app.mvp.mixpanel.HypeMixPanel

/**
 * From a call, a new tracking action is processed, using the mixpanel controller.
 */
class FlutterTrackingMethodChannel : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        val event: String? = call.argument<String>("event")
        val properties: Map<String, String>? = call.argument<Map<String, String>>("properties")

        // A missing argument reads as null. track receives that null as is, user_property skips
        // null properties, and any other method name is ignored.
        when (call.method) {
            "tracking_event" -> HypeMixPanel.track(event, properties)
            "user_property" -> properties?.let { HypeMixPanel.setUserProperty(it) }
        }
    }
}
