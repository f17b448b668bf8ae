/*
 * Shows an amount-entry screen whose limit, maxValue, and accountId come from navigation
 * arguments. Each amount change is sent with maxValue to the view model's checkAmount. The
 * fragment observes the view model's enableButton and releaseOk values to enable the button and to
 * show an error on the field. Pressing the button opens the summary with the account id and the
 * entered amount.
 */
package it.hype.app.ui.contideposito.release

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentReleaseAmountBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.keyboardVisibilityListener

class ReleaseAmountFragment : Fragment(),
    ViewBindingHolder<FragmentReleaseAmountBinding> by ViewBindingHolderImpl<FragmentReleaseAmountBinding>() {

    /**
     * viewModels() ties the view model to this fragment, so its state outlives view recreation.
     */
    private val viewModel: ReleaseAmountViewModel by viewModels()

    private val args by navArgs<ReleaseAmountFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = initBinding(FragmentReleaseAmountBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeAppBar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Only a false value sets the error text.
        viewModel.releaseOk.observe(viewLifecycleOwner) {
            if (!it) {
                binding?.importo?.error = getString(R.string.release_error_amount)
            }
        }

        viewModel.enableButton.observe(viewLifecycleOwner) {
            binding?.button?.isEnabled = it
        }

        (activity as? AppCompatActivity)?.keyboardVisibilityListener { isVisible ->
            if (!isVisible) {
                // Dropping focus when the keyboard hides.
                binding?.importo?.clearFocus()
            }
        }

        binding?.importo?.setOnAfterAmountChanged {
            // The amount is passed as text.
            viewModel.checkAmount(it.amount.toString(), args.maxValue)
        }

        binding?.button?.setOnClickListener {
            findNavController().navigate(
                ReleaseAmountFragmentDirections.toReleaseAmountSummary(
                    accountId = args.accountId,
                    amount = binding!!.importo.amount.toString()
                )
            )
        }
    }

}
