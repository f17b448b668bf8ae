/*
 * Lists an insurance plan's coverages and opens the plan's information PDF. The coverages come
 * from the navigation argument and go into the adapter, and tapping one opens the selected-premium
 * screen with that coverage. Tapping the document row asks for write-storage permission, and the
 * permission result asks the view model for the PDF. The view model's loading, error and PDF live
 * data then drive the activity loader, a toast or the PDF viewer.
 */
package it.hype.app.ui.insurance.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentInsuranceDetailPremiumBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.openPdf
import it.hype.app.util.permission.getAndroidWithDefaultWritePermission
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.app.util.showToast
import it.hype.core.model.vo.insurance.premium.CoverageBean

class InsurancePremiumFragment :
    Fragment(), ViewBindingHolder<FragmentInsuranceDetailPremiumBinding> by ViewBindingHolderImpl() {

    private val viewModel by viewModels<InsurancePremiumViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    private val args by navArgs<InsurancePremiumFragmentArgs>()
    /**
     * Lazy, so the adapter is created on first access in onViewCreated and kept by the fragment
     * instance after that.
     */
    private val adapter by lazy {
        InsuranceNextPremiumAdapter {
            navigateToSelection(it)
        }
    }

    private fun bindObservable() {
        // Loading state is forwarded to the activity-scoped view model, so the activity shows the
        // loader rather than this fragment.
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.livePdfError.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.liveShowPdf.observe(viewLifecycleOwner) {
            openPdf(it)
        }
    }

    private fun navigateToSelection(bean: CoverageBean) {
        val direction =
            InsurancePremiumFragmentDirections.toInsurancePremiumSelectedFragment(bean)
        // Navigates with the action id and argument bundle taken from the generated direction.
        findNavController().navigate(direction.actionId, direction.arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInsuranceDetailPremiumBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservable()

        binding?.documentoInformativo?.setOnClickListener {
            writePermission.launch(getWriteStoragePermission())
        }

        binding?.listCopertura?.adapter = adapter

        // When the plan has no coverages, the adapter's data is left as it was.
        args.planInsurance.coverages?.let {
            adapter.data = it
        }
    }


    /**
     * Registered during property initialization, because the Activity Result API requires
     * registration before the fragment reaches the started state.
     */
    private val writePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The PDF is requested when permission is granted, or when
            // getAndroidWithDefaultWritePermission returns true even after a denial.
            if (it || getAndroidWithDefaultWritePermission()) {
                viewModel.showPdf(args.planInsurance.informativePdfUrl)
            } else {
                // A true rationale means the user denied the request but can be asked again. False
                // after a denial means the denial is permanent.
                if (shouldShowRequestPermissionRationale(getWriteStoragePermission())) {
                    // non ha accettato i permessi
                    showToast(R.string.no_possiamo_aprire_documento, Toast.LENGTH_LONG)
                } else {
                    // ha rifiutato i permessi permanentemente
                    showToast(R.string.no_possiamo_aprire_documento, Toast.LENGTH_LONG)
                }
            }
        }
}
