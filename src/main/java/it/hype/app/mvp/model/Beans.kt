/*
 * Turns server-described actions into click handlers for a disclaimer page. Action.getAction
 * returns a lambda that branches on the action's type string when it runs: close the page, open an
 * upgrade screen or a deep link, ask about notifications, or hand off to a caller-supplied
 * handler. Any other type just dismisses the page. FooterDisclaimer.getAction either shows an info
 * dialog at once and returns null, or wraps its data in an Action and reuses the same branching.
 */
package it.hype.app.mvp.model

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GeneralInfoDialog
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.HypeDeeplinkManager
import it.hype.app.util.browser
import it.hype.core.model.vo.Action
import it.hype.core.model.vo.ActionType
import it.hype.core.model.vo.FooterDisclaimer

/**
 * Nothing runs until the returned lambda is invoked; the View it receives is ignored, and every
 * branch works on the captured disclaimer page.
 */
fun Action.getAction(
    disclaimer: GenericDisclaimerPage,
    custom: ((disclaimer: GenericDisclaimerPage) -> Unit)? = null,
    onDisclaimerFlowCompleted: (() -> Unit)? = null,
    systemSettingsResultCallback: ActivityResultLauncher<Any>? = null,
    avoidDismiss: Boolean = false,
): ((View) -> Unit) = {
    when (type) {
        ActionType.CLOSE.type -> {
            // The completion callback runs before dismiss, so it fires while the page is still
            // shown.
            onDisclaimerFlowCompleted?.invoke()
            disclaimer.dismiss()
        }
        ActionType.OPEN_BROWSER.type,
        ActionType.OPEN_AUTH_BROWSER.type,
        ActionType.WEB_URL.type -> {
            // Both authUrl and landingUrl must be non-empty; if only one is set, the action takes
            // the deep-link path. A missing returnUrl is passed as "".
            if (!postData?.authUrl.isNullOrEmpty() && !postData?.landingUrl.isNullOrEmpty()) {
                disclaimer.findNavController()
                    .navigate(
                        R.id.upgradeFragment,
                        bundleOf(
                            "url" to (postData?.authUrl ?: ""),
                            "landingUrl" to (postData?.landingUrl ?: ""),
                            "returnUrl" to (postData?.returnUrl ?: ""),
                            "upgrade_account_extra_args" to UpgradeAccountExtraArgs(
                                {
                                    // The callback is handed to the upgrade screen inside the
                                    // extra args, so it fires from there later, not during this
                                    // click.
                                    onDisclaimerFlowCompleted?.invoke()
                                }
                            )
                        )
                    )
            } else {
                // This is the fallback that opens content in a browser; it does nothing if the
                // page is no longer attached to an activity.
                val uriNotValidAction: () -> Unit = {
                    disclaimer.activity?.let {
                        it.browser(content ?: "")
                    }
                }
                // If the host is already MainActivity, it is asked to run its deep-link action;
                // otherwise MainActivity is started.
                val afterSaveAction: () -> Unit = {
                    when (disclaimer.activity) {
                        is MainActivity -> {
                            (disclaimer.activity as MainActivity).selectDeepLinkAction()
                        }
                        else -> {
                            disclaimer.activity?.let {
                                val i = Intent(it, MainActivity::class.java).apply {
                                    // CLEAR_TOP removes activities above an existing MainActivity,
                                    // and NEW_TASK allows the start from any activity context.
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                it.startActivity(i)
                            }
                        }
                    }
                }
                HypeDeeplinkManager.processDeepLink(content ?: "", uriNotValidAction, afterSaveAction)
            }
            // The dismiss runs right after navigate or processDeepLink returns, on both paths,
            // unless avoidDismiss is set.
            if (!avoidDismiss) {
                disclaimer.dismiss()
            }
        }
        ActionType.ENABLE_NOTIFICATIONS.type -> {
            // This branch is skipped entirely when the page has no context.
            disclaimer.context?.let {
                AlertDialog.Builder(disclaimer.requireActivity(), android.R.style.Theme_Material_Dialog_Alert)
                    .setMessage(R.string.active_gps)
                    .setTitle(it.getString(R.string.notification_dialog_title))
                    .setMessage(it.getString(R.string.notification_dialog_subtitle))
                    .setPositiveButton(it.getString(R.string.consenti)) { dialog, _ ->
                        if (!NotificationManagerCompat.from(disclaimer.requireContext()).areNotificationsEnabled()) {
                            // If notifications are still off, the system settings launcher is
                            // started and completion is not signalled here.
                            systemSettingsResultCallback?.launch("")
                            dialog.dismiss()
                        } else {
                            onDisclaimerFlowCompleted?.invoke()
                        }
                        disclaimer.dismiss()
                    }
                    .setNegativeButton(it.getString(R.string.non_consentire)) { dialog, _ ->
                        if (NotificationManagerCompat.from(disclaimer.requireContext()).areNotificationsEnabled()) {
                            // This mirrors the positive button: if notifications are on, settings
                            // are opened so the user can turn them off; otherwise the flow
                            // completes.
                            systemSettingsResultCallback?.launch("")
                            dialog.dismiss()
                        } else {
                            onDisclaimerFlowCompleted?.invoke()
                        }
                        disclaimer.dismiss()
                    }
                    .show()
            }
        }
        ActionType.CUSTOM.type,
        ActionType.REQUEST.type,
        ActionType.EMPTY.type -> {
            // If custom is null, these types do nothing, and the page stays open.
            custom?.invoke(disclaimer)
        }
        else -> {
            disclaimer.dismiss()
        }
    }
}

/**
 * Types other than null or "empty" are wrapped as Action(null, content, type) with default
 * arguments, so they get no custom handler and no callbacks.
 */
fun FooterDisclaimer.getAction(disclaimer: GenericDisclaimerPage): ((View) -> Unit)? {
    return when (type) {
        null, "empty" -> {
            // The dialog is shown when getAction is called, not on click, and null tells the
            // caller there is no handler.
            GeneralInfoDialog(link, content).also {
                it.show(disclaimer.requireActivity().supportFragmentManager, "GeneralInfoNavigationDialog")
            }
            null
        }
        else -> Action(null, content, type).getAction(disclaimer)
    }
}
