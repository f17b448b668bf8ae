/*
 * Shows the trading settings screen: buy and sell limits, minimum amounts, a Bitcoin address with
 * its QR image, and legal links. In onStart the fragment subscribes to the injected presenter and
 * asks it for all data. The presenter answers through showSettings, showBitCoinAddress,
 * showTermsUrl, showError and loading. Three adapters are attached in onViewCreated and filled
 * when settings arrive, while the legal URLs are kept in fields that the click listeners read at
 * tap time.
 */
package it.hype.app.mvp.evrovex.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.adapters.genericadapter.Injector
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.EvrovexLimitiMinimiRowBinding
import it.hype.app.databinding.EvrovexLimitiRowBinding
import it.hype.app.databinding.FragmentEvrovexSettingsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.setCollapsingToolbar
import it.hype.app.util.share
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.evrovex.EvrovexLimitByType
import it.hype.evrovex.WrappedLegalAcceptances
import it.hype.core.model.vo.evrovex.EvrovexLimitInfo
import it.hype.core.model.vo.evrovex.EvrovexSettingsInfo
import it.hype.core.model.vo.evrovex.MinimumLimit
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class EvrovexSettingsFragment : Fragment(), ViewEvrovexSettings, ViewBindingHolder<FragmentEvrovexSettingsBinding> by ViewBindingHolderImpl(), KoinScopeComponent, AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment's lifecycle; the presenter below is resolved lazily from
     * it on first use.
     */
    override val scope: Scope by fragmentScope()

    private val presenter: PresenterEvrovexSettings by inject()

    private var privacyUrl = ""
    private var tacUrl = ""

    /**
     * Holds the buy limits (daily, then annual) as set by showSettings; rows are bound by limit.
     */
    private val mAdapter = GenericHypeAdapter.createGenericAdapter().register(R.layout.evrovex_limiti_row, EvrovexLimitInfo::class.java) { d, injector -> limit(injector, d as EvrovexLimitInfo) }

    /**
     * Same row layout and binder as mAdapter, but holds the sell limits.
     */
    private val mAdapter2 = GenericHypeAdapter.createGenericAdapter().register(R.layout.evrovex_limiti_row, EvrovexLimitInfo::class.java) { d, injector -> limit(injector, d as EvrovexLimitInfo) }

    /**
     * Registers two row kinds on one layout, chosen by the Buy or Sell subclass; each sets its own
     * title and the limit formatted as euros.
     */
    private val mAdapterMin: GenericHypeAdapter<MinimumLimit> by lazy {
        GenericHypeAdapter.create<MinimumLimit>()
            .register(R.layout.evrovex_limiti_minimi_row, MinimumLimit.Buy::class.java) { d, injector ->
                d as MinimumLimit
                val binding = EvrovexLimitiMinimiRowBinding.bind(injector.holder.itemView)
                binding.row.title = getString(R.string.limiti_minimi_acquisto)
                binding.row.right(HypeRow.Type.AMOUNT, amount = d.limit.toEurFormat())
            }
            .register(R.layout.evrovex_limiti_minimi_row, MinimumLimit.Sell::class.java) { d, injector ->
                d as MinimumLimit
                val binding = EvrovexLimitiMinimiRowBinding.bind(injector.holder.itemView)
                binding.row.title = getString(R.string.limiti_minimi_vendita)
                binding.row.right(HypeRow.Type.AMOUNT, amount = d.limit.toEurFormat())
            }
    }

    /**
     * Picks the text by limit type: Daily uses the daily string, and any other type uses the
     * annual one. Both values are truncated to Int, so 150.75 available of 1000 total shows 150
     * and 1000.
     */
    private fun limit(injector: Injector, info: EvrovexLimitInfo) {
        val binding = EvrovexLimitiRowBinding.bind(injector.holder.itemView)
        when (val i = info.available) {
            is EvrovexLimitByType.Daily -> binding.description.text = getString(R.string.daily_limit, i.limit.toInt(), info.total.limit.toInt())
            else -> binding.description.text = getString(R.string.annual_limit, i.limit.toInt(), info.total.limit.toInt())
        }
        // The bar runs 0 to 100, so a consumed ratio of 0.42 gives progress 42; when the ratio is
        // null the progress is left unchanged.
        with(binding.progressBar) {
            max = 100
            info.getConsumedRatio()?.let {
                progress = (it * 100).toInt()
            }
        }
    }


    /**
     * Requires the host activity to be MainActivity, otherwise the cast throws.
     */
    override fun loading(loading: Boolean) {
        (activity as MainActivity).showLoader(loading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEvrovexSettingsBinding.inflate(inflater)
        // initBinding keeps the binding in the delegated holder so the nullable binding property
        // used below refers to this view.
        return initBinding(binding, this)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing before getAll gives the presenter a view to call back into.
        presenter.subscribe(this)
        presenter.getAll()
    }

    override fun onStop() {
        super.onStop()
        // Unsubscribing here means data is requested again on every onStart.
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCollapsingToolbar(R.string.settings) { findNavController().navigateUp() }

        binding?.limitList1?.adapter = mAdapter
        binding?.limitList2?.adapter = mAdapter2
        binding?.limitList3?.adapter = mAdapterMin

        // Shares the address currently displayed in change, which showBitCoinAddress fills, after
        // a fixed label line.
        binding?.share?.setOnClickListener {
            activity?.share(
                title = resources.getString(R.string.share_using),
                subject = getString(R.string.mio_indirizzo_bitcoin),
                text = getString(R.string.questo_indirizzo_bitcoin) + "\n" + binding!!.change.text
            )
        }

        binding?.addressSection?.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the same displayed address text to the clipboard under the label "Bitcoin
            // address".
            val clip = ClipData.newPlainText("Bitcoin address", binding!!.change.text)
            clipboard.setPrimaryClip(clip)
            showToast(R.string.address_copied)
        }

        binding?.recoveryCode?.setOnClickListener {
            findNavController().navigate(EvrovexSettingsFragmentDirections.toRecoveryCodeFragment())
        }

        binding?.tac?.setOnClickListener {
            // Passes the title resource and the value tacUrl holds when tapped.
            findNavController().navigate(EvrovexSettingsFragmentDirections.toWebViewPopup(R.string.tec, tacUrl))
        }

        binding?.privacy?.setOnClickListener {
            findNavController().navigate(EvrovexSettingsFragmentDirections.toWebViewPopup(R.string.norme_privacy_link2, privacyUrl))
        }
    }

    /**
     * The pair holds the address text first and its QR bitmap second.
     */
    override fun showBitCoinAddress(address: Pair<String, Bitmap>) {
        binding?.qr?.setImageBitmap(address.second)
        binding?.change?.text = address.first
    }

    override fun showError(t: Throwable) {
        // Under maintenance the user is sent to the result screen with the maintenance bundle; any
        // other error only shows a network toast.
        if (t.isEvrovexUnderMaintenanceException())
            findNavController().navigate(EvrovexSettingsFragmentDirections.toEvrovexResultFragment(getEvrovexUnderMaintenanceBundle()))
        else
            showToast(R.string.errore_rete)
    }

    override fun showSettings(settings: EvrovexSettingsInfo) {
        mAdapter.updateData(listOf(settings.dailyBuyEvrovexLimit, settings.annualBuyEvrovexLimit))
        mAdapter2.updateData(listOf(settings.dailySellEvrovexLimit, settings.annualSellEvrovexLimit))
        // The list is sell then buy, so the sell minimum appears first.
        mAdapterMin.updateData(listOf(settings.minimumSellLimit, settings.minimumBuyLimit))
    }

    /**
     * Stores the URLs for the terms and privacy click listeners in onViewCreated.
     */
    override fun showTermsUrl(settings: WrappedLegalAcceptances) {
        privacyUrl = settings.privacyPolicyUrl
        tacUrl = settings.termsAndConditionsUrl
    }
}
