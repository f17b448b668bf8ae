/*
 * Shows the summary screen of a PIS recharge before the user confirms it. It fills the amount,
 * debtor IBAN, bank name and expected timing from the navigation arguments. Tapping confirm sends
 * the request body to PisRiepilogoViewModel. Its LiveData streams drive the activity loader, a
 * network-error toast and, on a non-null create result, navigation to SCA authorization. The
 * observers are registered in onViewCreated because they are tied to viewLifecycleOwner.
 */
package it.hype.app.ui.pisrecharge.riepilogo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentRiepilogoRicaricaPisBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.pisrecharge.SessionPis
import it.hype.app.util.ibanFormatter
import it.hype.app.util.showToast

class PisRiepilogoFragment : Fragment(), ViewBindingHolder<FragmentRiepilogoRicaricaPisBinding> by ViewBindingHolderImpl<FragmentRiepilogoRicaricaPisBinding>() {

    private val args: PisRiepilogoFragmentArgs by navArgs()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: PisRiepilogoViewModel by viewModels()


    private fun bindObservable() {
        // Each loading value is forwarded straight to the activity-scoped loader, so the spinner
        // is shared with the host activity.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.error.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }

        viewModel.createResultLiveData.observe(viewLifecycleOwner) {

            // Prefers the live account's bankName whenever account is non-null, even if that name
            // is null; only then falls back to savedAccount's bankDenomination.
            val bankData: String? =
                if (args.bankWrap.account != null)
                    args.bankWrap.account?.bankName
                else
                    args.bankWrap.savedAccount?.bankDenomination

            // A null result is ignored, so no navigation happens; a null bank name reaches the
            // next screen through orEmpty().
            it?.let { data ->
                val transition = PisRiepilogoFragmentDirections.toScaAuthorization(
                    data,
                    bankData.orEmpty()
                )

                findNavController().navigate(transition)

            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentRiepilogoRicaricaPisBinding.inflate(inflater)
        // The inflated binding is handed to the ViewBindingHolder delegate, which backs the
        // nullable binding property used later.
        return initBinding(binding, this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first, since the observers need the view lifecycle that exists only from this
        // point.
        bindObservable()

        binding?.hypeappbar?.apply {
            title = getString(R.string.riepilogo)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // Clears the menu first so only the FAQ icon is left on the toolbar.
            toolbarLayout?.menu?.clear()
            toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                // mixpanel
                HypeMixPanel.track(
                    "RECHARGE_BONIFICO_INFO",
                    mapOf("point_of_engagement" to "riepilogo"))

                // After tracking the event, the help screen is opened with a fixed CMS address.
                val trans = PisRiepilogoFragmentDirections.actionPisRiepilogoFragmentToPisHelpFragment("https://api.stg.app.example/rest/cms/json/pisrecharge/taxes")
                findNavController().navigate(trans)
            }
        }

        binding?.importo?.setAmount(args.requestBody.targetAmount.toString())
        binding?.importo?.setColor(R.attr.blackText)


        binding?.contoAddebito?.text = args.requestBody.debtorAccount.value.ibanFormatter()


        binding?.banca?.text =
            if (args.bankWrap.account != null)
                args.bankWrap.account?.bankName
            else
                args.bankWrap.savedAccount?.bankDenomination


        // An instant transfer always shows today. A non-instant one shows 2–3 working days only
        // when SessionPis.localBic.isOther is true. For example, instant=false with isOther=false
        // still shows today.
        binding?.tempiRicarica?.text =
            if (args.requestBody.instant) getString(R.string.today) else {
                if (SessionPis.localBic.isOther)
                    getString(R.string.in_2_3_working_days)
                else getString(R.string.today)
            }


        // The view model's result comes back through createResultLiveData, which triggers the
        // navigation above.
        binding?.btnConferma?.actionBlueButton = {
            viewModel.confirmPayment(args.requestBody)
        }

        // The button repeats targetAmount, formatted as currency rather than passed raw to
        // setAmount as above.
        binding?.btnConferma?.amountTV?.setText(args.requestBody.targetAmount.toString().formatCurrencyMultiSource())
    }


}
