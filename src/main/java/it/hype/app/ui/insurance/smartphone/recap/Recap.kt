/*
 * Shows a summary of the smartphone insurance chosen earlier, reading the phone and price range
 * from InsuranceCache, and moves the user on to the next step. The fragment fills its output
 * fields from that cache, wires icons and buttons to navigation actions built by RecapDirections,
 * and loads a remote banner. Tapping the footer requests the storage write permission and then
 * asks RecapViewModel to download the PDF. The view model's LiveData then drive the loader, an
 * error toast, and an intent that opens the downloaded file through a FileProvider.
 */
package it.hype.app.ui.insurance.smartphone.recap

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.CollapsingToolbarLayout
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.mvp.model.remoteconfig.bindRemoteBanner
import it.hype.app.ui.insurance.smartphone.InsuranceCache
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.setCollapsingToolbar
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.insurance.getRange
import kotlinx.coroutines.launch

class Recap : Fragment(R.layout.activity_recap_insurance) {

    val viewModel: RecapViewModel by viewModels()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. The callback runs once the user answers the dialog launched
     * from the footer.
     */
    private val askPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // From Android 10 the write permission is not needed for the download
            if (isGranted || androidWithDefaultWritePermission) {
                viewModel.getPdf(InsuranceCache.range?.pibUrl ?: "", "Fascicolo Informativo")
            } else {
                showToast(R.string.no_possiamo_aprire_documento, Toast.LENGTH_LONG)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCollapsingToolbar(toolbarId = R.id.toolbar_without_title) { findNavController().navigateUp() }

        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
            ?.title = getSum(InsuranceCache.range?.price.toString(), hypeLocale)

        view.findViewById<HypeOutputField>(R.id.dispositivo)?.text = InsuranceCache.phone?.name
        view.findViewById<HypeOutputField>(R.id.fascia)?.text = InsuranceCache.range?.getRange()
        view.findViewById<HypeOutputField>(R.id.franchigia)?.text =
            getSum(InsuranceCache.range?.excess.toString(), hypeLocale)

        // Tapping this field's icon opens the excess info screen.
        view.findViewById<HypeOutputField>(R.id.franchigia)?.apply {
            setIconClickAction {
                findNavController().navigate(RecapDirections.actionRecapToFranchigiaInfo())
            }
        }

        // On Android 10 and above the callback still starts the download when permission is
        // denied, because androidWithDefaultWritePermission covers that case.
        view.findViewById<HypeTextView>(R.id.footer)?.setOnClickListener {
            askPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        view.findViewById<HypeOutputField>(R.id.provider)?.apply {
            setIconClickAction {
                // Passes "recap" as the from argument and leaves link null.
                findNavController().navigate(RecapDirections.actionRecapToInfoProvider3("recap"))
            }
        }

        view.findViewById<HypeButton>(R.id.btn_prosegui)?.setOnClickListener {
            HypeMixPanel.track("INSURANCE_SMARTPHONE_INSERTIMEI")
            // Only an explicit true goes to the own-IMEI screen. A null phone or a false value
            // goes to manual IMEI entry.
            val navDir = if (InsuranceCache.phone?.isMine == true)
                RecapDirections.actionRecapToGetMyImei()
            else
                RecapDirections.actionRecapToInsertImei()
            findNavController().navigate(navDir)
        }

        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            val remoteBean =
                RemoteConfigHelperImpl.getRemoteConfigBean(RemoteConfigPage.SMARTPHONE_INSURANCE)
            val container = view.findViewById<ViewGroup>(R.id.remote_banner)
            container.bindRemoteBanner(remoteBean)
        }

        // The host activity must be a MainActivity, or this cast throws when the first loading
        // value arrives.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }
        // The emitted value is ignored, so any value posted to errorLiveData shows the toast.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(R.string.error_download_pdf)
        }
        // The content URI authority is the package name plus ".provider". It must match a
        // FileProvider declared for the app, and the file must lie in a path that provider
        // exposes, otherwise getUriForFile throws. Only ActivityNotFoundException is caught here.
        viewModel.showPdf.observe(viewLifecycleOwner) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(
                    FileProvider.getUriForFile(
                        requireContext(),
                        activity?.packageName + ".provider",
                        it
                    ), "application/pdf"
                )
                // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves
                // it.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                // Adds the read grant to the previous flags
                intent.flags = intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showToast(R.string.no_activity_to_open_pdf, Toast.LENGTH_LONG)
            }
        }
    }
}
