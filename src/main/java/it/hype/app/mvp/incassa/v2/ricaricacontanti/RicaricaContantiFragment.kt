/*
 * Lets the user enter a cash top-up amount for the currently selected provider, checks it against
 * limits loaded by the presenter, and asks the presenter to create a slip. onStart subscribes the
 * view to the presenter and requests the limits, which arrive in onLoadInfoSuccess and are kept in
 * infoLimit for later checks and fee text. Each amount change disables the button, shows a loader
 * and pushes the limits and the amount into a subject; after 800 ms of quiet the subscriber sets
 * an error or the fee helper and re-enables the button. The slip callbacks then navigate to the
 * barcode screen or to an error screen, or show a toast.
 */
package it.hype.app.mvp.incassa.v2.ricaricacontanti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentViacashBinding
import it.hype.app.mvp.incassa.v2.SessionProviderSelected
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.keyboardVisibilityListener
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.vo.incassa.BarcodeBundle
import it.hype.core.model.vo.incassa.InfoIncassaBean
import it.hype.core.model.vo.incassa.ProviderType
import it.hype.core.model.vo.incassa.with2decimal
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class RicaricaContantiFragment : Fragment(R.layout.fragment_viacash), RicaricaContantiView, KoinScopeComponent, AndroidScopeComponent {

    // ************************************************************************
    // Scoping
    // ************************************************************************

    override val scope: Scope by fragmentScope()

    // ************************************************************************
    // Dependency injection
    // ************************************************************************

    private val presenter: RicaricaPresenter by inject { parametersOf(disposables) }
    /**
     * The provider is read from this object at every use rather than copied, so each handler sees
     * the selection current at that moment.
     */
    private val sessionProviderSelected: SessionProviderSelected by inject()

    // ************************************************************************
    // Instance fields
    // ************************************************************************

    private var binding: FragmentViacashBinding? = null
    /**
     * Stays null until onLoadInfoSuccess; amount changes sent while it is null are dropped by the
     * validator's filter.
     */
    private var infoLimit: InfoIncassaBean? = null
    /**
     * Handed to the presenter as an injection parameter; inject is lazy and the presenter is first
     * touched in onStart, so this field is already set by then. It is cleared in onDestroy, not
     * onDestroyView, so it lives across view recreations.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the subscriptions tied to the current view. Cleared in onDestroyView.
     */
    private val viewDisposables: CompositeDisposable = CompositeDisposable()

    // ************************************************************************
    // Button logic
    // ************************************************************************

    private fun disableButton(disable: Boolean) {
        // Does nothing once onDestroyView has nulled the binding.
        binding?.goAhead?.isEnabled = !disable
    }

    private fun FragmentViacashBinding.showButtonLoader(show: Boolean) = btnLoader.setVisible(show)

    // ************************************************************************
    // Loading
    // ************************************************************************

    override fun loading(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    // ************************************************************************
    // Fragment Lifecycle
    // ************************************************************************

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // The binding is kept only until onDestroyView, and every later access goes through a
        // null-safe call.
        val inflated = FragmentViacashBinding.inflate(inflater)
        binding = inflated
        return inflated.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and clearing the view subscriptions together stops a late debounced
        // value from touching a destroyed view.
        binding = null
        viewDisposables.clear()
    }

    /**
     * Stores the limits for the validator, and when a fee is present picks one of two fee strings
     * based on isViaCash, formatted to two decimals.
     */
    override fun onLoadInfoSuccess(infoLimit: InfoIncassaBean?) {
        this.infoLimit = infoLimit
        infoLimit?.fee?.also {
            binding?.ricImport?.helper = (
                getString(
                    if (sessionProviderSelected.provider.isViaCash()) R.string.fee_to_import_sottratta else R.string.fee_to_import_aggiunta,
                    it.with2decimal()
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The view must be subscribed before getInfoLimit so that the result can reach
        // onLoadInfoSuccess; limits are reloaded on every start.
        presenter.subscribe(this)
        presenter.getInfoLimit(sessionProviderSelected.provider)
        binding?.goAhead?.apply {
            // Moving focus to the button and hiding the keyboard keeps the amount field from
            // opening the keyboard when the screen starts.
            requestFocus()
            this@RicaricaContantiFragment.setSoftKeyboardVisibility(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with subscribe in onStart, so presenter callbacks arrive only while the fragment
        // is started.
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        appBar.title = getString(R.string.importo_ricarica)
        appBar.toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
            // SISAL is tracked as "SisalPay" and every other provider as "viacash".
            val provider = if (sessionProviderSelected.provider == ProviderType.SISAL) "SisalPay" else "viacash"
            HypeMixPanel.track("RECHARGE_HELP_PAGE", hashMapOf("merchant" to provider))
            val action = RicaricaContantiFragmentDirections.actionToInCassaInfoFragment()
            appBar.findNavController().navigate(action)
        }
        appBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding?.goToMap?.setOnClickListener {
            // A viaCash provider leads to the map; any other provider leads to the disclaimer
            // screen instead.
            binding?.mainPanel?.findNavController()?.navigate(
                if (sessionProviderSelected.provider.isViaCash()) RicaricaContantiFragmentDirections.actionToMapFragment()
                else RicaricaContantiFragmentDirections.toDisclaimerNoMap()
            )
        }
        binding?.goAhead?.also { btn ->
            btn.setOnClickListener {
                // A null amount is sent as zero.
                presenter.slipCreate(sessionProviderSelected.provider, binding?.ricImport?.amount ?: BigDecimal.ZERO)
                setSoftKeyboardVisibility(false)
            }
            btn.keyboardChangeButtonStyle(activity)
        }

        // Validates the typed amount against the provider limits once typing settles
        val processorValidator: PublishSubject<Pair<InfoIncassaBean?, String>> = PublishSubject.create()
        // The filter drops events with no limits or an empty amount. Debounce emits only the last
        // value after 800 ms without changes, so typing 1, 2, 0 quickly is checked once as "120".
        // Results are observed on the main thread because the subscriber updates views.
        val observableValidator = processorValidator
            .filter { it.first != null && it.second.isEmpty().not() }
            .debounce(800, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        viewDisposables.add(
            observableValidator.subscribe({
                    val (info, amount) = it

                    binding?.showButtonLoader(false)

                    // Either bound may be null, and its check is then skipped.
                    val minAmount = info?.minAmount.with2decimal()
                    val maxAmount = info?.maxAmount.with2decimal()
                    val current = BigDecimal(amount)

                    // Zero never raises an error. With a minimum of 10.00, typing 5 shows the
                    // underflow error and 600 against a maximum of 500.00 shows the overflow
                    // error; in both cases the button stays disabled from the change handler.
                    if (minAmount != null && current < minAmount && current.signum() != 0) {
                        binding?.ricImport?.error = getString(R.string.amount_underflow, minAmount)
                    } else if (maxAmount != null && current > maxAmount && current.signum() != 0) {
                        binding?.ricImport?.error = getString(R.string.amount_overflow, maxAmount)
                    } else {
                        infoLimit?.fee?.also {
                            binding?.ricImport?.helper = (
                                getString(
                                    if (sessionProviderSelected.provider.isViaCash()) R.string.fee_to_import_sottratta else R.string.fee_to_import_aggiunta,
                                    it.with2decimal()
                                )
                            )
                        }
                        // Only a non-zero amount within the limits enables the button, so 0 leaves
                        // it disabled while still showing the fee text.
                        if (current.signum() == 0) {
                            disableButton(true)
                        } else {
                            disableButton(false)
                        }
                    }
                },
                {
                    // Errors are only printed to the stack trace.
                    it.printStackTrace()
                }
            )
        )

        (activity as? AppCompatActivity)?.keyboardVisibilityListener {
            // When the keyboard is hidden, the amount field loses focus.
            if (!it) {
                binding?.ricImport?.clearFocus()
            }
        }

        // The loader is shown and the button disabled at once, before the debounce, so no slip can
        // be requested for an amount that has not yet been checked. The limits are paired with the
        // amount when the change happens.
        binding?.ricImport?.setOnAfterAmountChanged {
            binding?.showButtonLoader(true)
            disableButton(true)
            processorValidator.onNext(infoLimit to it.amount.toString())
        }
    }

    // ************************************************************************
    // Presenter callbacks
    // ************************************************************************

    override fun slipCreateFailed(t: Throwable) {
        // A GeneralException opens the error screen with its status and motivation and returns, so
        // no toast appears; any other throwable only shows the toast.
        if (t is GeneralException) {
            val generalError = t.generalError
            binding?.mainPanel?.findNavController()?.navigate(
                RicaricaContantiFragmentDirections.actionToErrorInCassaFragment(generalError.status, generalError.motivation)
            )
            return
        }
        showToast(R.string.barcode_generation_failed)
    }

    override fun slipCreateSuccessful(bundle: BarcodeBundle) {
        val isViaCash = sessionProviderSelected.provider.isViaCash()
        // The commission line uses a different string for viaCash and for other providers, both
        // with the fee formatted to two decimals.
        val lineaCommissioni = if (isViaCash) {
            getString(R.string.commission_to_import_viacash, infoLimit?.fee.with2decimal())
        } else {
            getString(R.string.commission_to_import_sisal, infoLimit?.fee.with2decimal())
        }
        // The barcode screen receives the bundle combined with the commission line through plus.
        binding?.mainPanel?.findNavController()?.navigate(
            RicaricaContantiFragmentDirections.actionToBarcodeFragment(
                bundle.plus(lineaCommissioni)
            )
        )
    }
}
