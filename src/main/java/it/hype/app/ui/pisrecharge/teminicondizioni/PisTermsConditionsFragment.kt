/*
 * Presents a terms-and-conditions screen with links to the profile documents and to a privacy PDF,
 * plus a button that continues the flow. The privacy link first requests write-storage permission,
 * and the result handler decides whether to ask the view model for the PDF. The view model then
 * reports back through three LiveData streams, driving the host's loader, an error toast and
 * opening the PDF. System back and the app bar's navigation icon share one handler that hides the
 * web view.
 */
package it.hype.app.ui.pisrecharge.teminicondizioni

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.PisTermsConditionsFragmentBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.openPdf
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.permission.writeStoragePermission

class PisTermsConditionsFragment : Fragment() {

    companion object {
        fun newInstance() = PisTermsConditionsFragment()
    }

    private lateinit var binding: PisTermsConditionsFragmentBinding

    private val viewModel: PisTermsConditionsViewModel by viewModels()

    private val args: PisTermsConditionsFragmentArgs by navArgs()

    /**
     * Registered at construction because activity-result launchers must exist before the fragment
     * is started. A refusal only shows a toast when androidWithDefaultWritePermission is false;
     * otherwise the PDF is fetched, even after a refusal.
     */
    private val askPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted.not() && !androidWithDefaultWritePermission) {
            showToast(R.string.no_possiamo_aprire_documento, Toast.LENGTH_LONG)
        } else {
            viewModel.getPdf("https://api.docs.example/SSRDocumentDisplayer?dtdPG=PRIVACY_LONG_HYP&dtdPE=1", "SSRDocument")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lateinit binding is set here, so reading it before onCreateView throws.
        binding = PisTermsConditionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HypeMixPanel.track("RECHARGE_BONIFICO_TeC")
        // Navigates up unless the web view is showing; the web view is hidden in any case.
        val callback = { _: View ->
            when {
                !binding.webView.isVisible -> {
                    findNavController().navigateUp()
                }
            }
            binding.webView.setVisible(false)
        }
        // The callback is bound to viewLifecycleOwner and starts enabled, so it is removed with
        // the view and every back press goes through the shared handler instead of the default
        // pop.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callback(view)
            }
        })

        binding.hypeappbar.title = getString(R.string.tec)
        binding.hypeappbar.setNavigationOnClickListener { callback.invoke(it) }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.isVerticalScrollBarEnabled = true
        binding.linkTandc.setOnClickListener {
            // Navigates by deep-link URI, so the nav graph must declare a destination matching it.
            findNavController().navigate(Uri.parse("android-app:/it.hype.app/profiledocuments"))
        }
        binding.linkPrivacy.setOnClickListener {
            askPermission.launch(writeStoragePermission)
        }
        binding.termsPisProseguiButton.setOnClickListener {
            // Forwards bankWrap and serviceCode from this screen's arguments unchanged to the next
            // destination.
            findNavController().navigate(
                PisTermsConditionsFragmentDirections.actionPisTermsConditionsFragmentToPisRicaricaDatiFragment(
                    bankWrap = args.bankWrap,
                    serviceCode = args.serviceCode
                )
            )
        }
        // Assumes the host activity is MainActivity; the cast throws otherwise.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { isLoading ->
            (activity as MainActivity).showLoader(isLoading)
        })

        // Every emission shows the same toast, whatever value it carries.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            showToast(R.string.error_download_pdf)
        })

        viewModel.showPdf.observe(viewLifecycleOwner, Observer {
            openPdf(it)
        })
    }
}
