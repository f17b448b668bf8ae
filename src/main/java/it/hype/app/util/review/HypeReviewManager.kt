/*
 * Starts the Play in-app review. It asks for review info asynchronously and, on success, launches
 * the review flow over the given activity. A failed request is only printed as a stack trace.
 */
package it.hype.app.util.review

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class HypeReviewManager : IHypeReviewManager, KoinComponent {

    /**
     * This is resolved lazily from Koin, which gets it from the single defined in reviewModule.
     */
    private val reviewManager: ReviewManager by inject()

    override fun launchFlow(activity: Activity) {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // Completion only means the flow ended, because the Play review API does not
                // report whether a review was left.
                flow.addOnCompleteListener {
                    Timber.d("Review flow finished, we don't know the result yet")
                }
            } else {
                task.exception?.printStackTrace()
            }
        }
    }

}
