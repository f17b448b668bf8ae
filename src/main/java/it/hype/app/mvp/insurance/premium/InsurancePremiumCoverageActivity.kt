/*
 * Shows one insurance coverage passed in the intent: a title, a button that fetches its disclaimer
 * through the presenter, an assistance row that opens a browser or dialer, and an unescaped
 * description. The presenter is attached in onStart and detached in onDestroy, and answers through
 * the view callbacks. A fetched disclaimer is shown as a page whose confirm action composes an
 * e-mail from the coverage's e-mail fields.
 */
package it.hype.app.mvp.insurance.premium

import android.os.Bundle
import android.view.View
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.browser
import it.hype.app.util.dial
import it.hype.app.util.email
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.ActionType
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.insurance.premium.CoverageBean
import it.hype.core.oldcore.data.DataStorage
import org.apache.commons.text.StringEscapeUtils
import java.util.Locale

class InsurancePremiumCoverageActivity : SecondaryActivity(), CoverageDisclaimerView {

    companion object {
        /**
         * Intent key under which callers must put the CoverageBean parcelable read in
         * setupContent.
         */
        const val COVERAGE_EXTRA = "coverage_intent"
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_premium_coverage
    }

    private val presenter: CoverageDisclaimerPresenter = CoverageDisclaimerPresenter()
    /**
     * Null until setupContent reads the extra, and stays null if the intent lacks it; every use
     * below is null-safe.
     */
    private var coverage: CoverageBean? = null

    override fun error() {
        showToast(R.string.errore_generico)
    }

    override fun loading(value: Boolean) {
        findViewById<View>(R.id.loader_view).setVisible(value)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here makes the presenter drop callbacks that arrive after the screen is
        // destroyed.
        presenter.unsubscribe()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; a repeated call just overwrites the presenter's view reference.
        presenter.subscribe(this)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        coverage = intent.getParcelableExtra(COVERAGE_EXTRA)

        findViewById<HypeAppBar>(R.id.hypeappbar).apply {
            setTitle(coverage?.title)
            setNavigationOnClickListener { onBackPressed() }
        }

        findViewById<HypeButton>(R.id.open_accident).apply {
            text = coverage?.button
            // The disclaimer url is read at click time, and the presenter turns a null url into an
            // empty one.
            setOnClickListener { presenter.showDisclaimer(coverage?.disclaimerUrl) }
        }

        findViewById<HypeRow>(R.id.row).apply {
            left(getHypeDrawable(coverage?.assistance?.iconId, R.color.spyro_blue), background = R.drawable.circle_spyro_alpha_20)
            title = coverage?.assistance?.title
            subtitle = coverage?.assistance?.subtitle
            // Type and value are read each time the row is tapped, not when it is built; a missing
            // one becomes empty.
            action = {
                val type = coverage?.assistance?.type ?: ""
                val value = coverage?.assistance?.value ?: ""
                // Web actions open the browser, every other action dials the value
                if (ActionType.getType(type) == ActionType.WEB) {
                    this@InsurancePremiumCoverageActivity.browser(value)
                } else {
                    this@InsurancePremiumCoverageActivity.dial(value)
                }
            }
        }

        // A description such as "Line\\nTwo" is shown as two lines once its Java escapes are
        // turned into real characters.
        findViewById<HypeTextView>(R.id.coverage_detail).text = unescapeDescription()
    }

    /**
     * Returns null when there is no coverage or description; if unescapeJava throws on a malformed
     * escape, the raw text is shown instead.
     */
    private fun unescapeDescription(): String? {
        return coverage?.description?.let { description ->
            try {
                StringEscapeUtils.unescapeJava(description)
            } catch (e: Throwable) {
                description
            }
        }
    }

    override fun showDisclaimer(disclaimer: DisclaimerPage?) {
        // A null disclaimer shows nothing. The subject appends the profile's last name, then first
        // name, upper-cased with the device locale. The e-mail is only composed while the page has
        // an activity.
        disclaimer?.let {
            // Confirming the disclaimer opens an e-mail to the insurer with the user's name in the subject
            GenericDisclaimerPage.getInstance(it, "", customAction = { page ->
                page.activity?.let { activity ->
                    activity.email(
                        coverage?.email?.to ?: "",
                        "${coverage?.email?.subject} ${DataStorage.userProfile?.lastname?.uppercase(Locale.getDefault())} ${DataStorage.userProfile?.firstname?.uppercase(Locale.getDefault())}",
                        coverage?.email?.body ?: ""
                    )
                }
            }).show(supportFragmentManager)
        }
    }
}
