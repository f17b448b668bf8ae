/*
 * Confirms a bitcoin buy (a created bid) or sell (a created ask) that arrives through navigation
 * arguments, and shows its amounts, fees and the current rate. onCreateView decides which of the
 * two it is, onViewCreated fills the layout and wires the confirm button, and onStart subscribes
 * to the presenter and requests the current price. The presenter answers through the ConfermaView
 * callbacks, which track the outcome in Mixpanel and move to EvrovexResultFragment. Before each
 * navigation to the result screen, the callback registers that screen's button action with
 * EvrovexResultFragment.setAction.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.EvrovexConfermaCompraVendiBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.app.mvp.evrovex.EvrovexResultFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.BuyBitcoinOtpContract
import it.hype.app.mvp.evrovex.compravendibitcoin.VendiTuttoSessionForMixPanel
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.toEvrovexDash
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.CreatedAskWrapper
import it.hype.evrovex.CreatedBidWrapper
import it.hype.evrovex.CurrentPriceEvrovex
import it.hype.evrovex.EnumEvrovexError
import it.hype.evrovex.cambiaValutaSatoshiEuro
import it.hype.evrovex.satoshiBitcoinConverter
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Binding access goes through the delegated ViewBindingHolder, so every view touch uses binding?.
 * and does nothing once the binding is null.
 */
class ConfermaCompraVendiFragment : Fragment(), ConfermaView, KoinScopeComponent, AndroidScopeComponent,
    ViewBindingHolder<EvrovexConfermaCompraVendiBinding> by ViewBindingHolderImpl() {

    /**
     * Koin scope tied to this fragment's lifecycle; the presenter below is resolved from it.
     */
    override val scope: Scope by fragmentScope()

    private val args: ConfermaCompraVendiFragmentArgs by navArgs()
    private val presenter: ConfermaPresenterImpl by inject()
    /**
     * Only one of createdBid and ask is set, in onCreateView, and confirmType records which one.
     * Every later !! depends on that pairing.
     */
    private var createdBid: CreatedBidWrapper? = null
    private var ask: CreatedAskWrapper? = null
    private var confirmType: ConfirmType? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. On success the buy is sent again with the value the OTP
     * screen returned. Any other result goes to onBuyError with no throwable, which shows the
     * generic failure texts.
     */
    private val buyOtp = registerForActivityResult(BuyBitcoinOtpContract()) { result ->
        if (result.first)
            presenter.buy(createdBid!!, result.second)
        else
            onBuyError()
    }

    /**
     * Buy shows the bitcoin amount as the headline and the fiat amount minus fees as the subtitle.
     * For example, fiatAmount 100 with serviceFees 1.5 gives a subtitle of 98.5 and a commission
     * of 1.5. Sell shows the fiat amount as the headline and the satoshi amount as the subtitle,
     * and it also reveals the miner block.
     */
    private fun fillLayout() {
        val commissione: Double
        if (confirmType.isBuy()) {
            val satoshi = createdBid!!.satoshi
            val iva = createdBid!!.fiatAmount - createdBid!!.serviceFees
            commissione = createdBid!!.serviceFees
            // IMPORTO
            binding?.importo?.label = getString(R.string.acquisto_di)
            binding?.importo?.text = satoshiBitcoinConverter(satoshi, true)
            binding?.amountSubtile?.setText(
                getString(
                    R.string.per_un_valore,
                    iva.toEurFormat("")
                )
            )
            binding?.hyperiskdesc?.setVisible(true)
        } else {
            val satoshi = ask!!.satoshi
            val iva = ask!!.fiatAmount
            commissione = ask!!.serviceFees
            // IMPORTO
            binding?.importo?.label = getString(R.string.riceverai)
            binding?.importo?.text = iva.toEurFormat()
            binding?.amountSubtile?.setText(
                getString(
                    R.string.vendita_di,
                    satoshiBitcoinConverter(satoshi)
                )
            )
            binding?.minerBlock?.setVisible(true)
            binding?.hyperiskdesc?.setVisible(false)
        }

        binding?.commissione?.text = commissione.toEurFormat()
    }

    /**
     * A null type counts as not-buy, so every branch that uses it falls into the sell path.
     */
    private fun Enum<ConfirmType>?.isBuy() = this == ConfirmType.BUY

    /**
     * Disabling the confirm button while loading stops a second buy or sell from being sent before
     * the first one answers.
     */
    override fun buttonLoader(isLoading: Boolean) {
        binding?.conferma?.isEnabled = !isLoading
        binding?.buttonLoader?.let {
            if (isLoading)
                it.startAnimation()
            else
                it.stopAnimation()
            it.setVisible(isLoading)
        }
    }

    /**
     * Tracks the bid's euro, bitcoin and fee values, then routes the result screen's button back
     * to the dashboard.
     */
    override fun buySuccess() {
        val mp = hashMapOf<String, String>()
        mp["EURO"] = createdBid!!.fiatAmount.toEurFormat()
        mp["BITCOIN"] = "${satoshiBitcoinConverter(createdBid!!.satoshi)} ₿"
        mp["FEE"] = createdBid!!.serviceFees.toEurFormat()
        HypeMixPanel.track("BITCOIN_BUY_TYP", mp)

        EvrovexResultFragment.setAction { toEvrovexDash() }
        findNavController().navigate(
            ConfermaCompraVendiFragmentDirections.toEvrovexResultFragment(
                EvrovexResultBundle(
                    type = ResultType.OK,
                    titleText = getString(R.string.bitcoin_acquistati_correttamente),
                    bodyText = getString(R.string.bitcoin_disponibili_nel_wallet),
                    buttonText = getString(R.string.torna_al_portafoglio)
                )
            )
        )
    }

    override fun errorOnCurrentPrice(t: Throwable) = showToast(R.string.errore_rete, 0)

    /**
     * Assumes the host is MainActivity; under any other activity this cast throws
     * ClassCastException.
     */
    override fun loading(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    /**
     * Starts the OTP flow; its result comes back through buyOtp, which either repeats the buy or
     * reports an error.
     */
    override fun needOtp() {
        buyOtp.launch("")
    }

    override fun onBuyError(e: Throwable?) {
        HypeMixPanel.track("BITCOIN_BUY_OPSTYP")
        // Any error that is not a EvrovexException gets the generic KO texts. An unpaid bid is shown
        // as a warning rather than a failure.
        val (title, body, resultType) = when ((e as? EvrovexException)?.enumError) {
            EnumEvrovexError.TRADE_EXPIRED -> Triple(
                getString(R.string.bid_expired),
                getString(R.string.bid_expired_body),
                ResultType.KO
            )
            EnumEvrovexError.BID_NOT_YET_PAID -> Triple(
                getString(R.string.acquisto_in_corso),
                getString(R.string.bid_not_yet_paid),
                ResultType.WARNING
            )
            else -> Triple(
                getString(R.string.bitcoin_non_acquistati),
                getString(R.string.bitcoin_non_acquistati_body),
                ResultType.KO
            )
        }

        // Every buy outcome, including the warning case, leads back to the dashboard.
        EvrovexResultFragment.setAction { toEvrovexDash() }
        findNavController().navigate(
            ConfermaCompraVendiFragmentDirections.toEvrovexResultFragment(
                EvrovexResultBundle(
                    type = resultType,
                    titleText = title,
                    bodyText = body,
                    buttonText = getString(R.string.back_to_home)
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(
            EvrovexConfermaCompraVendiBinding.inflate(inflater),
            this
        ) {
            // A non-null bid in the arguments means a buy; otherwise the screen is treated as a
            // sell of the ask argument.
            confirmType = if (args.createdBid != null) {
                createdBid = args.createdBid
                ConfirmType.BUY
            } else {
                ask = args.createdAsk
                ConfirmType.SELL
            }
        }
    }

    /**
     * Every sell failure uses the same title; only the body changes with the error. Both dust
     * errors share one body.
     */
    override fun onSellError(t: Throwable) {
        HypeMixPanel.track(
            "BITCOIN_SELL_OPSTYP",
            VendiTuttoSessionForMixPanel.getSellModalitaMixPanel()
        )
        val (title, body) = when ((t as? EvrovexException)?.enumError) {
            EnumEvrovexError.TRADE_EXPIRED -> getString(R.string.bid_expired) to getString(R.string.bid_expired_body)
            EnumEvrovexError.NOT_ENOUGH_BTC_AMOUNT -> getString(R.string.sell_bitcoin_denied) to getString(
                R.string.not_enough_btc
            )
            EnumEvrovexError.DUST_TRANSACTION, EnumEvrovexError.DUST_ASK -> getString(R.string.sell_bitcoin_denied) to getString(
                R.string.dust_transaction
            )
            else -> getString(R.string.sell_bitcoin_denied) to getString(R.string.bitcoin_non_acquistati_body)
        }

        // Retrying returns to vendiBitcoinFragment. It pops the back stack down to the existing
        // instance without removing it, and single-top stops a second copy from being pushed.
        EvrovexResultFragment.setAction {
            findNavController().navigate(
                R.id.vendiBitcoinFragment,
                bundleOf(),
                NavOptions.Builder()
                    .setPopUpTo(R.id.vendiBitcoinFragment, false)
                    .setLaunchSingleTop(true)
                    .build()
            )
        }
        findNavController().navigate(
            ConfermaCompraVendiFragmentDirections.toEvrovexResultFragment(
                EvrovexResultBundle(
                    type = ResultType.KO,
                    titleText = title,
                    bodyText = body,
                    buttonText = getString(R.string.retry_sell)
                )
            )
        )
    }

    /**
     * The view is subscribed before the price is requested, so the showCurrentPrice or error
     * callback has a view to reach.
     */
    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        presenter.getChange()
    }

    /**
     * Unsubscribing here stops presenter callbacks from arriving while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BAR LISTENER
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // BUTTON LISTENER
        binding?.conferma?.apply {
            // The button's label and its click action both branch on the same confirmType, so buy
            // and sell cannot be mixed on one screen.
            setText(if (confirmType.isBuy()) R.string.compra else R.string.vendi)
            setOnClickListener {
                if (confirmType.isBuy()) {
                    HypeMixPanel.track("BITCOIN_BUY")
                    presenter.buy(createdBid!!)
                } else {
                    HypeMixPanel.track(
                        "BITCOIN_SELL",
                        VendiTuttoSessionForMixPanel.getSellModalitaMixPanel()
                    )
                    presenter.sell(ask!!)
                }
            }
        }
        // Runs after the listeners are set, once the binding from onCreateView exists, so the
        // amounts are shown before any price arrives.
        fillLayout()
    }

    /**
     * The sell-mode properties are merged with +, and on a duplicate key the right-hand map's
     * value replaces the left one.
     */
    override fun sellSuccess() {
        HypeMixPanel.track(
            "BITCOIN_SELL_TYP",
            mapOf(
                "EURO" to ask!!.fiatAmount.toEurFormat(),
                "BITCOIN" to "${satoshiBitcoinConverter(ask!!.satoshi)} ₿",
                "FEE" to ask!!.serviceFees.toEurFormat()
            ) + VendiTuttoSessionForMixPanel.getSellModalitaMixPanel()
        )
        EvrovexResultFragment.setAction { toEvrovexDash() }
        findNavController().navigate(
            ConfermaCompraVendiFragmentDirections.toEvrovexResultFragment(
                EvrovexResultBundle(
                    type = ResultType.OK,
                    titleText = getString(R.string.bitcoin_venduti_correttamente),
                    bodyText = getString(R.string.importo_vendita_bitcoin_tra_5_minuti),
                    buttonText = getString(R.string.torna_al_portafoglio)
                )
            )
        )
    }

    /**
     * The miner fee is converted to euro with the sell price. On a buy, ask is null, so the fee
     * text shows 0 satoshi. The buy total is the bid's fiat amount. The sell total adds
     * fiatAmount, serviceFees and the miner cost: for example, 50 + 0.5 + 0.2 gives 50.7. The rate
     * shown is buyPrice for a buy and sellPrice for a sell.
     */
    override fun showCurrentPrice(price: CurrentPriceEvrovex) {
        val costoMiner = cambiaValutaSatoshiEuro(ask?.minerFee, price.sellPrice)
        binding?.costoMiner?.text = (
            getString(
                R.string.amount_bitcoin_and_euro_template,
                satoshiBitcoinConverter(ask?.minerFee ?: 0L),
                costoMiner.toEurFormat("")
            )
        )

        val total = if (confirmType.isBuy()) createdBid!!.fiatAmount
        else ask!!.fiatAmount + ask!!.serviceFees + costoMiner

        binding?.totale?.text = total.toEurFormat()
        binding?.change?.text = (
            (
                if (confirmType.isBuy()) price.buyPrice
                else price.sellPrice
            ).toEurFormat()
        )
    }

    /**
     * Opens the result screen with the shared maintenance bundle and does not set a new button
     * action.
     */
    override fun underMaintenence() {
        findNavController().navigate(
            ConfermaCompraVendiFragmentDirections.toEvrovexResultFragment(
                bundle = getEvrovexUnderMaintenanceBundle()
            )
        )
    }

    /**
     * Set once in onCreateView from which argument is present and never changed afterwards.
     */
    enum class ConfirmType {
        SELL,
        BUY
    }
}
