/*
 * Loads what the investments entry screen shows and hands its splash container from the height
 * animation to the loader. getInvestmentsWtOrRating publishes the walkthrough slides when they may
 * be shown and exist. Otherwise it fetches the rating, stores it in RatingSession, publishes it
 * and starts the splash height animation on the given layout. The layout waits in splashLayout
 * until SplashAnimatorListener calls onSplashEnd, which takes it once and starts the loader;
 * onCleared releases it. Screens read the outcomes through the LiveData fields.
 */
package it.hype.app.ui.investments.entrypoint

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.bed.SplashAnimation
import it.hype.core.model.vo.investments.Rating
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.investments.InvestmentsRepository
import it.hype.core.repository.investments.RatingSession
import it.hype.core.repository.walkthrough.WalkThroughRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Investments entry point: the walkthrough the first time, then the customer's rating, whose splash
 * animation and loader lead to the screen its status asks for (see startSplashLoader).
 */
class EntryPointViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves these injected repositories lazily, on their first use inside a coroutine.
     */
    private val repo: InvestmentsRepository by inject()
    private val wtRepo: WalkThroughRepository by inject()
    private val disclaimerRepo: DisclaimerRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val liveError = SingleLiveEvent<String>()
    val walkThrough = SingleLiveEvent<List<WalkThroughSlide>>()
    /**
     * Plain MutableLiveData keeps its last value, so an observer that attaches later, for example
     * after a rotation, still gets the rating and the splash.
     */
    val liveRating = MutableLiveData<Rating>()
    val liveSplash = MutableLiveData<SplashAnimation>()
    val liveNavigateToDisclaimerBed = SingleLiveEvent<Boolean>()
    val liveNavigateToDisclaimerClassic = SingleLiveEvent<Pair<DisclaimerPage, Boolean>>()
    val liveIsChooseTypeFound = SingleLiveEvent<DisclaimerPage>()
    val liveIsUpdateQar = SingleLiveEvent<Boolean>()
    val liveIsActive = SingleLiveEvent<Boolean>()
    val liveIsNew = SingleLiveEvent<Boolean>()

    /** The splash container, which the loader takes over when the splash animation ends. */
    private var splashLayout: ConstraintLayout? = null

    /**
     * navigate and layout are not used here; they are passed on to the splash code and, through
     * the listener, to the loader.
     */
    fun getInvestmentsWtOrRating(navigate: Boolean, layout: ConstraintLayout?) {
        viewModelScope.launch {
            loading.value = true
            // A failed or empty walkthrough fetch does not stop the flow: it falls through to the
            // rating request below.
            if (repo.isWtShowable()) {
                val slides = wtRepo.getWT("GIMMI5").takeIf { it.isSuccess() }?.data
                if (!slides.isNullOrEmpty()) {
                    walkThrough.value = slides
                    loading.value = false
                    // Returning here skips the rating request, so the splash and loader run only
                    // on the rating path.
                    return@launch
                }
            }
            val response = repo.investmentRating()
            val rating = response.data
            // Loading is switched off before the branch, so both the success and the error outcome
            // clear it.
            loading.value = false
            // A success without data counts as an error; when the response carries no exception,
            // the error message is the empty string.
            if (response.isSuccess() && rating != null) {
                RatingSession.storeRatingInfo(rating)
                liveRating.value = rating
                // The splash is published only when present; otherwise liveSplash keeps whatever
                // value it held before.
                rating.splashAnimation?.let { liveSplash.value = it }
                // The layout is stored before the animation starts, because its end callback reads
                // it back in onSplashEnd.
                splashLayout = layout
                startSplashHeightAnimation(rating.splashAnimation, layout, rating, navigate, this@EntryPointViewModel)
            } else {
                liveError.value = response.exception?.message.orEmpty()
            }
        }
    }

    /** Runs the loader in the splash container once the splash has shrunk, then navigates. */
    internal fun onSplashEnd(rating: Rating, navigate: Boolean) {
        val layout = splashLayout ?: return
        // Clearing the field first makes the hand-off run at most once, even if the end callback
        // fires again.
        splashLayout = null
        // A layout that is no longer in a window, as when the screen was left during the
        // animation, gets no loader.
        if (!layout.isAttachedToWindow) return
        // Running in viewModelScope ties the loader to the model, so it is cancelled when the
        // model is cleared.
        viewModelScope.launch { startSplashLoader(layout, rating.splashLoader, rating, navigate, this@EntryPointViewModel) }
    }

    /** A registered customer without funds confirms choosing one on the registration disclaimer. */
    suspend fun handleChooseType() {
        val response = disclaimerRepo.getDisclaimer("INVESTMENT_REGISTERED_DISCLAIMER")
        if (response.isSuccess()) liveIsChooseTypeFound.value = response.data!!
        else liveError.value = response.exception?.message.orEmpty()
    }

    override fun onCleared() {
        // The ViewModel outlives the fragment's views, so releasing the layout here stops it from
        // holding a view that has been destroyed.
        splashLayout = null
        super.onCleared()
    }
}

/** Sizes the splash container to each animated height. */
internal class SplashHeightUpdateListener(private val layout: ConstraintLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values for this cast to work. Assigning layoutParams again
        // makes the view request a new layout, which changing the height field alone would not do.
        layout.layoutParams = layout.layoutParams.apply { height = animation.animatedValue as Int }
    }
}

/** Hands over to the loader when the splash animation ends. */
internal class SplashAnimatorListener(
    private val rating: Rating,
    private val navigate: Boolean,
    private val model: EntryPointViewModel,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled splash still reaches
     * onSplashEnd and its attachment check.
     */
    override fun onAnimationEnd(animation: Animator) = model.onSplashEnd(rating, navigate)
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
