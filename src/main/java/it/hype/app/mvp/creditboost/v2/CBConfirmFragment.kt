/*
 * Shows a summary of a credit request taken from the navigation arguments, submits it when the
 * user confirms, and opens a result screen based on what the view model reports. onViewCreated
 * fills the labels from args.prettyInfo, sets up the cancel toolbar and the confirm button, and
 * then observes four LiveData streams of SimulationViewModel. liveError and genericError both lead
 * to the error result screen with different texts. liveSuccess leads to the OK result screen,
 * whose texts depend on args.isInstallment, and liveLoading toggles the host activity's loader.
 * The observers use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import it.hype.app.R
import it.hype.app.databinding.ActivityCbconfirmBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.creditboost.v2.simulator.SimulationViewModel
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.creditboost.instantcredit.PrettyMonthLoanSituation

class CBConfirmFragment : Fragment(), ViewBindingHolder<ActivityCbconfirmBinding> by ViewBindingHolderImpl() {

    val args by navArgs<CBConfirmFragmentArgs>()
    private val viewModel: SimulationViewModel by viewModels()

    /**
     * Holds the summary shown on screen; it stays null until onViewCreated copies it from the
     * arguments.
     */
    private var prettyInfo: PrettyMonthLoanSituation? = null

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores prettyInfo.
         */
        const val PRETTY_K = "CBConfirmFragmentInstance"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ActivityCbconfirmBinding.inflate(inflater)
        // initBinding from the ViewBindingHolderImpl delegate returns the root view, and binding
        // is read as nullable elsewhere, hence the safe calls below.
        return initBinding(binding, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(PRETTY_K, prettyInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbarActionbar?.toolbar?.apply {
            navigationIcon = getHypeDrawable(R.drawable.icon_cancel, R.color.stone_light)
            title = ""
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        prettyInfo = args.prettyInfo
        binding?.rataMonth?.text = prettyInfo?.monthTax
        binding?.totRes?.text = prettyInfo?.totalImport
        // Appends the Italian word for months to the count, so a value of 12 shows "12 mesi".
        binding?.daRestituire?.text = "${prettyInfo?.months} mesi"
        binding?.amount?.text = prettyInfo?.requestedAmount
        // Each tap sends a new request; a missing amount falls back to "0" and missing months to
        // 0.
        binding?.confirmButton?.setOnClickListener {
            HypeMixPanel.track("CREDIT_BOOST_RIEPILOGO")
            // a negative movement id means no movement is linked to the request
            viewModel.postInstantCreditRequest(
                args.amount ?: "0" ,
                prettyInfo?.months ?: 0 ,
                if (args.movementId < 0) null else args.movementId)
        }

        viewModel.liveError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                CBConfirmFragmentDirections.toCbErrorResultFragment(
                    bodyText   = getString(R.string.cb_no_buon_fine_text),
                    titleText  = getString(R.string.cb_no_buon_fine),
                    buttonText = getString(R.string.back_to_home)
                )
            )
        }

        viewModel.liveSuccess.observe(viewLifecycleOwner) { res ->
            findNavController().navigate(
                CBConfirmFragmentDirections.toCBOKResultFragment(
                    bodyText   = getString(if (!args.isInstallment) R.string.cb_buon_fine_text else R.string.cb_rateizzazione_subtitle),
                    titleText  = getString(if (!args.isInstallment) R.string.cb_buon_fine      else R.string.cb_rateizzazione_title),
                    buttonText = getString(R.string.ho_capito),
                    isInstallment = args.isInstallment
                )
            )
        }

        viewModel.liveLoading.observe(viewLifecycleOwner){
            showLoader(it)
        }

        viewModel.genericError.observe(viewLifecycleOwner){
            // Navigates by destination id with a plain bundle rather than generated directions, so
            // the bundle keys must match that destination's argument names.
            findNavController().navigate(
                R.id.cbErrorResultFragment,
                bundleOf(
                    "bodyText" to getString(R.string.si_e_verificato_un_errore),
                    "titleText" to getString(R.string.errore_generico),
                    "buttonText" to getString(R.string.back_to_home)
                )
            )
        }
    }

    /**
     * Requires the fragment to be hosted by MainActivity; the cast throws otherwise.
     */
    fun showLoader(show: Boolean) {
        (activity as MainActivity).showLoader(show)
    }

}
