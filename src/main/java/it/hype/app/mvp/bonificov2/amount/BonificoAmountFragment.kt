/*
 * Collects the amount, causal, execution date, subsidized type and instant-transfer choice for a
 * bank transfer, writing each value into the shared SessionBonifico object as the user edits. The
 * fragment is the view for BonificoAmountPresenter, which is subscribed in onStart and
 * unsubscribed in onStop, and which calls back into methods such as showTipologia,
 * populateDateList and isInstantTransferAvailable. The ViewModel supplies LiveData for button
 * enablement, the spendable-limit error, the banner and instant availability. Amount edits pass
 * through a debounced subject into checkInstantTransfer. The proceed button runs goToPay, which
 * branches on SessionBonifico.type.
 */
package it.hype.app.mvp.bonificov2.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.BonificoAmountFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.bonificov2.setDefaultBonificoAppBar
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.keyboardVisibilityListener
import it.hype.app.util.plusAssign
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.bonifico.DateBean
import it.hype.core.model.vo.paymentresource.SubsidizedType
import java.math.BigDecimal
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject

/**
 * Implements OnCheckedChangeListener itself so it can be assigned as the instant row's
 * actionSwitch, and resolves the presenter through the Koin fragment scope declared below.
 */
class BonificoAmountFragment : Fragment(), BonificoAmountView, ViewBindingHolder<BonificoAmountFragmentBinding> by ViewBindingHolderImpl(),
    CompoundButton.OnCheckedChangeListener, KoinScopeComponent, AndroidScopeComponent {

    override val scope by fragmentScope()

    /**
     * Both sheets stay null until the presenter delivers data, so taps on their fields before that
     * do nothing.
     */
    private var bottomSheet: HypeBottomSheet? = null
    private var dateBottomSheet: HypeBottomSheet? = null

    private val viewModel: BonificoAmountViewModel by viewModels()
    private val presenter: BonificoAmountPresenter by inject()
    private val disposables by lazy { CompositeDisposable() }

    // region override

    override fun showTipologia(c: List<SubsidizedType>?) {
        // A null list leaves both the view and the session untouched.
        if (c != null) {
            // Preselects the first type; an empty list shows a null title.
            binding?.tipologia?.text?.text = c.getOrNull(0)?.title
            context?.let { ctx ->
                bottomSheet = HypeBottomSheet(ctx, c.map { type ->
                    BottomItem(
                        title = type.title,
                        right = RightView(HypeRow.Type.NONE)
                    ) { _ ->
                        binding?.tipologia?.text?.text = type.title
                        // Looks the type up by title, so duplicate titles always resolve to the
                        // first matching entry.
                        SessionBonifico.subsidizedType = c.firstOrNull { it.title == type.title }
                    }
                })
            }
            // Keeps the session in line with the preselected text; an empty list stores null.
            SessionBonifico.subsidizedType = c.getOrNull(0)
        }
    }

    override fun instantLoader(b: Boolean) {
        // The loader never shows for periodic transfers, whatever b is.
        binding?.switchLoader?.setVisible(b && !SessionBonifico.type.isPeriodico())
    }

    override fun instantTile(s: String?) {
        // A null title keeps the previous one.
        s?.let { binding?.bonificoIstantaneoRow?.title = it }
    }

    override fun toRiepilogo() {
        findNavController().navigate(
            BonificoAmountFragmentDirections.toRiepilogoOrdinariFragment()
        )
    }

    override fun toFruitore() {
        findNavController().navigate(
            BonificoAmountFragmentDirections.toFruitoreFragment()
        )
    }

    override fun showErrorResId(i: Int) {
        showToast(i)
    }

    override fun showLoading(showLoading: Boolean) {
        val activity = activity
        // Loading state is shown only when the host is MainActivity; otherwise the call is
        // ignored.
        if (activity is MainActivity)
            activity.showLoader(showLoading)
    }

    // endregion

    override fun showError(errorMsg: String?) {
        // A message leads to the result screen as KO, while a null message only shows the generic
        // network toast.
        if (errorMsg != null)
            findNavController().navigate(
                BonificoAmountFragmentDirections.toBonificoResultFragment(
                    ResultType.KO,
                    errorMsg
                )
            )
        else {
            showToast(R.string.errore_rete)
        }
    }

    override fun goToPay() {
        // Stores the switch state before branching; a missing binding counts as not instant.
        SessionBonifico.isInstant = binding?.bonificoIstantaneoRow?.isSwitchChecked() == true
        if (SessionBonifico.type.isOrdinario()) {

            // Null session fields are sent as an empty string or 0.0, for example amount "12.50"
            // becomes 12.5.
            presenter.checkOrdinario(
                SessionBonifico.iban ?: "",
                SessionBonifico.amount?.toDouble() ?: 0.0,
                SessionBonifico.causal ?: "",
                SessionBonifico.dateBean?.date ?: "",
                SessionBonifico.name ?: "",
                SessionBonifico.isInstant
            )
        } else {
            // Periodic transfers skip any presenter check and continue to the periodic selector.
            if (SessionBonifico.type.isPeriodico()) {
                findNavController().navigate(
                    BonificoAmountFragmentDirections.toPeriodicSelectorFragment()
                )
            } else {
                // Any type that is neither ordinario nor periodico takes the subsidized check.
                presenter.checkSubsidized(
                    SessionBonifico.amount?.toDouble() ?: 0.0,
                    SessionBonifico.dateBean?.date ?: "",
                    SessionBonifico.iban ?: "",
                    SessionBonifico.causal ?: ""
                )
            }
        }
    }

    override fun isInstantTransferAvailable(isAvailable: Boolean, message: String?) {
        // The switch is enabled only when the transfer is available. The subtitle is always
        // replaced, and a null message is passed through as is.
        binding?.bonificoIstantaneoRow?.setSwitchDisabled(!isAvailable)
        binding?.bonificoIstantaneoRow?.subtitle = message
    }

    override fun populateDateList(dateList: List<DateBean>) {
        // The sheet is built only while a context is attached, but the default selection below
        // runs either way.
        context?.let{ ctx ->

            dateBottomSheet = HypeBottomSheet(ctx, dateList.map { uiItem -> BottomItem(
                title = uiItem.prettyDate ?: "",
                right = RightView(HypeRow.Type.NONE)
            ){ _ ->
                SessionBonifico.dateBean = uiItem
                binding?.date?.date = uiItem.dateDate
                viewModel.checkEnableButton()
            }
            },
                getString(R.string.data_esecuzione)
            )

        }
        // Needs a non-empty list. The first date is shown and stored both as the selection and as
        // firstPossibleDate, which onCheckedChanged restores when instant is switched on.
        binding?.date?.date = dateList[0].dateDate
        SessionBonifico.dateBean = dateList[0]
        SessionBonifico.firstPossibleDate = dateList[0]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return initBinding(BonificoAmountFragmentBinding.inflate(inflater), this)
    }

    override fun onStart() {
        super.onStart()
        // Subscribes before issuing requests so that their callbacks have a view to reach.
        presenter.subscribe(this)
        presenter.getTipologie()
        // Periodic transfers hide the date and its divider and never request dates.
        binding?.date?.setVisible(!SessionBonifico.type.isPeriodico())
        binding?.dateDivider?.root?.setVisible(!SessionBonifico.type.isPeriodico())
        if (!SessionBonifico.type.isPeriodico()) presenter.getDate(SessionBonifico.iban)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard before the presenter is detached.
        setSoftKeyboardVisibility(false)
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Despite its name, this subject carries each amount string into the debounce chain below.
        val disposable = PublishSubject.create<String>()
        viewModel.getPhishingBanner()
        binding?.hypeappbar?.let {
            it.setDefaultBonificoAppBar {
                findNavController().navigate(R.id.modaleInformativaBonifici)
            }
        }

        // The CRM banner is bound only for ordinario transfers, and only when a bean and a context
        // exist.
        viewModel.bannerAlert.let {
                it.observe(viewLifecycleOwner) { crmBean ->
                    if (SessionBonifico.type.isOrdinario()) {
                        crmBean?.let {
                            binding?.bannerAlertBody?.let { it1 ->
                                context?.let { it2 ->
                                    it2.bindCrmGenericBanner(
                                        it1, crmBean
                                    )
                                }
                            }
                        }
                    }

                }}

        // Clear the amount focus when the keyboard gets hidden
        (activity as? AppCompatActivity)?.keyboardVisibilityListener() {
            // Losing focus on keyboard hide lets the amount field settle its value.
            if ( !it ) binding?.importo?.clearFocus()
        }

        // Load last inserted amount
        if (SessionBonifico.amount != null)
            // The stored amount is a string; a value BigDecimal cannot parse throws here.
            binding?.importo?.amount = BigDecimal(SessionBonifico.amount!!)

        // Each change updates the session, re-evaluates the button and feeds the debounce.
        binding?.importo?.setOnAfterAmountChanged {
            SessionBonifico.amount = it.amount.toString()
            viewModel.checkEnableButton()
            disposable.onNext(it.amount.toString())
        }

        // Debounce amount changes before checking the instant transfer availability
        val transferAvailabilitySubscriber = disposable
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())

        // Typing 1, 12, 120 within 300 ms emits only 120, and the same value arriving again after
        // a pause is dropped. An error is printed and ends the subscription.
        disposables += transferAvailabilitySubscriber.subscribe(
            { checkInstantTransfer() },
            { it.printStackTrace() }
        )

            // The sheet opens only after showTipologia has built it.
            binding?.tipologia?.tipologia?.setOnClickListener {
              bottomSheet?.showBottomSheetDialog()
            }

        binding?.btnProsegui?.keyboardChangeButtonStyle(activity)

        binding?.btnProsegui?.setOnClickListener {
            goToPay()
        }

            // The sheet opens only after populateDateList has built it.
            binding?.date?.setOnClickListener {
              dateBottomSheet?.showBottomSheetDialog()
            }

        if (SessionBonifico.causal != null)
            binding?.causale?.text = SessionBonifico.causal

            binding?.causale?.onAfterTextChanged {
            SessionBonifico.causal = it
            viewModel.checkEnableButton()
        }

        binding?.bonificoIstantaneoRow?.let {
            // Initial visibility: non-periodic, and either no local bank or one marked isOther.
            it.setVisible(!SessionBonifico.type.isPeriodico() && (SessionBonifico.localBic == null || SessionBonifico.localBic?.isOther == true))
        }

        viewModel.moneyTransferInstantAvailability.observe(viewLifecycleOwner) {
            // Visibility is recomputed when availability arrives, limited to ordinario transfers.
            binding?.bonificoIstantaneoRow?.setVisible(it && SessionBonifico.type.isOrdinario())
        }
        viewModel.enableButton.observe(viewLifecycleOwner) {
            binding?.btnProsegui?.setEnabled(it)
        }
        viewModel.spendableExeeded.observe(viewLifecycleOwner) {
            // An empty string clears the error once the amount fits the spendable balance.
            binding?.importo?.error = if (it) getString(R.string.disponibilita_non_suff) else ""
        }

        // With a known bank that is not isOther, the availability check is skipped and a text
        // naming the bank as always instant is shown.
        if (SessionBonifico.localBic == null || SessionBonifico.localBic?.isOther == true)
            viewModel.checkTransferInstantAvailability() else {
            binding?.bonificoIstantaneoTextDescription?.setVisible(true)
            binding?.bonificoIstantaneoTextDescription?.let {
                it.text = getString(R.string.money_transfer_always_instant,
                    SessionBonifico.localBic?.bankName)}
        }

        // Switch toggles arrive in onCheckedChanged.
        binding?.bonificoIstantaneoRow?.actionSwitch = this

        binding?.bonificoIstantaneoRow?.let{
            it.left(
                getHypeDrawable(R.drawable.icon_corto_circuito,
                    R.attr.spyroIcon,requireContext()),
                null,
                R.drawable.circle_spyro_alpha_20
            )
        }

        if (SessionBonifico.type.isAgevolato()) {
            binding?.tipologia?.tipologia?.setVisible(true)
            binding?.simpleDivider1?.root?.setVisible(true)
            binding?.bonificoIstantaneoRow?.setVisible(false)
        } else {
            // Other types show the row only for an isOther bank and start with the switch disabled
            // until isInstantTransferAvailable enables it.
            binding?.bonificoIstantaneoRow?.setVisible(SessionBonifico.localBic?.isOther == true)
            view.findViewById<View>(R.id.tipologia)?.setVisible(false)
            view.findViewById<View>(R.id.simple_divider_1)?.setVisible(false)
            binding?.bonificoIstantaneoRow?.let{
                it.setSwitchDisabled(true)
            }
        }

        // Load last inserted amount
        SessionBonifico.amount?.let {
            // Runs after the amount listener is attached, so the field may report this assignment
            // like a user edit.
            val amount = BigDecimal(it)
            binding?.importo?.amount = amount
        }

        // Also assigns null when no causal is stored.
        binding?.causale?.text = SessionBonifico.causal

        // Sets the initial button state from the restored session values.
        viewModel.checkEnableButton()
    }

    /**
     * Only no-bank or isOther cases are checked. Without an IBAN or with an invalid session
     * amount, the switch is disabled and the subtitle cleared instead of calling the presenter.
     */
    private fun checkInstantTransfer() {
        if (SessionBonifico.localBic == null || SessionBonifico.localBic?.isOther == true) {
            if (SessionBonifico.iban != null && viewModel.isSessionAmountValid()) presenter.checkInstantTransfer(SessionBonifico.iban, SessionBonifico.amount?.toDouble())
            else {
                binding?.bonificoIstantaneoRow?.setSwitchDisabled(true)
                binding?.bonificoIstantaneoRow?.subtitle = null
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Turning instant on shows today's date, restores firstPossibleDate and locks both the
        // amount and the date.
        if (isChecked) {
            binding?.date?.date = Calendar.getInstance().getTime()
            SessionBonifico.dateBean = SessionBonifico.firstPossibleDate
            binding?.importo?.setEnabled(false)
            binding?.date?.setEnabled(false)
            binding?.date?.disable(true)
        }
        else {
            binding?.importo?.setEnabled(true)
            binding?.date?.setEnabled(true)
            binding?.date?.disable(false)
            // Turning it off unlocks the fields and re-requests dates, and populateDateList then
            // resets the selection to the first date.
            presenter.getDate(SessionBonifico.iban)
        }
    }

}
