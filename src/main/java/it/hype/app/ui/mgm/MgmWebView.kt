/*
 * Hosts a full-screen WebView that POSTs to redirectUrl with the auth token and theme, then reacts
 * to the URLs handed to the returnAction given to sets. A URL containing "reward/shop/pdf" is kept
 * in pdfUrl and starts a storage permission request; that request's callback downloads the PDF in
 * lifecycleScope and opens it. Any other URL navigates up. pdfUrl is the only state the two steps
 * share, so it is set before the request launches.
 */
package it.hype.app.ui.mgm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.queryStringTheme
import it.hype.app.util.executePost
import it.hype.app.util.openPdf
import it.hype.app.util.pdfDownloaderSuspendable
import it.hype.app.util.pdfNameFormat
import it.hype.app.util.showToast
import it.hype.app.util.sets
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.permission.writeStoragePermission
import it.hype.core.generics.auth.AuthHelper
import kotlinx.coroutines.launch

class MgmWebView : Fragment() {
    private val args: MgmWebViewArgs by navArgs()
    private lateinit var webView: WebView
    var pdfUrl: String? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the STARTED state.
     */
    private val requireStorage =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if ((isGranted || androidWithDefaultWritePermission) && !pdfUrl.isNullOrEmpty()) {
                lifecycleScope.launch {
                    // The file name is the text after the first "pdf/", formatted by
                    // pdfNameFormat; a null download result opens nothing.
                    pdfUrl!!.pdfDownloaderSuspendable(pdfUrl!!.substringAfter("pdf/").pdfNameFormat())?.let { file ->
                        activity?.let { openPdf(it, file) }
                    }
                }

            } else showToast(this, R.string.no_possiamo_aprire_documento, Toast.LENGTH_LONG)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        WebView(requireContext()).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            webView = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.sets(args.returningUrl, "reward/shop/pdf", returnAction = {
            if (it.contains("reward/shop/pdf")) {
                pdfUrl = it
                requireStorage.launch(writeStoragePermission)
            } else findNavController().navigateUp()
        })
        webView.executePost(args.redirectUrl,
            "Auth-Token" to (AuthHelper.getAuthToken() ?: ""),
            "theme" to queryStringTheme(requireActivity())
        )
    }
}
