/*
 * Shows the user's active and expired insurances, both read from the navigation arguments, in two
 * lists that share one row layout. A row click either starts the InsuranceDetail activity with
 * extras or, for vehicle insurances, asks MainInsuranceViewModel for purchase data. The view
 * model's insuranceBuyLiveData then drives navigation to a detail fragment. The binding exists
 * only between onCreateView and onDestroyView, so every access uses a null-safe call. Loading and
 * error states from the view model go to the activity-scoped MainActivityViewModel loader and to a
 * toast.
 */
package it.hype.app.ui.insurance.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentAllInsuranceNewBinding
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.mvp.model.insurance.getDrawable
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.insurance.InsuranceType
import it.hype.core.model.vo.insurance.SubscribedInsurance

class AllInsurance : Fragment(R.layout.fragment_all_insurance_new) {

    private var binding: FragmentAllInsuranceNewBinding? = null
    internal val viewModel by viewModels<MainInsuranceViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * Rows for active insurances, where the progress bar shows months elapsed out of 12:
     * remainingMonths 3 gives progress 12 - 3 = 9.
     */
    private val activeAdapter = GenericHypeAdapter.create<SubscribedInsurance>()
        .register(R.layout.full_insurance_row, SubscribedInsurance::class.java) { actives, injector ->
            actives as SubscribedInsurance
            injector.text(R.id.title, actives.title)
            injector.with<TextView>(R.id.subtitle) { subtitle ->
                subtitle.text = actives.subtitle
                // The subtitle is hidden only when the insurance's super type is PREMIUM_TRIP.
                subtitle.setVisible(actives.type.getSuperType() != InsuranceType.PREMIUM_TRIP)
            }
            injector.image(R.id.icon, actives.type.getDrawable())
            injector.findViewById<ProgressBar>(R.id.progressBar)?.let {
                it?.max = 12
                it?.progress = (12 - actives.remainingMonths).toInt()
            }
            // Vehicle insurances do not open a screen here; the view model call answers later
            // through insuranceBuyLiveData, which is observed in onViewCreated. Other types pass
            // their id and super type string to InsuranceDetail.
            injector.clicked(R.id.element) {
                if (actives.type.getSuperType() == InsuranceType.VEHICLE) {
                    viewModel.getInsuranceBuy(actives.id, actives.type, actives.vehicleInsuranceId)
                } else {
                    val detailIntent = Intent(activity, InsuranceDetail::class.java)
                    detailIntent.putExtra("Insurance_id", actives.id)
                    detailIntent.putExtra("Insurance_type", actives.type.getSuperType().string)
                    startActivity(detailIntent)
                }
            }
        }

    /**
     * Rows for expired insurances always show a full bar, 12 of 12, with the paused progress
     * drawable instead of the elapsed-month count.
     */
    private val expiredAdapter = GenericHypeAdapter.create<SubscribedInsurance>()
        .register(R.layout.full_insurance_row, SubscribedInsurance::class.java) { expireds, injector ->
            expireds as SubscribedInsurance
            injector.text(R.id.title, expireds.title)
            injector.text(R.id.subtitle, expireds.subtitle)
            injector.image(R.id.icon, expireds.type.getDrawable())
            injector.findViewById<ProgressBar>(R.id.progressBar)?.let {
                it?.max = 12
                it?.progress = 12
                it?.progressDrawable = getHypeDrawable(R.drawable.background_progress_bar_paused)
            }

            injector.clicked(R.id.element) {
                if (expireds.type.getSuperType() == InsuranceType.VEHICLE) {
                    viewModel.getInsuranceBuy(expireds.id, expireds.type, expireds.vehicleInsuranceId)
                } else {
                    val detailIntent = Intent(activity, InsuranceDetail::class.java)
                    detailIntent.putExtra("Insurance_id", expireds.id)
                    // Only intents from expired rows carry this flag, which is what separates them
                    // from intents built for active rows.
                    detailIntent.putExtra(EXPIRED_DETAIL, true)
                    detailIntent.putExtra("Insurance_type", expireds.type.getSuperType().string)
                    startActivity(detailIntent)
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAllInsuranceNewBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }

    /**
     * Clearing the binding keeps the fragment from holding a destroyed view hierarchy, since the
     * fragment can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.let {
            it.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // If arguments are null, neither list gets a layout manager or adapter and both sections
        // keep their layout visibility.
        arguments?.let { safeArgs ->
            val actives = AllInsuranceArgs.fromBundle(safeArgs).insurance.actives
            val expiredList = AllInsuranceArgs.fromBundle(safeArgs).insurance.expiredList

            binding?.activeInsurancesSection?.setVisible(actives.isNotEmpty())
            binding?.activeInsurances?.layoutManager = LinearLayoutManager(activity)
            binding?.activeInsurances?.adapter = activeAdapter
            // An empty list hides its section and leaves the adapter without data.
            if (actives.isNotEmpty()) activeAdapter.updateData(actives)

            binding?.expiredInsurancesSection?.setVisible(expiredList.isNotEmpty())
            binding?.expiredInsurances?.layoutManager = LinearLayoutManager(activity)
            binding?.expiredInsurances?.adapter = expiredAdapter
            if (expiredList.isNotEmpty()) expiredAdapter.updateData(expiredList)
        }


        // The payload is a triple: its second value goes to the detail fragment as an argument,
        // and its third value's super type picks the detail URL type. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.insuranceBuyLiveData.observe(viewLifecycleOwner){
            findNavController().navigate(AllInsuranceDirections.actionAllInsuranceToDetailFragment2(DetailUrlsType.typeInsurance(it.third.getSuperType()), it.second))
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A false value shows nothing, so only a true error value raises the network error
            // toast.
            if(it)
            showToast(R.string.errore_rete, Toast.LENGTH_SHORT)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }
    }

    companion object {
        /**
         * Key of the boolean extra that expired-row clicks add to the InsuranceDetail intent.
         */
        const val EXPIRED_DETAIL = "expired_detail_extra"
    }
}
