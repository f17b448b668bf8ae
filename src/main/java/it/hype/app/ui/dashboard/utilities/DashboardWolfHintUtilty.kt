/*
 * Sets up the dashboard Wolf hint for two states. Inactive fills in the title, description and
 * logo and removes the image's background and padding. Suspended only wires the two click handlers
 * and keeps the text and image already in the layout.
 */
package it.hype.app.ui.dashboard.utilities

import it.hype.app.R
import it.hype.app.databinding.DashboardWolfHintBinding
import it.hype.app.util.getHypeDrawable

internal fun DashboardWolfHintBinding.setupWolfInactiveWidget(
    onRootClick: (() -> Unit)? = null,
    onHideHintClick: (() -> Unit)
) {
    root.setOnClickListener {
        // With no onRootClick the root stays clickable but does nothing.
        onRootClick?.invoke()
    }

    imageViewClose.setOnClickListener {
        onHideHintClick.invoke()
    }

    textViewTitle.text = root.context.getString(
        R.string.wolf_inactive_hint_title
    )

    textViewDescription.text = root
        .context
        .getString(
            R.string.wolf_inactive_hint_description
        )

    imageViewHint.setImageDrawable(
        getHypeDrawable(R.drawable.wolf_logo)
    )

    // Resource id 0 removes any background.
    imageViewHint.setBackgroundResource(0)
    imageViewHint.setPadding(0, 0, 0, 0)
}

internal fun DashboardWolfHintBinding.setupWolfSuspendedWidget(
    onRootClick: (() -> Unit)? = null,
    onHideHintClick: (() -> Unit)
) {
    root.setOnClickListener {
        onRootClick?.invoke()
    }

    imageViewClose.setOnClickListener {
        onHideHintClick.invoke()
    }
}
