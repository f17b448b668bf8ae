/*
 * Opens a web address from an activity, preferring a Custom Tab that shows the page title. It
 * builds a browsable view intent for the address and asks the package manager which activities can
 * handle it. If any can, the Custom Tab is pinned to the first match's package; if none can, a
 * plain view intent is sent instead. A missing handler is logged, not thrown.
 */
package it.hype.app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import org.koin.core.component.KoinComponent
import timber.log.Timber

object UrlUtil : KoinComponent {
    const val RESET_PASSWORD = "RESET_PASSWORD"

    fun Activity.openUrl(url: String) {
        try {
            val customTabsIntent =
                CustomTabsIntent.Builder()
                    .apply {
                        setShowTitle(true)
                    }
                    .build()
            val urlIntent = Intent()
            urlIntent.action = Intent.ACTION_VIEW
            urlIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            urlIntent.type = "text/plain"
            urlIntent.data = Uri.parse(url)
            var pkgManagerList: List<ResolveInfo>
            // From API 23 an empty default-only query is retried with MATCH_ALL, so apps not set
            // as default still count; older versions use the default-only result alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pkgManagerList =
                    packageManager.queryIntentActivities(
                        urlIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                // Fall back to every matching activity when no default handler is found
                if (pkgManagerList.isEmpty()) {
                    pkgManagerList =
                        packageManager.queryIntentActivities(
                            urlIntent,
                            PackageManager.MATCH_ALL
                        )
                }
            } else {
                pkgManagerList =
                    packageManager.queryIntentActivities(
                        urlIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
            }
            if (pkgManagerList.isNotEmpty()) {
                // Only the first resolved package is used, and the package manager decides which
                // one comes first.
                customTabsIntent.intent.setPackage(pkgManagerList[0].activityInfo.packageName)
                customTabsIntent.launchUrl(this, Uri.parse(url))
            } else {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(i)
            }
        } catch (ex: ActivityNotFoundException) {
            // Only ActivityNotFoundException from either launch path is caught; other exceptions
            // propagate to the caller.
            Timber.d("Something wrong with browsers $ex")
        }
    }
}
