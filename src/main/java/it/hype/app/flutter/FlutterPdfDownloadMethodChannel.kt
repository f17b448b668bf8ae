package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * From a call, a new pdf download flow is called
 * @param callback A straightforward callback is supported
 */
class FlutterPdfDownloadMethodChannel(
    private val callback: (url: String, fileName: String) -> Unit,
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        // A call without a "url" argument returns here, before the method name is checked. A
        // missing "fileName" falls back to "PDF.pdf".
        val url: String = call.argument<String>("url") ?: return
        val fileName: String = call.argument<String>("fileName") ?: "PDF.pdf"

        // Any method name other than "pdf_download" is ignored, and result is never answered.
        when (call.method) {
            "pdf_download" -> callback(url, fileName)
        }
    }

}
