/*
 * Shows an amount-entry screen for paying a shop. The shop name comes from the navigation
 * arguments. Each edited amount is stored and sent to the view model for checking, and the confirm
 * button passes the last stored amount to the view model. Three view-model streams then drive the
 * screen: two disable the button and show an error string on the field, and the third navigates on
 * with the chosen amount. The keyboard opens on entry and is closed before leaving or confirming.
 */
package it.hype.app.ui.p2b.payshop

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
import it.hype.app.databinding.FragmentActionPayShopBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.keyboardVisibilityListener
import it.hype.app.util.setSoftKeyboardVisibility
import java.math.BigDecimal

class PayShopFragment :
    Fragment(),
    ViewBindingHolder<FragmentActionPayShopBinding> by ViewBindingHolderImpl() {
    private val args: PayShopFragmentArgs by navArgs()
    private val viewModel: PayShopViewModel by viewModels()

    /**
     * Holds the last amount the field reported. It starts at zero, so confirming before any edit
     * sends zero to the view model.
     */
    private var currentAmount: BigDecimal = BigDecimal.ZERO

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentActionPayShopBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onStart() {
        super.onStart()
        // Setting the name here as well as in onViewCreated reapplies it each time the fragment
        // becomes visible.
        binding?.shopName?.text = args.payShopBean.nameShop
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.shopName?.text = args.payShopBean.nameShop

        setSoftKeyboardVisibility(this, true)

        // Drop focus from the amount field once the keyboard is hidden
        (activity as? AppCompatActivity)?.keyboardVisibilityListener {
            if (!it) {
                binding?.amount?.clearFocus()
            }
        }

        (activity as MainActivity).setSupportActionBar(binding?.toolbarActionbar?.toolbar)
        (activity as MainActivity).supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        binding?.toolbarActionbar?.toolbar?.setNavigationOnClickListener {
            // The keyboard is closed before navigating up so it does not stay open over the
            // previous screen.
            setSoftKeyboardVisibility(this, false)
            findNavController().navigateUp()
        }

        setHasOptionsMenu(true)

        // Each change is stored and also checked by the view model, which may then emit on
        // showErrorImport or showSaldoSuperato.
        binding?.amount?.setOnAfterAmountChanged {
            currentAmount = it.amount
            viewModel.checkCurrentAmount(it.amount)
        }

        binding?.btnProsegui?.actionBlueButton = {
            setSoftKeyboardVisibility(this, false)
            viewModel.handleConfirmClick(currentAmount)
        }

        liveObserve()
    }

    private fun liveObserve() =
        viewModel.apply {
            showErrorImport.observe(viewLifecycleOwner) {
                binding?.btnProsegui?.enableButton(false)
                binding?.amount?.error = getString(R.string.importo_maggiore_zero)
            }
            confirm.observe(viewLifecycleOwner) { value ->
                val payShopBean = args.payShopBean.copy(amount = value)
                findNavController().navigate(
                    PayShopFragmentDirections.toConfirmP2b(payShopBean)
                )
            }
            showSaldoSuperato.observe(viewLifecycleOwner) {
                // A false value re-enables the button and clears the error with an empty string,
                // while true disables the button and shows the availability message.
                binding?.btnProsegui?.enableButton(!it)
                binding?.amount?.error =
                    if (it) getString(R.string.amount_over_availability) else ""
            }
        }
}
