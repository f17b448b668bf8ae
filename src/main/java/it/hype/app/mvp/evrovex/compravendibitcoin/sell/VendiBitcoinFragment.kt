/*
 * Runs the bitcoin sell screen: an amount field in the currency held by cur, a second field
 * showing the converted value, and a sell button that opens confirmation with the last conversion
 * result. In onStart the presenter is subscribed and asked for limits, and showLimits stores them.
 * Typing in manual mode feeds (currency, amount) pairs through subject, debounced, into
 * presenter.convertAmount. The presenter answers through the VendiView callbacks.
 * getConvertedAmount stores ask and refreshes both fields, while the error and maintenance
 * callbacks show a message or navigate to a result screen.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.sell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.github.rahatarmanahmed.cpv.CircularProgressView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.EvrovexVendiBitcoinBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.app.mvp.evrovex.EvrovexResultFragment
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.toEvrovexDash
import it.hype.app.mvp.evrovex.compravendibitcoin.TypeOfInfoFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.VendiTuttoSessionForMixPanel
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.plusAssign
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.toEurFormat
import it.hype.evrovex.CreatedAskWrapper
import it.hype.evrovex.CurrencyEvrovex
import it.hype.evrovex.toSatoshiBitcoinConverter

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * Implements the VendiView callbacks the presenter drives, gets binding by delegation to
 * ViewBindingHolderImpl and resolves its presenter from a Koin scope tied to this fragment.
 */
class VendiBitcoinFragment : Fragment(), VendiView,
    ViewBindingHolder<EvrovexVendiBitcoinBinding> by ViewBindingHolderImpl(),
    KoinScopeComponent, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val presenter: VendiPresenterImpl by inject()

    private val args: VendiBitcoinFragmentArgs by navArgs()

    /**
     * Last conversion result, null until getConvertedAmount runs; the sell button forwards
     * whatever is stored here, null included.
     */
    private var ask: CreatedAskWrapper? = null
    /**
     * Limits stay 0.0 until showLimits arrives, so the FAQ screen and the button check see zeros
     * before then.
     */
    private var currentLimit: Double = 0.0
    private var dailyLimit: Double = 0.0
    private var annualLimit: Double = 0.0
    private var minLimit: Double = 0.0

    /**
     * Currency of amountInput; changeValue always shows the other one, and the change button swaps
     * them.
     */
    private var cur = CurrencyEvrovex.EUR
    /**
     * Pairs pushed here reach the presenter only through the subscription made in the non-usaTutto
     * branch of onViewCreated.
     */
    private var subject = PublishSubject.create<Pair<CurrencyEvrovex, BigDecimal>>()
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = EvrovexVendiBitcoinBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing first lets the presenter call back into this view when the limits request
        // returns; limits are requested again on every start.
        presenter.subscribe(this)
        presenter.getLimits(args.usaTutto)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            title = getString(if (args.usaTutto) R.string.vendi_tutto else R.string.vendi_bitcoin)
            setNavigationOnClickListener { findNavController().navigateUp() }
            // Limits are passed pre-formatted as EUR text, so they show 0 if showLimits has not
            // run yet.
            toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                HypeMixPanel.track("BITCOIN_SELL_INFO")
                findNavController().navigate(
                        VendiBitcoinFragmentDirections.toLimitiCompraVendiFragment(
                            TypeOfInfoFragment.VENDI_INFO,
                            dailyLimit.toEurFormat(),
                            annualLimit.toEurFormat(),
                            minLimit.toEurFormat()
                        ))
            }
        }

        binding?.vendi?.apply {
            keyboardChangeButtonStyle(activity)
            // Whether this button is enabled is decided in getConvertedAmount by comparing the
            // fiat amount with currentLimit.
            setOnClickListener {
                HypeMixPanel.track(
                    "BITCOIN_SELL_FINALSUMMARY",
                    VendiTuttoSessionForMixPanel.getSellModalitaMixPanel()
                )
                findNavController().navigate(
                    VendiBitcoinFragmentDirections.toConfermaCompraVendiFragment(
                        createdAsk = ask
                    )
                )
            }
        }

        binding?.amountInput?.apply {
            setSymbol(cur.symbol)
            onAfterTextChanged {
                subject.onNext(cur to binding!!.amountInput.getAmountValue())
            }
        }

        // When args.usaTutto is true, the amount cannot be typed: the field is disabled, the
        // change icon becomes a lock with no click handler, and the amount comes from
        // presenter.usaTutto after the limits arrive.
        if (args.usaTutto) {
            binding?.insertManually?.apply {
                setVisible(true)
                setOnClickListener {
                    findNavController().navigate(
                        VendiBitcoinFragmentDirections.toInserisciManuale())
                }
            }

            binding?.amountInput?.setEnable(false)

            binding?.change?.setImageDrawable(
                getHypeDrawable(
                    R.drawable.icon_lock,
                    R.attr.stoneLightIcon,
                    requireContext()
                ))

            binding?.message?.setText(R.string.vendi_tutto_message)

        } else {
            binding?.message?.setText(R.string.vendi_importo_message)
            binding?.change?.setOnClickListener {
                // Swapping the currency also swaps the two fields' contents. Example: input 100
                // EUR with changeValue 0.002 BTC gives input 0.002 BTC and changeValue 100 EUR.
                // Zero or missing amounts are passed as null.
                cur = cur.otherType

                val currentAmount =
                    binding!!.amountInput.getAmountValue()?.takeIf { it > BigDecimal.ZERO }?.toString()
                val nextAmount =
                    binding?.changeValue?.getAmountValue()?.takeIf { it > BigDecimal.ZERO }
                        ?.toString()

                binding!!.amountInput.apply {
                    setSymbol(cur.symbol)
                    setHint(cur == CurrencyEvrovex.BITCOIN)
                    setAmount(nextAmount, cur == CurrencyEvrovex.BITCOIN)
                }

                binding!!.changeValue.apply {
                    setSymbol(cur.otherSymbol)
                    setAmount(currentAmount, cur != CurrencyEvrovex.BITCOIN)
                }
            }

            // Clearing first keeps a re-created view from stacking a second subscription on the
            // same subject.
            disposables.clear()
            // Zero amounts are dropped, while a null amount passes the filter because null is not
            // equal to 0. The 800 ms debounce waits for typing to pause, so typing 1, 12 and 120
            // quickly sends one convertAmount(EUR, 120). distinctUntilChanged skips a pair equal
            // to the previous one.
            disposables += subject
                .filter { it.second?.signum() != 0 }
                .debounce(800, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    presenter.convertAmount(it.first, it.second)
                }, Throwable::printStackTrace)
        }
    }

    override fun showLimits(
        limit: Double,
        minLimit: Double,
        dailyLimit: Double,
        annualLimit: Double
    ) {
        // In usaTutto mode, receiving the limits is what starts filling the amount.
        if (args.usaTutto) {
            presenter.usaTutto()
        }

        currentLimit = limit
        this.dailyLimit = dailyLimit
        this.annualLimit = annualLimit
        this.minLimit = minLimit
    }

    override fun onGetLimitFailed(throwable: Throwable) {
        throwable.printStackTrace()
        showToast(R.string.evrovex_limit_error, 0)
    }

    /**
     * While loading, the converted value text is hidden and reset to empty, and the small spinner
     * shown in its place.
     */
    override fun loading(shouldLoad: Boolean) {
        binding?.changeValue?.amountTvVisibility(!shouldLoad)
        if (shouldLoad) {
            binding?.changeValue?.setAmount(isBtc = cur != CurrencyEvrovex.BITCOIN)
        }
        view?.findViewById<CircularProgressView>(R.id.progress_view_small)?.apply {
            startAnimation()
            setVisible(shouldLoad)
        }
    }

    /**
     * The full-screen loader belongs to the host activity, not to this layout.
     */
    override fun showBigLoader(shouldLoad: Boolean) {
        (activity as MainActivity).showLoader(shouldLoad)
    }

    override fun showAmountZero() {
        binding?.changeValue?.setAmount(isBtc = cur != CurrencyEvrovex.BITCOIN)
    }

    /**
     * In usaTutto mode this navigates to a KO result whose body quotes minLimit and whose action
     * returns to the dash; the inline error text is set in both modes.
     */
    override fun walletOverflow() {
        if (args.usaTutto) {
            EvrovexResultFragment.setAction { toEvrovexDash() }
            findNavController().navigate(VendiBitcoinFragmentDirections.toEvrovexResultFragment(
                EvrovexResultBundle(
                    ResultType.KO,
                    getString(R.string.minimo_vendita_error_title),
                    getString(
                        R.string.minimo_vendita_error_body,
                        minLimit.toEurFormat()
                    ),
                    getString(R.string.back_to_home)
                )
            ))
        }
        binding?.error?.setVisible(true)
        binding?.error.apply {
            this?.text = getString(R.string.bitcoin_sell_amount_overflow)
        }
    }

    /**
     * Both fields are rewritten from the server result. The text listener is re-attached after
     * setAmount, reading this field's own value.
     */
    override fun getConvertedAmount(ask: CreatedAskWrapper) {
        this.ask = ask

        binding?.error?.setVisible(false)

        binding?.amountInput?.apply {
            onAfterTextChanged()
            setSymbol(cur.symbol)

            // Whole fiat amounts are shown without decimals
            val amount = if (ask.fiatAmount % 1 == 0.0) ask.fiatAmount.toInt().toString()
            else ask.fiatAmount.toString()
            // The input field shows the currency in cur and changeValue shows the other one. The
            // boolean is true whenever the field holds bitcoin.
            setAmount(
                if (cur == CurrencyEvrovex.EUR) amount
                else ask.satoshi.toSatoshiBitcoinConverter(),
                cur == CurrencyEvrovex.BITCOIN
            )
            onAfterTextChanged {
                subject.onNext(cur to getAmountValue())
            }
        }

        binding?.changeValue?.apply {
            setSymbol(cur.otherSymbol)
            setAmount(
                if (cur == CurrencyEvrovex.EUR) ask.satoshi.toSatoshiBitcoinConverter()
                else ask.fiatAmount.toString(),
                cur != CurrencyEvrovex.BITCOIN
            )
        }

        // Example: with currentLimit 1000, a fiat amount of 1000.0 enables selling and 1000.01
        // disables it.
        binding?.vendi?.isEnabled = ask.fiatAmount <= currentLimit
    }

    /**
     * Only shows the message with the limit formatted as EUR; the button state is left as
     * getConvertedAmount set it.
     */
    override fun limitOverflow() {
        binding?.error?.setVisible(true)
        binding?.error?.text = getString(R.string.overflow_limit_error, currentLimit.toEurFormat())
    }

    /**
     * errorMessage is inserted into the string as given, null included.
     */
    override fun limitUnderflow(errorMessage: String?) {
        binding?.error?.setVisible(true)
        binding?.error?.text = getString(R.string.wallet_underflow_error, errorMessage)
    }

    /**
     * The result screen's content comes entirely from the shared maintenance bundle.
     */
    override fun underMaintenance() {
        findNavController().navigate(VendiBitcoinFragmentDirections.toEvrovexResultFragment(
            getEvrovexUnderMaintenanceBundle()
        ))
    }
}
