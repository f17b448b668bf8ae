/*
 * Converts a server-described Action into a SlideAction whose click behaviour depends on the
 * action type.
 */
@file:JvmName("GenericWalkThroughFragmentKt")

package it.hype.app.util

import android.app.Activity

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.core.model.vo.Action
import it.hype.core.model.vo.ActionType

/**
 * This returns null when title is null, so setActionButton hides the button.
 */
internal fun Action.getSlideAction(
    activity: Activity,
    onDone: ((GenericWalkThroughFragment) -> Unit)?
) = this.title?.let { buttonText ->
    SlideAction(buttonText) { wt ->
        when (this.type) {
            ActionType.CLOSE.type -> onDone?.invoke(wt)
            ActionType.OPEN_BROWSER.type -> {
                val postData = this.postData
                // If postData is present, its auth, landing and return URLs go to upgradeFragment
                // through the dialog's nav controller, with any null URL passed as an empty
                // string. Otherwise content is opened with browser.
                if (postData != null) {
                    wt.findNavController().navigate(
                        R.id.upgradeFragment,
                        bundleOf(
                            "url" to (postData.authUrl ?: ""),
                            "landingUrl" to (postData.landingUrl ?: ""),
                            "returnUrl" to (postData.returnUrl ?: "")
                        )
                    )
                } else {
                    browser(activity, this.content ?: "")
                }

                // onDone runs after either path, and for CLOSE and unknown types too.
                onDone?.invoke(wt)
            }
            else -> onDone?.invoke(wt)
        }
    }
}
