package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import it.hype.core.model.vo.crm.CrmPromoBannerLocation

/**
 * From a call, a new promo banner retrieval is called
 * @param getPromoBanner A straightforward callback is supported
 */
class FlutterPromoLampoMethodChannel(
    private val getPromoBanner: (CrmPromoBannerLocation, MethodChannel.Result) -> Unit,
) : MethodChannel.MethodCallHandler {

    /**
     * result is passed to getPromoBanner, which is left to reply. Other method names leave result
     * untouched.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "get_trading_banner" -> {
                // The only supported method always requests the fixed trading location.
                getPromoBanner(CrmPromoBannerLocation.GO_TO_INVESTIMENTI_TRADING, result)
            }
        }
    }
}
