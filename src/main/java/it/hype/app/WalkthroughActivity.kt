/*
 * Shows a first-launch walkthrough of slides in a fragment, then moves to MainActivity from the
 * last slide's button. getArrayOfSlide builds three slides for the business flavor and four
 * otherwise. The ic_gpay image is added to the first slide only in the Google flavor. Only the
 * last slide carries the "Scopri HYPE" action, which starts MainActivity and finishes this
 * activity.
 */
package it.hype.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.LocalSlideBundle
import it.hype.app.util.SlideAction
import it.hype.app.util.SlideBundle
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.isGoogleFlavor

@StabilityInferred(parameters = 0)
class WalkthroughActivity : AppCompatActivity() {
    /**
     * Returns a new array on each call; the last slide's lambda captures this activity through
     * startActivityLogin.
     */
    private fun getArrayOfSlide(): Array<SlideBundle> {
        // Example: in the business flavor, titles 1 to 3 are shown and the action sits on slide 3;
        // otherwise titles 1 to 4 are shown and the action sits on slide 4.
        return if (isBusinessFlavor()) {
            arrayOf(
                LocalSlideBundle(
                    getString(R.string.first_access_wt_title_1),
                    getString(R.string.first_access_wt_desc_1),
                    R.drawable.ic_first_wt_1,
                    if (isGoogleFlavor()) R.drawable.ic_gpay else null,
                ),
                LocalSlideBundle(
                    getString(R.string.first_access_wt_title_2),
                    getString(R.string.first_access_wt_desc_2),
                    R.drawable.ic_first_wt_2,
                ),
                LocalSlideBundle(
                    getString(R.string.first_access_wt_title_3),
                    getString(R.string.first_access_wt_desc_3),
                    R.drawable.ic_first_wt_3,
                    mainAction = SlideAction("Scopri HYPE") {
                        // The only way out of the business walkthrough, since skip and cancel are
                        // both hidden.
                        startActivityLogin()
                    },
                ),
            )
        } else {
            arrayOf(
                LocalSlideBundle(
                    getString(R.string.first_access_wt_title_1),
                    getString(R.string.first_access_wt_desc_1),
                    R.drawable.ic_first_wt_1,
                    if (isGoogleFlavor()) R.drawable.ic_gpay else null,
                ),
                LocalSlideBundle(
                    getString(R.string.first_access_wt_title_2),
                    getString(R.string.first_access_wt_desc_2),
                    R.drawable.ic_first_wt_2,
                ),
                LocalSlideBundle(
                    getString(R.string.first_access_wt_title_3),
                    getString(R.string.first_access_wt_desc_3),
                    R.drawable.ic_first_wt_3,
                ),
                LocalSlideBundle(
                    getString(R.string.first_access_wt_title_4),
                    getString(R.string.first_access_wt_desc_4),
                    R.drawable.ic_first_wt_4,
                    mainAction = SlideAction("Scopri HYPE") {
                        // The only way out of the standard walkthrough, placed on its fourth and
                        // last slide.
                        startActivityLogin()
                    },
                ),
            )
        }
    }

    private fun startActivityLogin() {
        // applicationContext only names the target component; the launch goes through this
        // activity's startActivity.
        startActivity(Intent(applicationContext, MainActivity::class.java))
        // Finishing removes the walkthrough from the back stack, so pressing back in MainActivity
        // does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The slides hold actions that cannot be saved, so the walkthrough is rebuilt from scratch
        // instead of restoring the previous fragment.
        super.onCreate(null)

        // Set an empty content view as early as possible
        setContentView(View(this))

        // Slides are rebuilt on every onCreate, including after a configuration change, because
        // the saved state is ignored.
        val slides = getArrayOfSlide()

        // No skip button: the walkthrough ends only through the last slide's action.
        GenericWalkThroughFragment(
            bundles = slides,
            skipVisible = false,
        ).apply {
            hideCancelWT() // Remove cancel button
        }.show(supportFragmentManager)
    }
}
