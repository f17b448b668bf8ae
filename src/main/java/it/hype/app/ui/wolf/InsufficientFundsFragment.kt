/*
 * Shows a message built from the shipping price passed in as a navigation argument, followed by a
 * prompt to recharge. The app bar's navigation icon goes back up the stack, and the button
 * navigates to the recharge destination. The view is inflated through the delegated binding
 * holder, so the binding is read null-safely afterwards.
 */
package it.hype.app.ui.wolf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentInsufficientFundsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.toEurFormat

class InsufficientFundsFragment: Fragment(), ViewBindingHolder<FragmentInsufficientFundsBinding> by ViewBindingHolderImpl() {

    private val args: InsufficientFundsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentInsufficientFundsBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // If the price's value is null, toEurFormat is skipped and null is passed as the format
        // argument. The two strings are joined by a single space.
        binding?.body?.text = "${getString(R.string.carta_fisica_costo, args.shippingPrice.value?.toEurFormat())} ${getString(R.string.recharge_account_to_complete)}"

        binding?.button?.setOnClickListener {
            findNavController().navigate(
                InsufficientFundsFragmentDirections.toRecharge()
            )
        }

    }

}
