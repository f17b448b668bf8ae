/*
 * Runs the screen where the user enters a destination address and a bitcoin amount, sees the
 * amount converted to euro, and moves to the next send step. onViewCreated reads the send mode
 * from SendSharedPrefs, attaches the presenter and calls puoiInviare; results come back through
 * the overridden InviaBitcoinView methods. gotAmount stores the satoshi amount and either converts
 * once in use-all mode or routes typed amounts through a debounced subject to convertAmount.
 * enableCheckSend gates the send button, and a click saves address and amount to SendSharedPrefs
 * before navigating. onDestroyView clears the Rx subscriptions and unsubscribes the presenter.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.insertdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.onAfterTextChanged
import it.hype.app.databinding.EvrovexInviaBitcoinBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.inviabitcoin.SendSharedPrefs
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.plusAssign
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.evrovex.CurrencyEvrovex
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

@StabilityInferred(parameters = 0)
class InviaBitcoinFragment : Fragment(), InviaBitcoinView, ViewBindingHolder<EvrovexInviaBitcoinBinding>, KoinScopeComponent, AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment; because the class is a KoinScopeComponent, the presenter
     * below is resolved from this scope.
     */
    override val scope: Scope by fragmentScope()
    private val presenter: InviaBitcoinPresenterImpl by inject()
    /**
     * Supplies the initial address and bitcoinAmount that prefill the fields in onViewCreated.
     */
    private val args: InviaBitcoinFragmentArgs by navArgs()

    /**
     * Holds the amount subscription made in gotAmount, so onDestroyView can clear it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Stays 0 until gotAmount runs, and is passed with every convertAmount call.
     */
    private var satoshiAmount: Long = 0

    private val bindingHolder = ViewBindingHolderImpl<EvrovexInviaBitcoinBinding>()

    /**
     * The button is enabled only when the amount differs from BigDecimal.ZERO and, outside
     * consolidation mode, the address is not blank. For example, amount 0.5 with an empty address
     * is enabled in consolidation mode and disabled otherwise.
     */
    private fun enableCheckSend() {
        val enable = binding?.amountInput?.getAmountValue() != BigDecimal.ZERO && (SendSharedPrefs.isConsolida() || binding?.address?.text?.isNotBlank() == true)
        binding?.invia?.apply {
            isEnabled = enable
        }
        // The text colour follows the same flag, white when enabled and grey_purple when not.
        binding?.invia?.setTextColor(ContextCompat.getColor(requireContext(), if (enable) R.color.white else R.color.grey_purple))
    }

    /**
     * Receives an already converted amount string and shows it with the euro symbol.
     */
    override fun getConvertedAmount(amount: String) {
        binding?.changeValue?.let{
            it.setSymbol(CurrencyEvrovex.EUR.symbol)
            it.setAmount(amount)
        }
    }

    override fun gotAmount(satoshiAmount: Long) {
        this.satoshiAmount = satoshiAmount
        // In use-all mode the input is locked and one conversion is asked for with a zero typed
        // amount plus the stored satoshi amount.
        if (SendSharedPrefs.useAll()) {
            binding?.amountInput?.setEnable(false)
            presenter.convertAmount(BigDecimal.ZERO, this.satoshiAmount)
        } else {
            val subject = PublishSubject.create<BigDecimal>()

            // Repeats of the amount just before are dropped, and debounce waits for 800 ms
            // of no typing. Typing 0.5 then 0.51 quickly converts only 0.51, and going back to 0.5
            // later converts it again.
            disposables += subject.distinctUntilChanged()
                .debounce(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any earlier error message is hidden before a new conversion starts.
                    binding?.error?.setVisible(false)
                    // Reads this.satoshiAmount when the value is emitted, so a later gotAmount
                    // value is used.
                    presenter.convertAmount(it, this.satoshiAmount)
                }, { error ->
                    error.printStackTrace()
                })

            // Each edit feeds the debounced subject, but the button check runs at once on every
            // keystroke.
            binding?.amountInput?.onAfterTextChanged {
                subject.onNext(binding!!.amountInput.getAmountValue())
                enableCheckSend()
            }
        }
    }

    override fun loading(isLoading: Boolean) {
        binding?.progressViewSmall?.apply {
            setVisible(isLoading)
            // The progress animation runs only while it is shown.
            if (isLoading) startAnimation() else stopAnimation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The holder keeps the inflated binding, which the binding property below returns.
        return initBinding(EvrovexInviaBitcoinBinding.inflate(inflater), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, leaves the CompositeDisposable usable if the view is created again.
        disposables.clear()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            // Consolidation mode is checked before use-all mode, so it wins when both are set.
            title = if(SendSharedPrefs.isConsolida()) {
                getString(R.string.consolida)
            } else if(SendSharedPrefs.useAll()) {
                getString(R.string.invia_tutto)
            } else {
                getString(R.string.send_bitcoin)
            }
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // The presenter is attached before puoiInviare is called.
        presenter.subscribe(this)
        presenter.puoiInviare()
        binding?.consolidaText?.setVisible(SendSharedPrefs.isConsolida())
        binding?.addressContainer?.setVisible(SendSharedPrefs.isNotConsolida())
        binding?.change?.setVisible(SendSharedPrefs.useAll())
        binding?.amountInput?.setHint(true)

        binding?.invia?.apply {
            keyboardChangeButtonStyle(activity)
            setOnClickListener {
                // Address and amount are saved to SendSharedPrefs before any navigation happens.
                SendSharedPrefs.putAddressAmount(binding!!.address.text.toString(), binding!!.amountInput.getAmountValue())
                // Consolidation tracks an analytics event and goes straight to confirmation; other
                // modes go to speed selection.
                val directions = if(SendSharedPrefs.isConsolida()) {
                    HypeMixPanel.track("BITCOIN_SEND_FINALSUMMARY", SendSharedPrefs.sendModalitaMixPanel)
                    InviaBitcoinFragmentDirections.toConfirmSendBitcoinFragment()
                } else {
                    InviaBitcoinFragmentDirections.toSpeedSelectorFragment()
                }
                findNavController().navigate(directions)
            }
        }

        binding?.address?.setText(args.address)
        // Prefills the amount from the navigation arguments.
        binding?.amountInput?.setAmountAndListen(args.bitcoinAmount)

        // Edits to the address also re-run the send-button check.
        binding?.address?.onAfterTextChanged {
            enableCheckSend()
        }
    }

    /**
     * Shows the non_puoi_inviare message in the same error view that a new conversion hides.
     */
    override fun puoiInviareOverflow() {
        binding?.error?.apply {
            text = getString(R.string.non_puoi_inviare)
            setVisible(true)
        }
    }

    override fun showBigLoader(show: Boolean) {
        (activity as MainActivity).showLoader(show)
    }

    override fun showUseAll(bitcoin: String) {
        binding?.let {
            // Fills the amount field with the bitcoin string, and the button check then runs
            // against that value.
            it.amountInput.setAmount(bitcoin)
        }
        enableCheckSend()
    }

    override fun unableConversion() {
        showToast(R.string.errore_converversione, Toast.LENGTH_SHORT)
    }

    override fun underMaintenance() {
        // Replaces this screen with the result screen, built with the maintenance bundle.
        findNavController().navigate(InviaBitcoinFragmentDirections.toEvrovexResultFragment(getEvrovexUnderMaintenanceBundle()))
    }

    override val binding: EvrovexInviaBitcoinBinding?
        get() = bindingHolder.binding
    override fun initBinding(binding: EvrovexInviaBitcoinBinding, fragment: Fragment, onBound: (binding: EvrovexInviaBitcoinBinding) -> Unit): View = bindingHolder.initBinding(binding, fragment, onBound)
}
