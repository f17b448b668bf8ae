/*
 * Starts loading the Wolf section walkthrough for a tapped URI. It shows the solid loader and
 * registers an observer that passes the result and the URI to the fragment.
 */
package it.hype.app.ui.dashboard

import android.net.Uri
import androidx.lifecycle.Observer
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey

// Observer to handle WolfEntryPoint walkthrough loading
class WolfEntryPointUriHandler(
    private val fragment: DashboardFragment,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Removing earlier observers first stops repeated taps from stacking handlers on the same
        // LiveData.
        fragment.wolfEntryPointViewModel.walkthrough.removeObservers(fragment.viewLifecycleOwner)
        fragment.wolfEntryPointViewModel.walkthrough.observe(
            fragment.viewLifecycleOwner,
            Observer(WolfWalkthroughLoadedHandler(fragment, uri)),
        )
        fragment.mainViewModel.showSolidLoader(true)
        fragment.wolfEntryPointViewModel.loadWalkthrough(NewWalkthroughKey.SectionAccessKey.WolfSection())
    }
}
