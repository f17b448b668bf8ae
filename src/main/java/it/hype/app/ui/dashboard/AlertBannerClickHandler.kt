/*
 * Handles a tap on a dashboard alert banner by picking one outcome in priority order. A non-blank
 * link goes to the deep-link manager. Otherwise a disclaimer id, then a walkthrough id, is loaded
 * through the fragment's messages view model. Otherwise an enable-notifications action opens a
 * consent dialog. A banner that matches none of these does nothing.
 */
package it.hype.app.ui.dashboard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.util.HypeDeeplinkManager
import it.hype.core.model.vo.ActionType
import it.hype.core.model.vo.dashboard.AlertBannerInfo

class AlertBannerClickHandler(
    private val fragment: DashboardFragment,
) : (AlertBannerInfo, View) -> Unit {
    override fun invoke(alertBannerInfo: AlertBannerInfo, v: View) {
        // A link wins over every id and action on the banner, and the manager receives both a
        // browser action and an in-app deep-link action.
        if (!alertBannerInfo.link.isNullOrBlank()) {
            HypeDeeplinkManager.processDeepLink(
                alertBannerInfo.link ?: "",
                AlertBannerLinkAction(fragment, alertBannerInfo),
                AlertBannerDeeplinkAction(fragment),
            )
        } else {
            if (!alertBannerInfo.disclaimerId.isNullOrBlank()) {
                fragment.messagesViewModel.getDisclaimer(alertBannerInfo.disclaimerId)
            } else if (!alertBannerInfo.walkthroughId.isNullOrBlank()) {
                fragment.messagesViewModel.getWalkthrough(alertBannerInfo.walkthroughId)
            } else if (alertBannerInfo.action == ActionType.ENABLE_NOTIFICATIONS.type) {
                val builder = AlertDialog.Builder(
                    fragment.requireContext(),
                    android.R.style.Theme_Material_Dialog_Alert,
                )
                builder.setTitle(fragment.getString(R.string.notification_dialog_title))
                builder.setMessage(fragment.getString(R.string.notification_dialog_subtitle))
                builder.setPositiveButton(
                    fragment.getString(R.string.consenti),
                ) { dialog, _ ->
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // Below Android 13 there is no runtime notification permission, so
                        // settings open only when notifications are disabled; if they are already
                        // enabled, the tap just closes the dialog.
                        if (!NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
                            fragment.startSystemSettings()
                        }
                    } else {
                        // request POST_NOTIFICATIONS
                        if (ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS,
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // With the permission already granted, the user goes to system
                            // settings instead of being asked again.
                            fragment.startSystemSettings()
                        } else {
                            // This shows the system prompt, and the result goes to the callback
                            // the fragment registered for this launcher.
                            fragment.requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                    dialog.dismiss()
                }
                // Declining also sends the user to system settings.
                builder.setNegativeButton(fragment.getString(R.string.non_consentire)) { dialog, _ ->
                    fragment.startSystemSettings()
                    dialog.dismiss()
                }
                builder.show()
            }
        }
    }
}
