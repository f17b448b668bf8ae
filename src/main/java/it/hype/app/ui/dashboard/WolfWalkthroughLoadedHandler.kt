/*
 * Forwards the observed walkthrough, which may be null, together with the URI captured at
 * creation, to the fragment's onWolfWalkthroughLoaded.
 */
package it.hype.app.ui.dashboard

import android.net.Uri
import it.hype.app.ui.newwalkthrough.NewWalkthrough

// Observer to handle the Wolf walkthrough loading
class WolfWalkthroughLoadedHandler(
    private val fragment: DashboardFragment,
    private val uri: Uri,
) : (NewWalkthrough?) -> Unit {
    override fun invoke(walkthrough: NewWalkthrough?) =
        fragment.onWolfWalkthroughLoaded(walkthrough, uri)
}
