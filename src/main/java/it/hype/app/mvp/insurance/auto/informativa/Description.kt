/*
 * Runs the auto insurance description screen. When the view is created, it asks the view model to
 * load the initial description, wires the app bar back arrow, and then observes three streams. An
 * error shows a network toast and navigates up. Loading toggles the host activity's loader. The
 * description payload sets the bottom button's action, which tracks an event and then navigates on
 * with contractToSign and link taken from that payload.
 */
package it.hype.app.mvp.insurance.auto.informativa

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeBottomButton
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.showToast

class Description : Fragment(R.layout.auto_insurance_description) {

    // ─── ViewModel ──────────────────────────────────────────────────────────────
    private val viewModel: DescriptionViewModel by viewModels()

    // ─── Lifecycle ──────────────────────────────────────────────────────────────
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load is requested before the observers are registered, and each observer is tied to
        // the view lifecycle owner.
        viewModel.getInitialDescAuto()

        setupUi(view)
        setupObservers(view)
    }

    // ─── Setup ──────────────────────────────────────────────────────────────────
    private fun setupUi(view: View) {
        val appBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        appBar.title = ""
        appBar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    private fun setupObservers(view: View) {
        // The emitted value is ignored, so every error emission shows the toast and leaves the
        // screen.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete, 0)
            findNavController().navigateUp()
        }

        // The cast requires the host activity to be MainActivity and throws otherwise.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }

        // Each emission replaces the button action, so a tap uses the latest payload. A null
        // payload or a missing key becomes an empty string argument.
        viewModel.showInitialDescAutoLiveData.observe(viewLifecycleOwner) { showInitialDescAuto ->
            val btnProsegui = view.findViewById<HypeBottomButton>(R.id.btn_prosegui)
            btnProsegui.actionBlueButton = {
                HypeMixPanel.track("INSURANCE_VEHICLE_DISCLAIMER_COMPLIANCE")
                findNavController().navigate(
                    DescriptionDirections.toCoerenza(
                        contractToSign = showInitialDescAuto?.get("contractToSign") ?: "",
                        link = showInitialDescAuto?.get("link") ?: ""
                    )
                )
            }
        }
    }
}
