/*
 * Shows a bank's consent profiles, or the consents of a renewal, and lets the user open linked
 * pages, PDFs or deep links and then accept the terms. Each onResume asks the view model for data
 * based on the navigation arguments. The view model's LiveData then drives the list controller,
 * the toolbar header, the loader, navigation to a web view and error handling. A PDF link is
 * stored in the view model before write permission is requested, and the permission callback reads
 * it back to start the download.
 */
package it.hype.app.ui.mmh.consensi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentMmhProfilesBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.openPdf
import it.hype.app.util.permission.getAndroidWithDefaultWritePermission
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.app.util.showToast

class MmhProfilesFragment : Fragment() {
    private val viewModel: MmhProfilesViewModel by viewModels()
    private val args: MmhProfilesFragmentArgs by navArgs()
    private var binding: FragmentMmhProfilesBinding? = null

    /**
     * Created at construction, because activity-result launchers must be registered before the
     * fragment is started. The download also goes ahead after a denial when
     * getAndroidWithDefaultWritePermission returns true.
     */
    private val writePdfPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted || getAndroidWithDefaultWritePermission()) {
                // If no link was stored, an empty string is passed.
                viewModel.downloadPdf(viewModel.pdfLink.value ?: "")
            }
        }

    /**
     * The accept button is enabled only while the check callback reports true. "WEB" links open in
     * a browser, "PDF" links start a download, and any other type is handed to MainActivity as a
     * deep link.
     */
    private val controllerProfiles = MmhProfilesController()
        .onCheckClickListener { isAttive -> binding?.button?.isEnabled = isAttive }
        .onLinkClickListener { url, type ->
            when (type) {
                "WEB" -> activity?.browser(url)
                "PDF" -> {
                    // The link is stored first because the permission callback receives only the
                    // grant result.
                    viewModel.pdfLink.value = url
                    writePdfPermission.launch(getWriteStoragePermission())
                }
                else -> (activity as MainActivity).parseDeepLink(deepLink = url)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMmhProfilesBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the destroyed view from being kept alive, which is why every
        // binding access uses safe calls.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data reloads when the user returns from the web view or the
        // FAQ. If the argument needed for the chosen branch is null, no request is made.
        if (args.renewal)
            args.url?.let(viewModel::getRenewalConsents)
        else
            args.bankId?.let { viewModel.getProfiles(bankId = it, profileId = args.serviceId) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        viewModelObserver()
        binding?.recycler?.adapter = controllerProfiles.adapter
        binding?.button?.setOnClickListener { viewModel.acceptTerms() }
        viewModel.fileLiveData.observe(viewLifecycleOwner) { file -> openPdf(file) }
    }

    private fun viewModelObserver() {
        // Assumes the host activity is MainActivity. Its loader follows the loading flag.
        val mainActivity = activity as MainActivity
        viewModel.loading.observe(viewLifecycleOwner, mainActivity::showLoader)
        viewModel.data.observe(viewLifecycleOwner) {
            controllerProfiles.setData(it)
        }
        viewModel.toWebView.observe(viewLifecycleOwner) {
            val (redirectUrl, redirectTitle) = it
            if (redirectUrl.isNotBlank() || redirectUrl.isNotEmpty()) {
                HypeMixPanel.track("MMH_TEC")
                findNavController().navigate(
                    MmhProfilesFragmentDirections.toMmhWebView(
                        rederictUrl = redirectUrl,
                        bankProfileId = redirectTitle,
                        rinnovo = args.renewal
                    )
                )
                // Resetting the value to an empty pair stops a later re-delivery from navigating
                // again, because the empty URL fails the check above.
                viewModel.toWebView.postValue("" to "")
            }
        }
        viewModel.header.observe(viewLifecycleOwner) { header ->
            binding?.hypeappbar?.also { appBar ->
                appBar.title = header.title
                // The menu is cleared first so that repeated header emissions don't add more than
                // one FAQ icon.
                appBar.toolbarLayout?.menu?.clear()
                appBar.toolbarLayout?.apply {
                    menuAdHoc(R.drawable.icon_faq) {
                        findNavController()
                            .navigate(
                                MmhProfilesFragmentDirections.toMmhFaqDialog(
                                    header.optionMenu?.action?.parameter ?: "cms/json/mmh/consent/help"
                                )
                            )
                    }
                }
            }

            binding?.description?.text = header.content?.fromHtml()
        }

        // Every error shows the network toast and leaves the screen.
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
            findNavController().navigateUp()
        }
    }
}
