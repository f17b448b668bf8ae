/*
 * Fragment where the user enters an amount to move from another bank account, shown with its name,
 * IBAN, logo and balance, into the app's own account. The navigation argument `bankWrap` supplies
 * either a selected account or a saved one, and every displayed value and request field uses the
 * selected account first. View-model LiveData switches the instant-transfer controls, the loader
 * and validation results. On the continue button, a `CreatePaymentRequestBody` is built and stored
 * in `requestBodyParam` before the view model validates it. A non-null validation result then
 * sends that same stored body, with `bankWrap`, to the summary screen.
 */
package it.hype.app.ui.pisrecharge.datiricarica

import android.widget.CompoundButton
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.PisRicaricaDatiFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.pisrecharge.SessionPis
import it.hype.app.util.ibanFormatter
import it.hype.app.util.keyboardVisibilityListener
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.network.requestbody.CreatePaymentRequestBody
import it.hype.core.model.network.requestbody.OperationAccount
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.vo.mmh.MmhWebViewReturningValue
import it.hype.core.model.vo.pisrecharge.BalancesTypeEnum

class PisRicaricaDatiFragment : Fragment(), ViewBindingHolder<PisRicaricaDatiFragmentBinding> by ViewBindingHolderImpl() {

    private val args: PisRicaricaDatiFragmentArgs by navArgs()
    private val viewModel: PisRicaricaDatiViewModel by viewModels()

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Written only by the continue button just before validation, and read by the validation
     * observer; it stays null until the first click.
     */
    private var requestBodyParam: CreatePaymentRequestBody? = null

    private fun bindObservable() {
        // The loader shown by the main activity's view model follows this fragment's loading
        // state.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, mainViewModel::showLoader)
        // The emitted value is ignored: any emission hides the instant container and label and
        // shows a text naming the bank held in `SessionPis.localBic`.
        viewModel.localBicIsNotOther.observe(viewLifecycleOwner) {
            binding?.run {
                pisRicaricaIstantaneaContainer.setVisible(false)
                pisRicaricaIstantaneaTv.setVisible(false)
                pisRicaricaIstantaneaLocalBanks.setVisible(true)
                pisRicaricaIstantaneaLocalBanks.text = getString(R.string.money_transfer_always_instant, SessionPis.localBic.bankName)
            }
        }
        // A null result means the validation failed and shows a network-error toast.
        viewModel.validateResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null)  showToast(R.string.errore_rete)
            else {
                // If no request body was stored, a successful result navigates nowhere.
                requestBodyParam?.let { param ->
                findNavController().navigate(
                    PisRicaricaDatiFragmentDirections.toPisRiepilogoFragment(
                        param,
                        args.bankWrap
                    )
                )
                }
            }
        }
        // The instant switch and its label are shown or hidden together by the emitted boolean.
        viewModel.instantAvailableLiveData.observe(viewLifecycleOwner) {
            binding?.pisRicaricaIstantaneaSelector?.setVisible(it)
            binding?.pisRicaricaIstantaneaTv?.setVisible(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(PisRicaricaDatiFragmentBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before `initLoad` starts, so the load's outcome reaches them.
        bindObservable()
        val selectedBankAccount = args.bankWrap.account
        // Uses the selected account's value, else the saved account's IBAN, else an empty string.
        viewModel.initLoad(selectedBankAccount?.value ?: args.bankWrap.savedAccount?.iban ?: "")
        binding?.hypeappbar?.run {
            title = "Ricarica da altri conti"
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // The transfer-time row follows the switch: checked gives "Oggi", unchecked the 2/3
        // working-days message.
        binding?.pisRicaricaIstantaneaSelector?.actionSwitch = CompoundButton.OnCheckedChangeListener { _, checked ->
            binding?.pisTempiRicaricaRow?.subtitle = if (checked) {
                "Oggi"
            } else "Potrebbero volerci 2/3 giorni lavorativi"
        }

        (activity as? AppCompatActivity)?.keyboardVisibilityListener {
            // When the keyboard hides, the amount field loses focus.
            if (!it) binding?.sum?.clearFocus()
        }

        binding?.sum?.setOnAfterAmountChanged {
            // The amount is checked against the balance only when a balance value exists. For
            // example, with a balance of 100.0, an amount of 150.0 sets the insufficient-balance
            // error and disables the button.
            if (args.bankWrap.balance?.amount?.value != null && binding!!.sum.amount.toDouble() > args.bankWrap.balance?.amount?.value!!) {
                binding!!.sum.error = getString(R.string.saldo_banca_non_suff)
                binding!!.datiRicaricaProseguiButton.isEnabled = false
            } else {
                // Otherwise the error clears and the button is enabled only for a positive amount.
                // For example, 50.0 against 100.0 enables it, and 0 disables it.
                binding!!.datiRicaricaProseguiButton.isEnabled = binding!!.sum.amount.toDouble() > 0.0
                binding!!.sum.error = ""
            }
        }

        // Title and subtitle follow the same selected-then-saved priority as the load call.
        binding?.pisBancaInfo?.title =
            if (selectedBankAccount != null) selectedBankAccount.bankName else args.bankWrap.savedAccount?.bankDenomination


        // The selected account contributes its `formattedIban` and the saved account its raw
        // `iban`. Both go through `ibanFormatter`.
        binding?.pisBancaInfo?.subtitle =
            if (selectedBankAccount != null) selectedBankAccount.formattedIban?.run { ibanFormatter() } else
                args.bankWrap.savedAccount?.iban?.run { ibanFormatter() }


        // A logo is shown only when the selected account has an image URL; saved accounts get
        // none.
        selectedBankAccount?.bankImgUrl?.run {
            binding?.pisBancaInfo?.left(imageURL = this)
        }
        // The balance appears on the row's right side as a formatted currency amount, or a null
        // amount when the value is missing.
        args.bankWrap.balance?.amount?.run {
            binding?.pisBancaInfo?.right(
                type = HypeRow.Type.AMOUNT,
                amount = value?.run { formatCurrency() }
            )
        }

        binding?.datiRicaricaProseguiButton?.setOnClickListener {
            // The first account comes from the selected account, else the saved one, in the same
            // order as the load call above.
            // The other bank's account is the one charged (debtor); the Hype account receives.
            val requestBody = CreatePaymentRequestBody(
                debtorAccount = OperationAccount(
                    value = (if (args.bankWrap.account != null) args.bankWrap.account?.value else args.bankWrap.savedAccount?.iban) ?: "",
                    valueType = "IBAN",
                    currency = "EUR"
                ),
                creditorAccount = OperationAccount(value = viewModel.creditorIban, valueType = "IBAN", currency = "EUR"),
                creditorName = viewModel.creditorName,
                description = "Ricarica Hype da altri conti",
                targetAmount = binding!!.sum.amount.toDouble(),
                targetCurrency = "EUR",
                // The instant option is only read when the local bank is of the "other" kind
                instant = if (SessionPis.localBic.isOther) binding!!.pisRicaricaIstantaneaSelector.isSwitchChecked() else false,
                bankId = if (args.bankWrap.account != null) args.bankWrap.account?.bankId?.toInt() ?: -1 else args.bankWrap.savedAccount?.bankId?.toInt()
                    ?: -1,
                okUri = MmhWebViewReturningValue.PSD2_ENROLLMENT_OK.toString(),
                koUri = MmhWebViewReturningValue.PSD2_ENROLLMENT_KO.toString(),
                serviceCode = args.serviceCode,
                type = BalancesTypeEnum.DEFAULT
            )
            // Stored before validation so the observer navigates with exactly this body.
            requestBodyParam = requestBody
            viewModel.validatePayment(requestBody)
        }
    }
}
