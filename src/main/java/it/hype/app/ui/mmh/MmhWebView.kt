/*
 * Hosts the bank-linking enrollment flow in a web view and turns the page's return URL into the
 * next navigation step. The view model supplies URLs through urlEvent, which the observer loads
 * into the web view, and it receives the current page on pause. The return callback maps a URL to
 * a MmhWebViewReturningValue, then navigates to a result screen or to the second SCA screen.
 */
package it.hype.app.ui.mmh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentMmhWebViewBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.mmh.acklinked.AcknowledgeLinkedBank
import it.hype.app.ui.statistiche.cachedDashBean
import it.hype.app.util.ResultType
import it.hype.app.util.sets
import it.hype.core.model.vo.mmh.MmhWebViewReturningValue

class MmhWebView : Fragment() {

    /**
     * Assigned only in onCreateView, so onViewCreated and onPause must not run before inflation.
     */
    private lateinit var binding: FragmentMmhWebViewBinding
    private val viewModel: MmhWebViewModel by viewModels()
    /**
     * Supplies the starting URL, the bank profile id and the rinnovo flag, which chooses between
     * the renewal texts and the first-link texts.
     */
    private val args: MmhWebViewArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMmhWebViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Passes the page currently shown to the view model; when the web view has no URL, nothing
        // is saved.
        binding.webView.url?.let { viewModel.saveURl(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Backpress
        with (binding.hypeappbar) {
            setNavigationOnClickListener { findNavController().navigateUp() }

            // The FAQ icon opens a dialog with a fixed CMS path for the enrollment help content.
            toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                findNavController().navigate(
                    MmhWebViewDirections.toMmhFaqDialog("/cms/json/mmh/enrollment/help")
                )
            }
        }

        with(binding.webView) {
            requestFocus(View.FOCUS_DOWN)
            // The spinner stays visible up to progress 84 and hides from 85, so it can vanish
            // before the page reaches 100.
            sets(*MmhWebViewReturningValue.stringValues(),
                onProgressAction = { progress -> binding.progressView.isVisible = progress < 85 },
                returnAction = { url ->
                    if (MmhWebViewReturningValue.get(url) == MmhWebViewReturningValue.PSD2_ENROLLMENT_OK) {
                        // Runs only on a successful enrollment, before navigating: the
                        // acknowledgement is sent, the cached dashboard is dropped and the event
                        // is tracked.
                        AcknowledgeLinkedBank.sendAck(args.bankProfileId)

                        // il consenso è cambiato: invalida la dashboard in cache
                        cachedDashBean = null

                        HypeMixPanel.track(
                            eventName = "MMH_CONSENSO_DATI",
                            properties = mapOf(
                                "banca" to mmhTitleBank,
                                "data scadenza consenso" to mmhBankConsentsValidUntil
                            )
                        )
                    }
                    findNavController().navigate(
                        when (MmhWebViewReturningValue.get(url)) {
                            // Because this when is an expression passed to navigate, it must cover
                            // every returning value, so a new value needs its own branch here.
                            MmhWebViewReturningValue.PSD2_ENROLLMENT_OK -> MmhWebViewDirections.toMmhResult(
                                ResultType.OK,
                                getString(if (args.rinnovo) R.string.consenso_rinnovato else R.string.link_ok_title),
                                getString(if (args.rinnovo) R.string.rinnovo_buon_fine else R.string.link_ok_body),
                                getString(R.string.prosegui)
                            )
                            MmhWebViewReturningValue.PSD2_ENROLLMENT_KO -> MmhWebViewDirections.toMmhResult(
                                ResultType.KO,
                                getString(if (args.rinnovo) R.string.consenso_non_rinnovato else R.string.link_ko_title),
                                getString(if (args.rinnovo) R.string.rinnovo_non_buon_fine else R.string.retry_later),
                                getString(R.string.riprova)
                            )
                            // Skips the result screen and carries the same bank profile id into
                            // the second SCA step.
                            MmhWebViewReturningValue.PSD2_ENROLLMENT_2_SCA -> MmhWebViewDirections.toSecondScaFragment(
                                args.bankProfileId)
                        }
                    )
                })

            // Bound to the view lifecycle, so URL events stop loading once the view is destroyed.
            viewModel.urlEvent.observe(viewLifecycleOwner) {
                binding.webView.loadUrl(it)
            }
            viewModel.loadInitialUrl(args.rederictUrl)
        }
    }
}
