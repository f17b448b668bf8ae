/*
 * Runs the confirmation screen for sending or consolidating bitcoin: it fills the screen from
 * presenter callbacks and sends every outcome to the result screen. onStart subscribes the
 * presenter, then either sends at once with a stored deep-link code (clearing it) or loads the
 * summary through getAll, and always asks for the sender image; onStop unsubscribes.
 * SendSharedPrefs supplies the send type, the destination address and the analytics properties,
 * which are read when the view is built, on click and on success. One Picasso instance is built on
 * first use, reused, and shut down in onDestroy.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.confirm

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.components.bitcoinAmountSpanned
import it.hype.app.databinding.EvrovexConfermaInviaBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.app.mvp.evrovex.EvrovexResultFragment
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.mvp.evrovex.inviabitcoin.SendSharedPrefs
import it.hype.app.mvp.evrovex.toEvrovexDash
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.ResultType
import it.hype.app.util.TextDrawable
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getTextDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.EnumEvrovexError
import it.hype.core.model.vo.evrovex.EvrovexConfirmSendBundle
import it.hype.core.model.vo.evrovex.SendType
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ConfirmSendBitcoinFragment :
    Fragment(),
    ConfirmSendView,
    ViewBindingHolder<EvrovexConfermaInviaBinding> by ViewBindingHolderImpl(),
    KoinScopeComponent, AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment; the injected presenter is resolved from it on first use.
     */
    override val scope: Scope by fragmentScope()
    private val presenter: ConfirmPresenter by inject()
    /**
     * Shared with the host activity, so bigLoader drives the activity-wide loader rather than one
     * inside this layout.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Copied from SendSharedPrefs in onViewCreated, before the receiver views read it a few lines
     * later.
     */
    private lateinit var address: String
    /**
     * Set only by showValue. On the deep-link path getAll is skipped, so this can still be unset
     * when sendSuccess runs.
     */
    private lateinit var sendingBitcoin: String
    /**
     * Stays null until showValue runs; analytics then sends an empty string instead.
     */
    private var totalFee: String? = null
    /**
     * Kept so buttonLoader can disable the send button; null until onViewCreated has run.
     */
    private var actionButton: HypeButton? = null
    private var picasso: Picasso? = null

    /**
     * Builds a size-100 text drawable from the given name on a light stone background. It serves
     * as the sender's placeholder and error image and as the receiver's icon, built from the
     * address.
     */
    private fun getProfilePlaceHolderImage(
        context: Context,
        name: String
    ): TextDrawable = getTextDrawable(
        context,
        name,
        100,
        backgroundColor = ContextCompat.getColor(requireContext(), R.color.stone_lightest)
    )

    override fun bigLoader(isActive: Boolean) {
        mainViewModel.showLoader(isActive)
    }

    /**
     * Disables the send button and shows the animated loader while active, then reverses both, so
     * a second tap cannot start another send.
     */
    override fun buttonLoader(isActive: Boolean) {
        actionButton?.isEnabled = !isActive

        binding?.buttonLoader?.let {
            if (isActive) {
                it.startAnimation()
            } else {
                it.stopAnimation()
            }
            it.setVisible(isActive)
        }
    }

    /**
     * A maintenance error opens the maintenance result screen, and the network toast is still
     * shown afterwards in every case.
     */
    override fun getAllError(t: Throwable) {
        if (t.isEvrovexUnderMaintenanceException()) {
            findNavController().navigate(ConfirmSendBitcoinFragmentDirections.toEvrovexResultFragment(getEvrovexUnderMaintenanceBundle()))
        }
        showToast(R.string.errore_rete, Toast.LENGTH_SHORT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(EvrovexConfermaInviaBinding.inflate(inflater), this)

    override fun onError(t: Throwable) {
        // Tracked before the error branch, so every failed send is recorded, including maintenance
        // failures.
        HypeMixPanel.track("BITCOIN_SEND_OPSTYP", SendSharedPrefs.sendModalitaMixPanel)
        if (t.isEvrovexUnderMaintenanceException()) {
            findNavController().navigate(ConfirmSendBitcoinFragmentDirections.toEvrovexResultFragment(getEvrovexUnderMaintenanceBundle()))
        } else {
            // Only the listed EvrovexException codes get a specific message; any other code or
            // exception type falls back to the generic connection message.
            val stringCode = (t as? EvrovexException)?.let {
                // For example, NOT_ENOUGH_BTC_AMOUNT shows not_enough_btc_send, while a plain
                // IOException, or an EvrovexException with an unlisted code, shows
                // verifica_conn_riprova.
                when (it.enumError) {
                    EnumEvrovexError.NOT_ENOUGH_BTC_AMOUNT -> R.string.not_enough_btc_send
                    EnumEvrovexError.DUST_TRANSACTION, EnumEvrovexError.DUST_ASK -> R.string.dust_transaction
                    EnumEvrovexError.NO_SUCH_WITHDRAWAL_FEES_INFO -> R.string.miner_fee_invalid
                    else -> null
                }
            } ?: R.string.verifica_conn_riprova
            val string = getString(stringCode)
            // The action is registered before navigating so the result screen's button finds it;
            // here it only steps back to this screen.
            EvrovexResultFragment.setAction {
                findNavController().navigateUp()
            }
            findNavController().navigate(ConfirmSendBitcoinFragmentDirections.toEvrovexResultFragment(EvrovexResultBundle(ResultType.KO, getString(R.string.invio_non_effettuato), string, getString(R.string.torna_alla_home))))
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)

        val deepLink = DeepLinksSharedPrefs.getCode()
        // The code is cleared once used, so a later onStart, such as on return from background,
        // does not send it again and loads the summary instead.
        if (deepLink.isNotEmpty()) {
            presenter.send(deepLink)
            DeepLinksSharedPrefs.clear()
        } else {
            presenter.getAll()
        }

        // Asked for on both paths, so the sender header is filled even when a deep-link send skips
        // getAll.
        presenter.getMyImage()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onDestroy() {
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun showValue(value: EvrovexConfirmSendBundle) {
        binding?.bitcoin?.text = value.sendingBitcoin.bitcoinAmountSpanned(requireContext(), symChar = "₿")
        binding?.total?.text = value.totalBtcCost
        binding?.valueOf?.text = getString(R.string.per_un_valore, value.counterValue.eur)
        binding?.minerCost?.text = getString(R.string.amount_bitcoin_and_euro_template, value.totalMinerFee, value.totalMinerFiatFee)

        totalFee = value.totalMinerFee
        sendingBitcoin = value.sendingBitcoin
    }

    /**
     * The pair holds the display name first and the image URI second. While loading, and on
     * failure, the name-based placeholder is shown in a circular crop.
     */
    override fun showImage(nameUri: Pair<String, String>) {
        val (name, uri) = nameUri

        context?.also { ctx ->
            (picasso ?: Picasso.Builder(ctx)
                .downloader(HypePicassoDownloader())
                .build()
                .also { picasso = it })
                .load(Uri.parse(uri))
                .transform(ImageUtil.CircleTransformation())
                .error(getProfilePlaceHolderImage(ctx, name))
                .placeholder(getProfilePlaceHolderImage(ctx, name))
                .into(binding?.sender)
        }
        binding?.textSender?.text = name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.let {
            it.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        with(SendSharedPrefs) {
            // Consolidation hides the send container and swaps the heading, because there is no
            // separate recipient to show.
            binding?.containerSend?.setVisible(sendType != SendType.CONSOLIDA)
            binding?.invioDi?.text = if (sendType != SendType.CONSOLIDA) {
                getString(R.string.invierai)
            } else {
                getString(R.string.consolidamento_di)
            }

            // Qualified with the fragment, because inside with(SendSharedPrefs) a bare address
            // would mean the prefs' own property.
            this@ConfirmSendBitcoinFragment.address = address
        }

        actionButton = binding?.send?.also {
            it.setOnClickListener {
                // Manual taps call send() with no code; only onStart passes a deep-link code.
                HypeMixPanel.track(
                    "BITCOIN_SEND",
                    SendSharedPrefs.sendModalitaMixPanel
                )
                presenter.send()
            }
        }

        binding?.freccia?.setImageDrawable(getHypeDrawable(R.drawable.icon_right_arrow, R.color.cloudy_blue))
        // The full address goes here, while the receiver label below gets the shortened form: a
        // 34-character address becomes its first 8 characters plus "...", and one of 8 or fewer
        // characters stays as it is.
        binding?.change?.text = address
        context?.let { ctx ->
            binding?.receiver?.setImageDrawable(getProfilePlaceHolderImage(ctx, address))
        }
        // Addresses longer than 8 characters are shortened with an ellipsis
        binding?.textReceiver?.text = address.takeIf { it.length > 8 }?.let { "${"$it".substring(0..7)}..." } ?: address
    }

    override fun openEmail() {
        findNavController().navigate(ConfirmSendBitcoinFragmentDirections.toCheckEmail())
    }

    /**
     * Title and message depend on whether this was a consolidation; the result button then leads
     * to the dashboard through toEvrovexDash instead of back here.
     */
    override fun sendSuccess() {
        sendSuccessMixPanelTracker()
        EvrovexResultFragment.setAction { toEvrovexDash() }
        findNavController().navigate(
            ConfirmSendBitcoinFragmentDirections.toEvrovexResultFragment(
                EvrovexResultBundle(
                    ResultType.OK,
                    when (SendSharedPrefs.sendType) {
                        SendType.CONSOLIDA -> getString(R.string.consolidamento_richiesto)
                        else -> getString(R.string.bitcoin_inviati)
                    },
                    when (SendSharedPrefs.sendType) {
                        SendType.CONSOLIDA -> getString(R.string.bitcoin_consolidati)
                        else -> getString(R.string.bitcoin_inviati_indirizzo)
                    },
                    getString(R.string.torna_alla_home)
                )
            )
        )
    }

    /**
     * Amount and fee come from the last showValue, or empty strings if it never ran, and are
     * joined with the send-mode properties. A consolidation tracks its own event with no
     * properties.
     */
    private fun sendSuccessMixPanelTracker() {
        val props = mapOf(
            "BITCOIN" to (if (::sendingBitcoin.isInitialized) "$sendingBitcoin ₿" else ""),
            "FEE" to (totalFee ?: "")
        )
        val modalita = SendSharedPrefs.sendModalitaMixPanel
        val propMixpanel = props + modalita
        if (SendSharedPrefs.isConsolida()) HypeMixPanel.track("BITCOIN_CONSOLIDA_PORTAFOGLIO_TYP")
        else HypeMixPanel.track("BITCOIN_SEND_TYP", propMixpanel)
    }
}
