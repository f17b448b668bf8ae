/*
 * Screen for entering an IBAN to add another account as a recharge source. Typing feeds the
 * fragment-scoped view model, and its LiveData observers show a spinner, the bank details or an
 * error on the field, then re-check whether the continue button may be enabled. Tapping continue
 * asks the view model to create the account, and the created value is passed on to the bank code
 * screen. General loading is shown through the activity-scoped main view model. Observers are
 * bound to the view lifecycle, so they are registered in onViewCreated.
 */
package it.hype.app.ui.pisrecharge.addiban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentPisAddIbanBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper
import it.hype.core.model.vo.pisrecharge.PisAvailabilityEnum

class PisAddIbanFragment : Fragment(), ViewBindingHolder<FragmentPisAddIbanBinding> by ViewBindingHolderImpl() {

    private val viewModel: PisAddIbanViewModel by viewModels()

    /**
     * Shared with the hosting activity, so the loader shown here is the activity's loader.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private fun bindObservable() {

        viewModel.liveLoading.observe(viewLifecycleOwner) { isLoading ->
            mainViewModel.showLoader(isLoading)
        }

        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }

        viewModel.liveErrorIbanValidation.observe(viewLifecycleOwner) {
            // The error is set first because enableButton reads it, so a validation error always
            // leaves the button disabled.
            showError(it)
            enableButton()
        }

        viewModel.liveIbanLoading.observe(viewLifecycleOwner) { loading ->
            binding?.check?.setVisibility(View.GONE)
            binding?.pisBankDetail?.text = null
            // The spinner animation is started or stopped inside the expression that picks its
            // visibility.
            binding?.pisProgressViewIban?.setVisibility(if (loading) {
                binding?.pisProgressViewIban?.startAnimation()
                View.VISIBLE
            } else {
                binding?.pisProgressViewIban?.stopAnimation()
                View.GONE
            })
        }

        viewModel.liveIbanValidation.observe(viewLifecycleOwner) {
            // Only PIS and AIS_PIS banks are accepted; a null result or any other availability
            // type shows the unsupported-bank error.
            when (it?.pisAvailabilityType) {
                PisAvailabilityEnum.PIS, PisAvailabilityEnum.AIS_PIS -> {
                    binding?.pisBankDetail?.visibility = View.VISIBLE
                    // Builds three lines: the BIC code, then address, city and country code, then
                    // the bank name.
                    val text = "Codice BIC/SWIFT: ".plus(it.bicCode).plus("\n")
                        .plus(it.address).plus(", ")
                        .plus(it.city).plus(" - ")
                        .plus(it.countryCode).plus("\n")
                        .plus(it.bankDenomination)
                    binding?.pisBankDetail?.text = text
                    // The error is cleared before enableButton runs, so a valid IBAN can enable
                    // the button.
                    binding?.pisIban?.error = null
                    binding?.check?.setVisible(true)
                }

                else -> showError(R.string.bank_service_not_supported)
            }

            enableButton()
        }

        viewModel.liveAccountCreate.observe(viewLifecycleOwner) {
            it?.let {
                // The created value goes in the wrapper's third slot, and the first two are null.
                findNavController().navigate(PisAddIbanFragmentDirections.toBankCodeFragment(AccountsBalancesWrapper(null, null, it)))
            }
        }
    }

    private fun enableButton() {
        // Enabled only when the field has text and its error is null or blank; after showError the
        // error is non-blank, so the button stays disabled.
        binding?.pisIbanBtnProsegui?.enableButton(!binding?.pisIban?.text.isNullOrEmpty() && binding?.pisIban?.error.isNullOrBlank())
    }

    private fun showError(@StringRes stringRes: Int) {
        binding?.pisIban?.error = getString(stringRes)
        // INVISIBLE keeps the details' layout space, unlike GONE.
        binding?.pisBankDetail?.visibility = View.INVISIBLE
        binding?.check?.setVisible(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentPisAddIbanBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindObservable()

        // Runs once at start; with an empty field this disables the button.
        enableButton()

        binding?.apply {

            pisIbanHypeappbar.apply {
                title = getString(R.string.ricarica_altri_conti)
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
                toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                    HypeMixPanel.track("RECHARGE_BONIFICO_INFO", mapOf("point_of_engagement" to "inserimento_iban"))
                    PisAddIbanFragmentDirections.actionPisAddIbanFragmentToPisHelpFragment("https://api.example/rest/cms/json/pisrecharge/iban")
                        .run { findNavController().navigate(this) }
                }
            }
        }

        // Tied to the view lifecycle, so the callback is removed with the view; it does the same
        // navigateUp as the toolbar arrow.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })

        // Validate only once the input is long enough to be an IBAN
        binding?.pisIban?.onTextChanged { text, _, _, _ ->
            if(text != null && text.length > 15) {
                // The length check counts spaces: 16 typed characters including 3 spaces pass the
                // check and send 13 characters.
                viewModel.setIbanText(text.toString().replace(" ", "").trim())
            }
            else {
                // Text of 15 characters or fewer disables the button directly, without asking for
                // validation.
                binding?.pisIbanBtnProsegui?.enableButton(false)
            }
        }

        binding?.pisSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            binding?.pisAccountName?.setVisible(isChecked)
            enableButton()
        }

        binding?.pisIbanBtnProsegui?.actionBlueButton = {
            setSoftKeyboardVisibility(false)
            viewModel.createAccount(binding?.pisSwitch?.isChecked, binding?.pisIban?.text,
                binding?.pisAccountName?.text)
        }
    }
}
