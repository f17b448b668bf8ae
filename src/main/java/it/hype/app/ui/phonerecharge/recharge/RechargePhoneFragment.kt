/*
 * Lets the user pick a top-up amount from the current operator's cuts in a bottom sheet and checks
 * it against the spendable balance. The shared SessionPhoneRecharge object holds the state: it
 * supplies phone, operator and cuts, stores the chosen amount, and is read again when the confirm
 * destination is built. checkBalance enables or disables the recharge button after each selection.
 */
package it.hype.app.ui.phonerecharge.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.RechargePhoneFragmentNewBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.toEurFormat
import it.hype.core.repository.phonerecharge.SessionPhoneRecharge

class RechargePhoneFragment : Fragment(), ViewBindingHolder<RechargePhoneFragmentNewBinding> by ViewBindingHolderImpl() {

    /**
     * Set in the bottom sheet action to the chosen cut, formatted by toEurFormat with an empty
     * argument.
     */
    var importo: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RechargePhoneFragmentNewBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setAmount runs first, so a restored amount is checked before the button's style and
        // click handler are set.
        setAmount()
        setRechargeButton()
        binding?.hypeAppBar?.setNavigationOnClickListener {
            findNavController().navigateUp()
            // Clearing the session amount means a later visit opens with no amount preselected.
            SessionPhoneRecharge.amount = null
        }
    }

    fun checkBalance() {
        // A missing amount counts as 0.0 and fails the check. For example, amount 10.0 with 5.0
        // spendable disables the button and shows the error.
        val importo = SessionPhoneRecharge.amount ?: 0.0
        if (importo <= 0.0 || importo > SessionPhoneRecharge.getSpendable()) {
            enableButton(false)
            binding?.amount?.error = getString(R.string.disponibilita_non_suff)
        } else {
            enableButton(true)
            binding?.amount?.error = ""
        }
    }

    private fun setRechargeButton() {
        binding?.btnRicaricaCellulare?.keyboardChangeButtonStyle(activity)
        binding?.btnRicaricaCellulare?.setOnClickListener {
            // Null session values turn into strings here: a null phone becomes an empty string,
            // while a null operator or amount becomes the text "null" through toString.
            findNavController().navigate(
                RechargePhoneFragmentDirections.toConfirmRecharge(
                    numero = SessionPhoneRecharge.phoneNumber ?: "",
                    company = SessionPhoneRecharge.cutsOperator?.operatorName.toString(),
                    manager = SessionPhoneRecharge.cutsOperator?.operator.toString(),
                    amount = SessionPhoneRecharge.amount.toString()
                )
            )
        }
    }

    private fun enableButton(enabled: Boolean) {
        binding?.btnRicaricaCellulare?.isEnabled = enabled
    }

    private fun setAmount() {
        // An amount already in the session is shown again and checked.
        SessionPhoneRecharge.amount?.let {
            binding?.amount?.amount = it.toString().toBigDecimal()
            checkBalance()
        }
        // The same handler serves both disableEdit and the click listener. It builds one item per
        // cut, or an empty sheet when there is no operator or cut list.
        val chooseAmount: (View) -> Unit = {
            HypeBottomSheet(
                requireContext(),
                SessionPhoneRecharge.cutsOperator?.cuts?.map { cut ->
                    BottomItem(
                        cut,
                        right = RightView(
                            type = HypeRow.Type.NONE,
                        ),
                        action = {
                            importo = cut.toDouble().toEurFormat("")
                            binding?.amount?.amount = cut.toBigDecimal()
                            SessionPhoneRecharge.amount = cut.toDouble()
                            checkBalance()
                        },
                    )
                }?.toMutableList() ?: mutableListOf()
            ).showBottomSheetDialog()
        }
        binding?.amount?.disableEdit(chooseAmount)
        binding?.amount?.setOnClickListener(chooseAmount)
    }
}
