/*
 * Swaps the layout's content for a splash loader showing a logo, holds it for the loader duration
 * (1000 ms by default), and stores the rating status in QarSession. When navigate is true, it then
 * triggers one navigation step on the view model.
 */
package it.hype.app.ui.investments.entrypoint

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.databinding.SplashLoaderBinding
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.load
import it.hype.core.model.vo.investments.Rating
import it.hype.core.model.vo.investments.SplashLoader
import it.hype.core.repository.investments.QarSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun startSplashLoader(
    layout: ConstraintLayout,
    loader: SplashLoader?,
    rating: Rating,
    navigate: Boolean,
    model: EntryPointViewModel
) {
    // Prepare loader
    layout.setBackgroundColor(getColorFromAttr(R.attr.greyLightBackground, layout.context))
    SplashLoaderBinding.inflate(LayoutInflater.from(layout.context), layout, true).apply {
        // Inflating with attachToRoot true already adds the root, so clearing and re-adding leaves
        // the loader as the layout's only child.
        layout.removeAllViews()
        logo.load(loader?.imageUrl)
        layout.addView(root)

        // Awaiting
        delay(loader?.duration?.toLong() ?: 1000L)

        // Store current enumStatus
        QarSession.qarStatus = rating.enumRatingStatus

        // Navigate
        if (navigate) {
            // Only the first match fires: BED disclaimer, then classic disclaimer, then
            // choose-type, update-QAR and active statuses; liveIsNew is the fallback.
            if (rating.disclaimerBED != null) {
                model.liveNavigateToDisclaimerBed.value = true
            } else if (rating.disclaimerClassic != null) {
                model.liveNavigateToDisclaimerClassic.value = Pair(
                    rating.disclaimerClassic!!,
                    rating.enumRatingStatus.isActive
                )
            } else if (rating.enumRatingStatus.isChooseTypeFound) {
                // handleChooseType runs in a coroutine on the view model's own scope.
                model.viewModelScope.launch { model.handleChooseType() }
            } else if (rating.enumRatingStatus.isUpdateQar) {
                model.liveIsUpdateQar.value = true
            } else if (rating.enumRatingStatus.isActive) {
                model.liveIsActive.value = true
            } else {
                model.liveIsNew.value = true
            }
        }
    }
}
