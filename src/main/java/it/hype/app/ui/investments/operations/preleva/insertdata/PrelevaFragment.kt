/*
 * Lets the user enter a withdrawal amount, shows the fee from the view model as the field's helper
 * text and validates each change. Amount changes go to PrelevaViewModel.checkData, whose LiveData
 * results set the field's error and enable or disable the button. Loading state is forwarded to
 * the activity-scoped view model's loader. Pressing the button stores the amount in
 * WithdrawalSession and then navigates to the summary screen.
 */
package it.hype.app.ui.investments.operations.preleva.insertdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.FragmentPrelevaBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.keyboardVisibilityListener
import it.hype.core.repository.investments.WithdrawalSession

class PrelevaFragment : Fragment(), ViewBindingHolder<FragmentPrelevaBinding> by ViewBindingHolderImpl() {

    private val viewModel: PrelevaViewModel by viewModels()
    /**
     * Shared with the host activity, so the loader shown belongs to the activity rather than to
     * this screen.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private fun liveObserve() {
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.amountError.observe(viewLifecycleOwner) { binding?.amount?.error = it }
        viewModel.enableButton.observe(viewLifecycleOwner) { binding?.button?.enableButton(it) }
        // A null result clears the helper to an empty string.
        viewModel.data.observe(viewLifecycleOwner) { input ->
            binding?.amount?.helper = input?.fee ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentPrelevaBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fee for the amount's helper; a response that comes before the observers below waits
        // for them.
        viewModel.loadData()

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.button?.actionBlueButton = {
            WithdrawalSession.setAmount(binding?.amount?.amount?.toString() ?: "")
            findNavController().navigate(
                PrelevaFragmentDirections.toSummaryPrelevaFragment()
            )
        }

        (activity as? AppCompatActivity)?.apply {
            keyboardVisibilityListener { isVisible ->
                if (!isVisible) {
                    binding?.amount?.clearFocus()
                }
            }
        }

        binding?.amount?.setOnAfterAmountChanged {
            // The non-null assertion requires the binding to still exist whenever the field
            // reports a change.
            viewModel.checkData(it.amount.toString(), binding!!.amount.error)
        }

        liveObserve()
    }

}
