/*
 * Runs the credit boost simulator screen: the user picks an amount in a horizontal radio group,
 * picks a month count in a horizontal list, and sees the resulting instalment, total and TAN/TAEG.
 * The fragment only renders and forwards input to SimulationPresenter, which calls back the
 * SimulationView methods here to fill the lists, update the summary panel and move to the confirm,
 * alert, result or error screens. listMonth, prettyMonthLoanSituation, amountList and bundleArgs
 * hold the state these callbacks share. onViewCreated subscribes the presenter before asking it to
 * lay out the screen, and onDestroy unsubscribes it.
 */
package it.hype.app.mvp.creditboost.v2.simulator

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup
import it.hype.app.databinding.SimulationIcFragment2Binding
import it.hype.app.fragments.BaseFragment
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.creditboost.v2.info.InfoCreditBoostFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.core.model.vo.creditboost.instantcredit.PrettyMonthLoanSituation
import it.hype.core.model.vo.creditboost.instantcredit.PrettyRequestFinResponse
import it.hype.core.model.vo.creditboost.instantcredit.SelectableSimpleMonth
import java.math.BigDecimal
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SimulationCreditBoostFragment : BaseFragment(),
    SimulationView,
    KoinScopeComponent, AndroidScopeComponent,
    ViewBindingHolder<SimulationIcFragment2Binding> by ViewBindingHolderImpl()
{

    companion object
    {
        private val TAG = SimulationCreditBoostFragment::class.java.name
        private const val LOAN_SITUATION = "LOAN_SITUATION"
        // Request code checked in onActivityResult; only a result with this code and RESULT_OK
        // restarts the financing request.
        private const val CONFRM_AC = 37293
        // Builds the argument Bundle: newCB is always stored, while origin, id and the amount are
        // written only when non-null. The amount goes in as BigDecimal.toString(), so
        // BigDecimal("1500.00") is stored as "1500.00" and readers must parse the string back.
        fun getSimulationFragmentArgument
        (
            initColumnAmount: BigDecimal? = null,
            origin: String? = null,
            id: String? = null,
            newCB: Boolean
        ): Bundle
        {
            return Bundle().also {
                it.putBoolean("newCB_k", newCB)
                origin?.let { x -> it.putString("origin_k", x) }
                id?.let { x -> it.putString("id_k", x) }
                initColumnAmount?.let { x -> it.putString("init_amount_k", x.toString()) }
            }
        }
    }

    /**
     * Koin scope bound to this fragment's lifecycle, required by AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()

    override
    fun onCreateView
    (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        val binding = SimulationIcFragment2Binding.inflate(inflater)
        return initBinding(binding, this)
    }

    override
    fun setupViews
    (
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    )
    {
        // The presenter gets the arguments and saved state only when the fragment was created with
        // arguments.
        arguments?.let { presenter.setInstanceState(it, savedInstanceState) }
        // Restores the last loan situation under LOAN_SITUATION; it stays null when there is no
        // saved state.
        prettyMonthLoanSituation = savedInstanceState?.getParcelable(LOAN_SITUATION)
    }

    override fun getBaseTAG() = TAG

    /**
     * Resolved lazily by Koin on first access, so the first callback that touches presenter
     * creates it.
     */
    internal val presenter: SimulationPresenter by inject()

    private var listMonth: List<SelectableSimpleMonth> = listOf()

    private val args: SimulationCreditBoostFragmentArgs by navArgs()
    private var bundleArgs: Bundle? = null

    @Deprecated("Deprecated in Java")
    override
    fun onActivityResult
    (
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )
    {
        super.onActivityResult(requestCode, resultCode, data)
        // The view is subscribed again before requestFin so the presenter has a view to report the
        // outcome to.
        if ((requestCode == CONFRM_AC) && (resultCode == Activity.RESULT_OK))
        {
            presenter.subscribe(this)
            presenter.requestFin()
        }
    }

    override
    fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
    }

    override
    fun onDestroy()
    {
        super.onDestroy()
        // After this the presenter has no view to call back into.
        presenter.unsubscribe()
    }

    private var prettyMonthLoanSituation: PrettyMonthLoanSituation? = null

    private
    fun getTextColor
    (
        month: SelectableSimpleMonth
    ): Int
    {
        // Order matters: a month with selectable=false and selected=true still gets stone_light,
        // because non-selectability is checked first.
        return when
        {
            !month.selectable -> R.color.stone_light
            month.selected -> R.color.white
            else -> R.color.spyro_blue
        }
    }

    private
    fun updateSelection
    (
        selMonth: SelectableSimpleMonth
    )
    {
        // Only selectable months get their flag reset, so exactly the one equal to selMonth
        // becomes selected; non-selectable months keep their previous flag.
        listMonth.filter { it.selectable }.forEach {
            it.selected = (it == selMonth)
        }
        mAdapter.updateData(listMonth as List<Any>)
    }

    private
    /**
     * Binds each SelectableSimpleMonth to a month_row view: width, labels, colours, rounded
     * background, enabled/selected state and the click that triggers a recalculation.
     */
    val mAdapter = GenericHypeAdapter.createGenericAdapter()
        .register(
            R.layout.month_row,
            SelectableSimpleMonth::class.java
        )
        { d, inj ->
            val month = d as SelectableSimpleMonth
            inj.holder.itemView.layoutParams = inj.holder.itemView.layoutParams
                .also {
                    // Each row takes a third of the screen width after subtracting 48.toDp(); if
                    // that gives 144 on a 1080 px wide screen, each row is (1080 - 144) / 3 = 312
                    // px, so three rows fill the visible width.
                    it.width = (windowSize.x - 48.toDp().toInt()) / 3
                }
            inj.text(R.id.month_number, month.monthsNumber.toString())

            // Colours are applied only while the fragment has a context; a detached fragment keeps
            // the row's previous colours.
            context?.let {
                inj.textColor(
                    R.id.month_number,
                    ContextCompat.getColor(it, getTextColor(month))
                )
                inj.textColor(
                    R.id.month_string,
                    ContextCompat.getColor(it, getTextColor(month))
                )
            }
            // The first row gets the start background and the last row the end background; with a
            // single month isFirst wins, so it gets the start shape.
            inj.background(
                R.id.item, when
                {
                    inj.isFirst() -> R.drawable.background_cb_month_start
                    inj.isLast(listMonth.size) -> R.drawable.background_cb_month_end
                    else -> R.drawable.background_cb_month
                }
            )
            inj.enable(R.id.item, month.selectable)
            inj.selected(R.id.item, month.selected)
            // A click does not change the selection here; the presenter recalculates and the
            // selection is updated when it calls showPrettyMonthLoanSituation.
            inj.clicked(R.id.item) {
                presenter.recalculateLoan(month)
            }
        }

    private
    /**
     * Recomputed on every access; without an activity the point stays (0, 0).
     */
    val windowSize: Point
        get() = Point()
            .also {
                activity?.windowManager?.defaultDisplay?.getSize(it)
            }

    override
    /**
     * The cast requires the host activity to be MainActivity and throws otherwise.
     */
    fun showLoader
    (
        shouldShow: Boolean
    )
    {
        (activity as MainActivity).showLoader(shouldShow)
    }

    override
    fun showMonthList
    (
        newListMonth: List<SelectableSimpleMonth>
    )
    {
        // Replaces the months, redraws them and computes the loan for the first entry; an empty
        // list makes listMonth[0] throw.
        listMonth = newListMonth
        mAdapter.updateData(listMonth as List<Any>)
        presenter.recalculateLoan(listMonth[0])
    }

    override
    fun showPrettyMonthLoanSituation
    (
        pMonthLoanSituation: PrettyMonthLoanSituation?,
        selMonth: SelectableSimpleMonth
    )
    {
        // Selection is updated before the panel, so the highlighted month matches the figures
        // shown.
        updateSelection(selMonth)
        prettyMonthLoanSituation = pMonthLoanSituation
        binding?.instalmentMonth?.text = pMonthLoanSituation?.monthTax
        binding?.totalReqAmount?.text = pMonthLoanSituation?.totalImport
        // The TAN/TAEG line is filled only when a situation exists with a non-empty TAN; otherwise
        // the text is cleared.
        binding?.taxInfoTv?.text = if (pMonthLoanSituation != null && pMonthLoanSituation.tan.isNotEmpty())
        {
            getString(R.string.tan_taeg_info, pMonthLoanSituation.tan, pMonthLoanSituation.getmTaeg())
        }
        else ""

    }

    override
    fun showError()
    {
        showToast(R.string.errore_rete, Toast.LENGTH_LONG)
    }

    override
    fun showNewCBLayout(isMoreInfoScreen: Boolean)
    {
        // bundleArgs is set in onViewCreated; when it is null or newCB_k is false, the message for
        // other instalments is used.
        binding?.infoAboutAddInstalment?.setText(bundleArgs?.getBoolean("newCB_k").let { if (it == true) R.string.info_totale_sommato_prima_richiesta else R.string.info_totale_sommato_altre_rate })
        // Only when the arguments contain getResult set to true is the financing request sent,
        // with the arguments passed along.
        if (arguments?.containsKey("getResult") == true) {
            val isGettingResult = arguments?.getBoolean("getResult", false) ?: false
            if (isGettingResult) {
                presenter.requestFin(arguments)
            }
        }

    }

    override
    fun showListOfAmount
    (
        newListOfAmounts: List<String>
    )
    {
        // Example: amounts "500", "1000", "1500" with initial amount 1000 select index 2, since
        // the match must be strictly greater; an initial 2000 matches none and selects the last
        // index, 2. A non-numeric amount string makes toBigDecimal throw.
        val ia = args.simulation?.initialAmount?.toBigDecimal()
        // first amount above the initial one, or the last amount; without an initial amount the first one
        val initPos = if (ia == null) 0 else newListOfAmounts
            .indexOfFirst { it.toBigDecimal() > ia }
            .takeIf { it >= 0 } ?: newListOfAmounts.lastIndex

        // The preselected position is initPos and each label is shown with " €" appended, e.g.
        // "1000 €".
        amountList?.addAll(newListOfAmounts, initPos) { "$it €" }
    }

    /**
     * Null until onViewCreated binds it to the amount radio group.
     */
    private var amountList: HypeRecyclerRadioGroup<String>? = null

    override
    fun onViewCreated
    (
        view: View,
        savedInstanceState: Bundle?
    )
    {
        super.onViewCreated(view, savedInstanceState)
        // Kept so showNewCBLayout can read newCB_k.
        bundleArgs = arguments
        HypeMixPanel.track("CREDIT_BOOST_PREVENTIVATORE")
        binding?.hypeappbar?.let { appBar ->
            appBar.title = getString(R.string.credit_boost)
            // Navigating up twice leaves both this screen and the destination beneath it.
            appBar.setNavigationOnClickListener {
                appBar.findNavController().navigateUp()
                appBar.findNavController().navigateUp()
            }
        }
        // The FAQ icon opens InfoCreditBoostFragment as a dialog tagged INFO_CMS, only while an
        // activity is attached.
        binding?.hypeappbar?.toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
            activity?.supportFragmentManager?.let { fm ->
                val infoCreditBoostDialog = InfoCreditBoostFragment()
                infoCreditBoostDialog.show(fm, "INFO_CMS")
            }
        }
        binding?.monthList?.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }

        // The keyboard is hidden first; prettyMonthLoanSituation is still null if no month has
        // been calculated or restored yet.
        binding?.requestNowButton?.actionBlueButton = {
            this@SimulationCreditBoostFragment.setSoftKeyboardVisibility(false)
            presenter.prepareRequestFin(prettyMonthLoanSituation, args.isInstallment)
        }

        // Each amount selection asks the presenter for the month counts available for that amount.
        amountList = (binding?.amountRadioGroup as HypeRecyclerRadioGroup<String>).apply { selectionListener = { presenter.getListOfMonthNumber(it) } }
        // Subscribing before initLayout ensures the presenter's first callbacks reach this view.
        presenter.subscribe(this)
        // set up the layout only while no amounts have been loaded yet
        if (amountList?.isEmpty() == true) {
            presenter.initLayout(args.simulation?.initialAmount, args.isInstallment)
        }
    }

    override
    fun showAlertCBFragment
    (
        isForInstallment: Boolean,
        amountAvailable: Boolean
    )
    {
        // popUpTo creditBoostFragment with inclusive=true removes that screen from the back stack,
        // so back from the alert does not return to it.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.creditBoostFragment, true).build()
        findNavController().navigate(
            SimulationCreditBoostFragmentDirections.toAlertCBFragment(
                bodyText = getString(if (isForInstallment) R.string.cb_rateizzazione_no_funds_message else R.string.no_puoi_richiedere_cb_text),
                titleText = getString(if (isForInstallment) R.string.cb_rateizzazione_no_funds_title else R.string.no_puoi_richiedere_cb),
                buttonText = getString(if (isForInstallment) R.string.cb_rateizzazione_no_funds_button else R.string.ok),
                isInstallment = isForInstallment,
                isError = isForInstallment
            ),
            navOptions
        )
    }

    override
    fun showConfirm
    (
        monthLoanSituation: PrettyMonthLoanSituation?,
        outState: Bundle,
        amount: String?
    )
    {
        // A null amount or month count is tracked as the text "null", since toString is called on
        // the nullable values.
        HypeMixPanel.track(
            "CREDIT_BOOST_PREVENTIVATORE_PROSEGUI",
            mapOf(
                "importo" to amount.toString(),
                "mesi" to monthLoanSituation?.months.toString()
            )
        )
        findNavController().navigate(
            SimulationCreditBoostFragmentDirections.toCBConfirmFragment(
                amount,
                monthLoanSituation,
                args.isInstallment,
                args.movementId
            )
        )
    }

    override
    fun requestFinFailed()
    {
        // Navigates by destination id, so the texts are passed as a plain bundle under these exact
        // keys.
        findNavController().navigate(
            R.id.cbErrorResultFragment,
            bundleOf(
                "bodyText" to getString(R.string.si_e_verificato_un_errore),
                "titleText" to getString(R.string.errore_generico),
                "buttonText" to getString(R.string.back_to_home)
            )
        )
    }

    override
    fun showEndOfRequestWithEvergreenActive
    (
        res: PrettyRequestFinResponse?,
        isForInstallment: Boolean
    )
    {
        // Only a non-null response with status 1 counts as success; any other status or a null
        // response shows the failure screen.
        if (res != null && res.status == 1)
        {
            findNavController().navigate(
                SimulationCreditBoostFragmentDirections.toCBOKResultFragment(
                    bodyText = getString(if (isForInstallment) R.string.cb_rateizzazione_subtitle else R.string.cb_buon_fine_text),
                    titleText = getString(if (isForInstallment) R.string.cb_rateizzazione_title else R.string.cb_buon_fine),
                    buttonText = getString(if (isForInstallment) R.string.cb_rateizzazione_button else R.string.back_to_home),
                    isInstallment = isForInstallment
                )
            )
        }
        else
        {
            findNavController().navigate(
                SimulationCreditBoostFragmentDirections.toCbErrorResultFragment(
                    titleText = getString(R.string.cb_no_buon_fine),
                    bodyText = getString(R.string.cb_no_buon_fine_text),
                    buttonText = getString(R.string.back_to_home)
                )
            )
        }
    }

    override
    fun showLoaderInRecalculateLoan
    (
        shouldShow: Boolean
    )
    {
        // While recalculating, the panel is dimmed to 40% and the request button is disabled so
        // stale figures cannot be submitted.
        binding?.situationPanel?.alpha = if (shouldShow) 0.4f else 1f
        binding?.requestNowButton?.isEnabled = !shouldShow
    }

    override
    fun showMessageOfNotEnoughAvail
    (
        availableSums: String?
    )
    {
        // The dialog is built on the activity context and only dismisses itself on OK.
        AlertDialog.Builder(activity).setMessage(getString(R.string.impossibile_aprire_disponibile, availableSums))
            .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
            .show()
    }

    override
    fun showInsufficientBalanceDisclaimer(availableBalance: String)
    {
        // Like showAlertCBFragment it removes creditBoostFragment from the back stack; the message
        // takes args.simulation?.balance and isError is false.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.creditBoostFragment, true).build()
        findNavController()
            .navigate(
                SimulationCreditBoostFragmentDirections.toAlertCBFragment(
                    getString(R.string.cb_rateizzazione_insufficient_funds_message, args.simulation?.balance),
                    getString(R.string.cb_rateizzazione_insufficient_funds_title),
                    getString(R.string.cb_rateizzazione_insufficient_funds_button),
                    isInstallment = true,
                    isError = false
                ),
                navOptions
            )
    }


}
