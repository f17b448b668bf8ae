/*
 * Runs the buy-bitcoin screen, where the user enters an amount in euro or bitcoin and sees it
 * converted into the other currency. Typed amounts go through a debounced RxJava pipeline to the
 * presenter's convertAmount. The presenter answers through the CompraView callbacks, such as
 * showLimits, getConvertedAmount, tradeLimit and loading. The fragment keeps the selected
 * currency, the limits and the last conversion result as shared state. onStart subscribes the
 * presenter and requests limits, and onStop unsubscribes it, so callbacks only reach the view
 * between those two calls.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.github.rahatarmanahmed.cpv.CircularProgressView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.EvrovexCompraBitcoinBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.compravendibitcoin.TypeOfInfoFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.plusAssign
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.components.views.HypeTextView
import it.hype.evrovex.CreatedBidWrapper
import it.hype.evrovex.CurrencyEvrovex
import it.hype.evrovex.satoshiBitcoinConverter
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class CompraBitcoinFragment : Fragment(), CompraView, ViewBindingHolder<EvrovexCompraBitcoinBinding> by ViewBindingHolderImpl(), KoinScopeComponent, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val presenter: CompraPresenterImpl by inject()


    /**
     * Filled by showLimits and 0.0 until then, so before limits arrive getConvertedAmount enables
     * the buy button only when fiatAmount is at most zero.
     */
    private var annualLimit: Double = 0.0
    private var currentLimit: Double = 0.0
    private var dailyLimit: Double = 0.0
    private var minLimit: Double = 0.0
    /**
     * Currency of the typed amount; changeValue always shows the other currency, via otherSymbol.
     */
    private var cur = CurrencyEvrovex.EUR
    /**
     * Carries each edit as a pair of the currency at that moment and the parsed amount.
     */
    private var subject: PublishSubject<Pair<CurrencyEvrovex, BigDecimal>> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    /**
     * Last conversion result, which the buy button passes to the confirmation screen; it stays
     * null until the first conversion succeeds.
     */
    private var createdBid: CreatedBidWrapper? = null
    override fun balanceOverflow() {
        binding?.error?.setVisible(true)
        binding?.error?.text = getString(R.string.puoi_spendere_overflow)
    }

    override fun fiatAmountLow(fiat: String?) {
        binding?.changeValue?.setAmount(
            isBtc = cur != CurrencyEvrovex.BITCOIN)
        binding?.error?.setVisible(true)
        binding?.error?.text = getString(R.string.tradeing_limit_fiat_too_low, fiat)
    }

    override fun getConvertedAmount(createdBid: CreatedBidWrapper) {
        this.createdBid = createdBid
        binding?.error?.setVisible(false)
        binding?.changeValue?.apply {
            setSymbol(cur.otherSymbol)
            // When the input is euro, the satoshi count is converted to a bitcoin string;
            // otherwise the fiat amount is shown. isBtc is true whenever the input is not bitcoin,
            // because changeValue then holds bitcoin.
            setAmount(if(cur == CurrencyEvrovex.EUR) satoshiBitcoinConverter(createdBid.satoshi) else createdBid.fiatAmount.toString(),
                cur != CurrencyEvrovex.BITCOIN)
        }
        // Compares against the stored limit: with currentLimit 500.0, a fiatAmount of 600 disables
        // the button and 450 enables it.
        binding?.compra?.isEnabled = createdBid.fiatAmount <= currentLimit
    }

    override fun loading(loading: Boolean) {
        binding?.changeValue?.amountTvVisibility(!loading)

        if(loading)
            // Blanks the converted amount while a conversion is running so a stale value is not
            // shown.
            binding?.changeValue?.setAmount(isBtc = cur != CurrencyEvrovex.BITCOIN)

        view?.findViewById<CircularProgressView>(R.id.progress_view_small)?.apply {
            setVisible(loading)
            // startAnimation is called whether the spinner is being shown or hidden.
            startAnimation()
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val inflate: EvrovexCompraBitcoinBinding = EvrovexCompraBitcoinBinding.inflate(inflater)
        return initBinding(inflate, this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear() disposes the subscriptions but leaves the container usable, so onViewCreated can
        // add new ones after the view is recreated.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onFail(t: Throwable) {
        t.printStackTrace()
        showToast(R.string.evrovex_limit_error, 0)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is subscribed before getLimit so that the showLimits callback has a view
        // to reach.
        presenter.subscribe(this)
        presenter.getLimit()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            toolbarLayout?.apply {
                menuAdHoc(getHypeDrawable(R.drawable.icon_faq, R.attr.stoneLightIcon, requireContext())) {
                    HypeMixPanel.track("BITCOIN_BUY_INFO")
                    // Limits are sent as euro-formatted strings and are still 0.0 if showLimits
                    // has not run yet.
                    findNavController().navigate(CompraBitcoinFragmentDirections.toLimitiCompraVendiFragment(TypeOfInfoFragment.COMPRA_INFO, dailyLimit.toEurFormat(), annualLimit.toEurFormat(), minLimit.toEurFormat()))
                }
            }

        }

        binding?.change?.setOnClickListener {

            // Swapping the currency makes the amount shown in changeValue the new input amount.
            cur = cur.otherType

            binding?.amountInput?.setSymbol(cur.symbol)
            binding?.amountInput!!.setHint(cur == CurrencyEvrovex.BITCOIN)

            binding?.amountInput?.setAmount(binding?.changeValue?.getAmountValue().toString(), cur == CurrencyEvrovex.BITCOIN)

            binding?.changeValue?.setSymbol(cur.otherSymbol)

            var amountValue = binding!!.changeValue.getAmountValue()
            // Converts right away, without the 800 ms debounce the text pipeline applies.
            presenter.convertAmount(cur, amountValue)

            // Clears the converted field until the new conversion result arrives.
            binding?.changeValue?.setAmount(
                isBtc = cur != CurrencyEvrovex.BITCOIN)
        }
        binding?.compra?.setOnClickListener {
            HypeMixPanel.track("BITCOIN_BUY_FINALSUMMARY")
            findNavController().navigate(CompraBitcoinFragmentDirections.toConfermaCompraVendiFragment(createdBid))
        }

        binding?.compra?.keyboardChangeButtonStyle(activity)

        binding?.amountInput?.setSymbol(cur.symbol)
        binding?.amountInput?.let {
            it.onAfterTextChanged {
                // Emits on every text change, tagged with the current cur.
                subject.onNext(Pair(cur, binding?.amountInput!!.getAmountValue()))
            }
        }

        // Only the last value after an 800 ms pause passes. distinctUntilChanged then drops a pair
        // equal to the previous one: typing 10, pausing, then 100 and back to 10 within 800 ms
        // emits nothing new. subscribeOn does not move the emissions onto the io scheduler, since
        // they come from the text listener calling onNext. observeOn puts the handling on the main
        // thread.
        val observable = subject
                .filter { it.second != BigDecimal.ZERO }
                .debounce(800, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposables += observable
                .subscribe({ t ->
                    binding?.compra.apply { this?.isEnabled = false }
                    presenter.convertAmount(t.first, t.second)
                }, {
                    it.printStackTrace()
                })
    }

    override fun showAmountZero() {
        binding?.changeValue?.setAmount(
            isBtc = cur != CurrencyEvrovex.BITCOIN)
    }

    override fun showBigLoader(show: Boolean) {
        mainViewModel.showLoader(show)
    }

    /**
     * Stores the limits for the enable check, the trade-limit message and the info screen.
     */
    override fun showLimits(currentLimit: Double, minLimit: Double, dailyLimit: Double, annualLimit: Double) {
        this.currentLimit = currentLimit
        this.minLimit = minLimit
        this.dailyLimit = dailyLimit
        this.annualLimit = annualLimit
        view?.findViewById<HypeTextView>(R.id.buy_limit)?.text = getString(R.string.limiti_di_acquisto_bitcoin)
        view?.findViewById<HypeTextView>(R.id.buy_limit_amount)?.text = currentLimit.toEurFormat()

    }

    override fun tradeLimit() {
        binding?.error?.setVisible(true)
        // The message quotes the current limit stored by showLimits.
        binding?.error?.text = getString(R.string.tradeing_limit_buy_bitcoin, currentLimit.toEurFormat())
    }

    override fun underMaintenance() {
        // Leaves this screen for the result screen, which is given the maintenance bundle.
        findNavController().navigate(CompraBitcoinFragmentDirections.toEvrovexResultFragment(getEvrovexUnderMaintenanceBundle()))
    }
}
