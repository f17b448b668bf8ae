/*
 * Screen that gets the device IMEI for the insurance flow. The OK button requests
 * READ_PHONE_STATE; once it is granted, the fragment asks ImeiViewModel for the IMEI and handles
 * only the first IMEI or error emission that follows. An IMEI is stored in InsuranceCache and
 * leads to the adequacy questionnaire, while an error shows a toast. A separate link lets the user
 * type the IMEI by hand instead.
 */
package it.hype.app.ui.insurance.smartphone.imei

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.ActivityGetMyImeiNewBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.insurance.smartphone.InsuranceCache
import it.hype.app.util.showToast

class GetMyImei : Fragment(R.layout.activity_get_my_imei_new) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    private var binding: ActivityGetMyImeiNewBinding? = null

    private val viewModel: ImeiViewModel by viewModels()

    // True only between a new IMEI request and its result, so replayed values are not handled again.
    private var awaitingImei = false

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started; a refusal shows a toast and leaves awaitingImei false.
     */
    private val askPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            awaitingImei = true
            viewModel.getImei()
        } else {
            showToast("Errore, non abbiamo i permessi per ottenere il codice IMEI", Toast.LENGTH_LONG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ActivityGetMyImeiNewBinding.inflate(inflater)
            .also { binding = it }
            .root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding?.btnOk?.setOnClickListener {
            askPermission.launch(Manifest.permission.READ_PHONE_STATE)
        }
        binding?.imeiByMe?.setOnClickListener {
            findNavController().navigate(GetMyImeiDirections.actionGetMyImeiToInsertImei())
        }
        // Observed with viewLifecycleOwner, so these observers are removed with the view; when the
        // view is recreated they are added again and receive the last value, which awaitingImei
        // filters out.
        viewModel.imeiLiveData.observe(viewLifecycleOwner) { imei ->
            if (!awaitingImei) return@observe
            awaitingImei = false
            HypeMixPanel.track("INSURANCE_SMARTPHONE_SURVEY")
            InsuranceCache.imei = imei
            findNavController().navigate(GetMyImeiDirections.actionGetMyImeiToQuestionarioAdeguatezza())
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Shown on an error emission for a pending request; the emitted value is ignored.
            if (!awaitingImei) return@observe
            awaitingImei = false
            showToast("Errore nel caricamento dell'imei")
        }
    }
}
