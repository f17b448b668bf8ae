package it.hype.app.flutter

import androidx.appcompat.app.AppCompatDelegate
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import it.hype.core.model.vo.splashscreen.ThemeSharedPrefs
import it.hype.core.model.vo.splashscreen.TypeTheme

/**
 * The shake gesture made on a Flutter screen switches the app's style as it does on the native
 * screens: dark after light or system, light after dark.
 */
class FlutterGestureMethodChannel : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "shake" -> {
                val dark = ThemeSharedPrefs.getTypeTheme() != TypeTheme.DARK
                AppCompatDelegate.setDefaultNightMode(
                    if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
                ThemeSharedPrefs.setTypeTheme(if (dark) TypeTheme.DARK else TypeTheme.LIGHT)
                result.success(null)
            }
        }
    }
}
