/*
 * Shows an authentication page in a web view and turns the value the page returns into a move to a
 * result screen. When the view is created, it sets up the app bar (back and a tracked help entry)
 * and configures the web view with the returning-value strings and its callbacks. It then observes
 * the view model's URL event before asking it for the initial redirect link, so every page load
 * arrives through that observer. On pause, the current URL is handed back to the view model.
 */
package it.hype.app.ui.pisrecharge.sca

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentScaWebViewBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.mmh.ScaWebViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.sets
import it.hype.core.model.vo.mmh.MmhWebViewReturningValue

class ScaWebFragment : Fragment() {

    // WebViewModel and WebViewArgs
    private val viewModel: ScaWebViewModel by viewModels()
    /**
     * Carries the payment response whose redirect link is the first page to open.
     */
    private val args: ScaWebFragmentArgs by navArgs()

    // Views
    private lateinit var binding: FragmentScaWebViewBinding

    /* ------------------------------------------------------------------------------------
     * LIFECYCLE
     * ---------------------------------------------------------------------------------- */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit and assigned only here, so onPause and onViewCreated depend on
        // this having run first.
        binding = FragmentScaWebViewBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Save the last URL loaded in Web View
     */
    override fun onPause() {
        super.onPause()
        // If the web view has not loaded a page yet, url is null and nothing is saved.
        binding.webView.url?.let { viewModel.saveURl(it) }
    }

    /**
     * Add toolbar and web view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Appbar
            hypeappbar.run {
                title = getString(R.string.authenticate)
                setNavigationOnClickListener {
                    this.findNavController().navigateUp()
                }

                toolbarLayout?.run {
                    menuAdHoc(R.drawable.icon_faq) {
                        // The help tap logs a tracking event with its point of engagement before
                        // opening the help fragment.
                        HypeMixPanel.track(
                            "RECHARGE_BONIFICO_INFO", mapOf("point_of_engagement" to "autenticazione")
                        )
                        hypeappbar.findNavController().navigate(
                            ScaWebFragmentDirections.actionPisScaWebViewToPisHelpFragment("https://api.bankapp.example/rest/cms/json/pisrecharge/authentication")
                        )
                    }
                }
            }
            // HypeWebView via XML
            webView.run {
                requestFocus(View.FOCUS_DOWN)
                // The returning-value strings are spread into the vararg parameter. The spinner
                // shows while progress is under 85, so it is visible at 84 and hidden at 85.
                sets(
                    *MmhWebViewReturningValue.stringValues(),
                    onProgressAction = { progress -> progressView.visibility = if (progress < 85) View.VISIBLE else View.GONE },
                    returnAction = { list ->
                        HypeMixPanel.track(
                            "RECHARGE_BONIFICO_TYP",
                            mapOf("stato" to if (MmhWebViewReturningValue.get(list) == MmhWebViewReturningValue.PSD2_ENROLLMENT_OK) "ok" else "ko")
                        )
                        val direction = when (MmhWebViewReturningValue.get(list)) {
                            // Only PSD2_ENROLLMENT_OK leads to the OK screen. Any other value goes
                            // to the KO screen with a retry label, matching the ok/ko status
                            // tracked just above.
                            MmhWebViewReturningValue.PSD2_ENROLLMENT_OK -> ScaWebFragmentDirections.toScaResult(
                                ResultType.OK, getString(R.string.pis_request_ok_title), getString(R.string.pis_request_ok_description), getString(R.string.prosegui)
                            )
                            else -> ScaWebFragmentDirections.toScaResult(
                                ResultType.KO, getString(R.string.pis_request_ko_title), getString(R.string.pis_request_ko_description), getString(R.string.riprova)
                            )
                        }
                        this.findNavController().navigate(direction)
                    },
                )
            }
        }

        // Observers
        viewModel.run {
            // The observer is tied to viewLifecycleOwner, so no load reaches a destroyed view. It
            // is registered before loadInitialUrl so the first URL is not missed.
            urlEvent.observe(viewLifecycleOwner) { url ->
                binding.webView.loadUrl(url)
            }
        }

        // A null redirect link is passed on as an empty string.
        viewModel.loadInitialUrl(args.paymentResponse.redirectLink ?: "")
    }
}
