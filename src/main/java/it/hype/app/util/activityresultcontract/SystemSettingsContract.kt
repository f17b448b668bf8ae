package it.hype.app.util.activityresultcontract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system settings of the app's notifications (the app details before Android 8), where
 * the user turns them on or off; the result only tells that the user came back.
 */
class SystemSettingsContract : ActivityResultContract<Any, Unit>() {

    override fun createIntent(context: Context, input: Any): Intent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        }

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
