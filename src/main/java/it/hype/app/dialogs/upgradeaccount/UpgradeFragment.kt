/*
 * Hosts a WebView whose setup runs only after the request for the permissions from
 * getVideoWebPermission returns. onViewCreated launches that request and wires the toolbar. The
 * result callback configures the WebView and, depending on the navigation argument mode, either
 * posts the upgrade form or loads an authorized URL. In that second mode the bearer and theme
 * headers are re-sent on every navigation within the same scheme and host. The optional return
 * action from the arguments fires when the fragment is destroyed.
 */
package it.hype.app.dialogs.upgradeaccount

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.queryStringTheme
import it.hype.app.databinding.LayoutUpgradeBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.permission.allPermissionGranted
import it.hype.app.util.permission.getVideoWebPermission
import it.hype.app.util.showToast

class UpgradeFragment : Fragment(), ViewBindingHolder<LayoutUpgradeBinding> by ViewBindingHolderImpl() {
    private val args by navArgs<UpgradeFragmentArgs>()

    /**
     * Runs once the user answers the permission request. A denial only shows a toast, and loading
     * still goes on with allPermissionGranted false, which in UPGRADE mode turns off clipboard
     * access.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private val askMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
        val allPermissionGranted = result.allPermissionGranted(*getVideoWebPermission())
        if (!allPermissionGranted) showToast(R.string.without_permission_no_upgrade, Toast.LENGTH_LONG)
        // Passing true also drops disk-cached files, so the page is fetched fresh for this load.
        binding?.webView?.clearCache(true)
        binding?.webView?.settings?.builtInZoomControls = true
        binding?.webView?.settings?.displayZoomControls = false
        when(args.webViewMode) {
            WebViewMode.UPGRADE ->
                activity?.let { activity ->
                    binding?.webView?.upgradeSet(args.url, args.returnUrl, args.landingUrl, activity, allPermissionGranted) {
                        findNavController().navigateUp()
                    }
                }

            WebViewMode.AUTH_HEADER -> {
                // If either argument is null, the lambda returns before any load and the WebView
                // stays blank.
                val url = args.authUrl ?: return@registerForActivityResult
                val authToken = args.authToken ?: return@registerForActivityResult
                val requestHeaders = hashMapOf("Authorization" to "Bearer ${args.authToken}").apply {
                    this["theme"] = queryStringTheme(requireActivity())
                }
                val authUri = Uri.parse(url)
                // This client hands mail links to an outside app and keeps the auth headers on
                // same-origin navigations.
                binding?.webView?.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        val requestUrl = request?.url.toString()
                        val mailto = getString(R.string.url_contains_mailto)
                        if (requestUrl.contains(mailto)) {
                            val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
                            // Returning true after starting the intent keeps the WebView from
                            // trying to load the mail link itself.
                            view?.stopLoading()
                            startActivity(emailIntent)
                            return true
                        } else if (isAuthOrigin(request?.url, authUri)) {
                            // Headers passed to loadUrl apply to that request, so re-issuing the
                            // load here is how the bearer and theme headers reach later pages on
                            // the auth origin.
                            view?.loadUrl(requestUrl, requestHeaders)
                            return true
                        }
                        // Links to other origins load normally, without the bearer header.
                        return false
                    }
                }
                // JavaScript and DOM storage are switched on only in this mode; the UPGRADE branch
                // sets neither here.
                binding?.webView?.settings?.javaScriptEnabled = true
                binding?.webView?.settings?.domStorageEnabled = true
                binding?.webView?.authHeaderSet(url, authToken, queryStringTheme(requireActivity()))
            }

            else -> {}
        }
    }

    /**
     * Returns false when either host is missing. Hosts that differ only in letter case match,
     * while the same host reached over http against an https authUri does not.
     */
    private fun isAuthOrigin(target: Uri?, authUri: Uri): Boolean {
        val authHost = authUri.host ?: return false
        val targetHost = target?.host ?: return false
        return targetHost.equals(authHost, ignoreCase = true) &&
            target.scheme.equals(authUri.scheme, ignoreCase = true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = initBinding(LayoutUpgradeBinding.inflate(inflater), this)

    override fun onDestroy() {
        super.onDestroy()
        // Runs the caller's optional return action; nothing happens when the extra args or the
        // action are null.
        args.upgradeAccountExtraArgs?.returnAction?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All WebView setup waits on this result, so nothing loads until the permission request
        // completes.
        askMultiplePermissions.launch(getVideoWebPermission())
        val urls = args.authUrl
        // Only authUrl is checked, so a null authUrl keeps the default title.
        if (urls?.contains(getString(R.string.url_contains_hypergames)) == true) {
            binding?.hypeAppBar?.title = getString(R.string.hypergames)
        }
        binding?.hypeAppBar?.setNavigationOnClickListener {
            val nextenv = findNavController().previousBackStackEntry?.destination?.label
            // When the previous destination is labelled Genericdisclaimer, the back stack is
            // popped twice, returning to the screen before the disclaimer.
            if (nextenv == "Genericdisclaimer") {
                // leave the disclaimer screen as well
                findNavController().navigateUp()
                findNavController().navigateUp()
            } else {
                // For a url containing amls, the previous entry's saved state gets
                // qar_to_dashboard_back set to true before popping, so that screen can read it
                // once it is shown again.
                if (args.url.contains("amls")) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("qar_to_dashboard_back", true)
                }
                findNavController().navigateUp()
            }
        }
    }
}
