/*
 * Shows the user's credit line status and its loans as a single list. The presenter is subscribed
 * in onStart and released in onStop. It pushes a status bean through showListOfLoans, which
 * flattens it into the header bean, each loan and a trailing marker string, and hands that list to
 * a generic adapter. The adapter picks a layout by model type: the status bean draws a header with
 * a ring chart, each Loan draws a row with a progress bar that opens its detail, and anything else
 * falls to a footer that may show a promo banner taken from the presenter. The presenter's other
 * callbacks set the bottom button, toggle the loader, show an error toast or navigate to the
 * payment and simulation screens.
 */
package it.hype.app.mvp.creditboost.v2.positionkeeping

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.hookedonplay.decoviewlib.DecoView
import com.hookedonplay.decoviewlib.charts.SeriesItem
import com.hookedonplay.decoviewlib.events.DecoEvent
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.adapters.genericadapter.Injector
import it.hype.app.components.dls.HypeBottomButton
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.components.dls.menuAdHoc
import it.hype.components.views.isDarkTheme
import it.hype.app.components.listener.EndlessRecyclerOnScrollListener
import it.hype.app.components.views.EmojiTextView
import it.hype.app.databinding.FragmentPositionKeepingBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.creditboost.v2.bonifico.BonificoCreditBoostFragment
import it.hype.app.mvp.creditboost.v2.simulator.SimulationCreditBoostFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.creditboost.CBStatusBeanV2
import it.hype.core.model.vo.creditboost.EnumCBStatusV2
import it.hype.core.model.vo.creditboost.Loan
import it.hype.core.model.vo.creditboost.instantcredit.InstalmentStatus
import java.math.BigDecimal
import java.math.RoundingMode
import timber.log.Timber

/**
 * Acts as the presenter's view; the binding is nullable, so every access to it goes through a safe
 * call.
 */
class PositionKeepingFragment : Fragment(), PositionKeepingView, ViewBindingHolder<FragmentPositionKeepingBinding> by ViewBindingHolderImpl() {

    /**
     * Read from the binding on each access, so it yields null when there is no binding instead of
     * holding a stale button.
     */
    private val startSimulationButton: HypeBottomButton? get() = binding?.newFinButton
    private var promoBanner: androidx.compose.ui.platform.ComposeView? = null

    /**
     * Created on first access, from onStart or a footer bind, and then reused across every
     * subscribe and unsubscribe cycle.
     */
    private val presenter by lazy { PositionKeepingPresenter() }
    /**
     * Only evergreenStatusKey is read, to decide whether the FAQ menu item is added.
     */
    private val args: PositionKeepingFragmentArgs by navArgs()

    /**
     * Rebuilt on each showListOfLoans. Order matters because the adapter binds by element type:
     * header bean first, then the loans, then the marker string that falls through to the default
     * footer.
     */
    private val listItem = mutableListOf<Any>()

    /**
     * Enabled from creation; registered against the view lifecycle in onViewCreated, so a back
     * press pops this destination off the navigation stack.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedAction()
        }
    }

    private fun onBackPressedAction() = findNavController().popBackStack()

    /**
     * Passes the whole Loan as a navigation argument to the detail screen.
     */
    private fun onLoadClick(loan: Loan) {
        val action = PositionKeepingFragmentDirections.actionPositionKeepingFragmentToDetailLoanFragment(loan)
        findNavController().navigate(action)
    }

    /**
     * If no installed app can handle the view intent, startActivity throws and the user gets a
     * toast instead of a crash.
     */
    private fun showInfoAboutIC() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/hc/it/articles/360007503914-FAQ-Credit-Boost"))
        try {
            startActivity(intent)
        } catch (ex: Exception) {
            showToast(R.string.no_activity_to_open_link, Toast.LENGTH_LONG)
        }
    }

    private val mAdapter = GenericHypeAdapter.createGenericAdapter()
            //####################### LOAN HEADER #########################
            .register(R.layout.header_loan_layout, CBStatusBeanV2::class.java) { model: Any, bageConnection: Injector ->
                val loanGroup = (model as CBStatusBeanV2)

                // Sum of every instalment in state FAILURE across all loans; a null loan list or
                // instalment list adds nothing. For failed instalments of 50 and 30 the total is
                // 80, and any nonzero total selects the unpaid branch below.
                var total = BigDecimal.ZERO

                if (loanGroup.loans != null) {
                    for (loan in loanGroup.loans!!) {
                        if (loan.instalments != null) {
                            val filteredList = loan.instalments!!.filter { item -> item.state != null && item.state == "FAILURE" }.toMutableList()
                            for (instalment in filteredList) {
                                total = total.add(instalment.amount)
                            }
                        }
                    }
                }

                // These texts are set only when everGreen exists. remaining_amount gets the
                // smaller of total and used, so total 2000 with used 500 shows 500.
                if (loanGroup.everGreen != null) {
                    bageConnection.text(R.id.remaining_amount, getSum(loanGroup.everGreen!!.total?.min(loanGroup.everGreen?.used), hypeLocale))
                            .text(R.id.next_instalment, getSum((loanGroup.everGreen!!.nextInstalment).toString(), hypeLocale))
                            .text(R.id.total_req_amount, "${loanGroup.everGreen!!.paidInstalmentNumber}/${loanGroup.everGreen!!.totalInstalmentNumber}")

                    // compareTo ignores scale, so a used value of 0 or 0.00 both hide the next
                    // instalment panel.
                    if(loanGroup.everGreen?.used?.compareTo(BigDecimal.ZERO) == 0){
                        bageConnection.visibility(R.id.next_instalment_panel, View.GONE)
                    }
                }


                // Branches in priority order: pending status first, then unpaid instalments, then
                // the normal chart. Pending shows a fixed label and a full track with no progress
                // series.
                if (EnumCBStatusV2.invoke(loanGroup.status) == EnumCBStatusV2.PENDING) {
                    val max = 100.0f
                    bageConnection.text(R.id.label_of_chart, "2000 €")
                            .visibility(R.id.pending_panel, View.VISIBLE)
                            .visibility(R.id.chart_panel, View.VISIBLE)
                            .visibility(R.id.disponibili, View.GONE)
                    (bageConnection.findViewById<View>(R.id.dynamicArcView) as DecoView?)?.run {
                        // The track color follows the theme, grey_light_dark in dark mode and
                        // white otherwise. A 0 to max range that starts at max draws the full
                        // ring.
                        activity?.let { c ->
                            val trackColor = ContextCompat.getColor(c, if (requireActivity().isDarkTheme) R.color.grey_light_dark else R.color.white)
                            this.addSeries(SeriesItem.Builder(trackColor)
                                    .setRange(0f, max, max)
                                    .setInitialVisibility(true)
                                    .setLineWidth(12.toDp()).build())
                        }

                    }
                } else if (total.compareTo(BigDecimal.ZERO) != 0) {
                    // Shows the failed total and the unpaid counter. When the fragment has no
                    // activity, nothing in this branch is set.
                    activity?.let { c ->
                        bageConnection.text(R.id.total_amount_not_payed_instalment, getSum(total, hypeLocale))
                                .text(R.id.counter_instalment_not_payed, c.getString(R.string.hai_n_rata_insoluta, (loanGroup.everGreen?.unpaidInstalmentCounter)?.toString()))
                                .visibility(R.id.active_cb_header_panel, View.VISIBLE)
                                .visibility(R.id.instalmnet_not_payed_panel, View.VISIBLE)
                    }

                } else {
                    // An empty loan list shows the new credit panel instead of the active header.
                    // A null list makes isEmpty() == true false, so it is handled like a non-empty
                    // one.
                    bageConnection.visibility(R.id.active_cb_header_panel, if (loanGroup.loans?.isEmpty() == true) View.GONE else View.VISIBLE)
                            .visibility(R.id.new_cb_panel, if (loanGroup.loans?.isEmpty() == true) View.VISIBLE else View.GONE)
                            .visibility(R.id.chart_panel, View.VISIBLE)


                    if(loanGroup.loans?.isEmpty() == true){
                        (bageConnection.findViewById<View>(R.id.emojiT) as EmojiTextView?)?.setEmojiText(0x1F680)
                    }

                    // Blue when avail is at least half of total, rounded down, otherwise the star
                    // color. Total 1000 gives a threshold of 500, so avail 500 is blue and 499 is
                    // not. A missing avail picks star, and with no activity the color falls back
                    // to 0.
                    val color = this@PositionKeepingFragment.activity?.let { c ->
                        ContextCompat.getColor(c, when (loanGroup.everGreen?.avail != null && loanGroup.everGreen?.avail!! >= loanGroup.everGreen?.total?.divide(BigDecimal("2"), RoundingMode.FLOOR)) {
                            true -> R.color.blue_app
                            false -> R.color.star
                        })
                    } ?: 0


                    bageConnection.text(R.id.label_of_chart, getSum(loanGroup.everGreen?.avail.toString(), hypeLocale))
                            .text(R.id.amountTot, getString(R.string.su_, "${loanGroup.everGreen?.total}"+" €"))



                    // The progress series starts empty on a 0 to 100 range and is animated by the
                    // event below. Rounded caps and the point shown when empty keep a dot visible
                    // at 0.
                    val seriesItem = SeriesItem.Builder(color)
                            .setRange(0f, 100f, 0f)
                            .setCapRounded(true)
                            .setLineWidth(32f)
                            .setShowPointWhenEmpty(true)
                            .build()

                    (bageConnection.findViewById<View>(R.id.dynamicArcView) as DecoView?)?.run {
                        activity?.let { c ->
                            this.addSeries(SeriesItem.Builder(ContextCompat.getColor(c, if (requireActivity().isDarkTheme) R.color.grey_light_dark else R.color.white))
                                    .setRange(0f, 100f, 100f)
                                    .setInitialVisibility(true)
                                    .setLineWidth(12.toDp())
                                    .build())
                        }

                        // addSeries returns the index that the event must target; the track series
                        // added just before sits underneath it.
                        val seriesItem2 = this.addSeries(seriesItem)

                        // The target percent is avail times 100 divided by total, rounded down and
                        // then truncated: avail 750 of total 1000 gives 75. Missing values fall
                        // back to 0. The ring animates for 500 ms after a 500 ms delay.
                        this.addEvent(
                                DecoEvent.Builder((loanGroup.everGreen?.avail?.multiply(BigDecimal("100"))?.divide(loanGroup.everGreen?.total, RoundingMode.FLOOR)?.toBigInteger()?.toFloat())
                                        ?: 0.0f)
                                        .setIndex(seriesItem2)
                                        .setDelay((500).toLong())
                                        .setDuration((500).toLong())
                                        .build())
                    }
                }

            }
            //####################### LOAN ROW  #########################
            .register(R.layout.child_loan_layout, Loan::class.java) { model: Any, bageConnection: Injector ->
                val loan = model as Loan


                // The memo shows paid and gross followed by the deadline in parentheses; a missing
                // name shows as empty text.
                bageConnection.text(R.id.loan_name, loan.name?: "")
                        .text(R.id.loan_memo, getString(R.string.hai_pagato_loan,
                                getSum(loan.payed.toString(), hypeLocale),
                                getSum(loan.amountGross.toString(), hypeLocale)) +
                                " (" + getString(R.string.termina_il, loan.deadline) + ")")
                        .clicked(R.id.loan_row) {
                            onLoadClick(loan)
                        }
                (bageConnection.findViewById<View>(R.id.progressBar) as ProgressBar?)?.setProgress((loan.payed?.multiply(BigDecimal("100"))?.divide(loan.amount, 3)?.toInt() ?: 0))
            }
            //####################### LOAN Footer  #########################
            .registerDefault(R.layout.footer_loan_layout) { model: Any?, bageConnection: Injector? ->
                val banner = presenter.getPromoBanner()
                // The banner is shown only when title and color exist, since both are passed with
                // !!. Otherwise the compose view keeps the visibility set by its layout.
                if (banner != null && banner.title != null && banner.color != null){
                    bageConnection?.findViewById<androidx.compose.ui.platform.ComposeView>(R.id.compose_view_banner_credit_boost)?.let {
                        it.setVisible(true)
                        it.setContent {
                            // The icon is resolved from the banner's code; the subtitle may be
                            // null.
                            HypeRowExpanded(icon = banner.icon?.getImageFromCode(),
                                title = banner.title!!,
                                subtitle = banner.body,
                                style = banner.color!!,
                                context = requireContext()
                            )
                        }
                    }
                }

            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            initBinding(FragmentPositionKeepingBinding.inflate(inflater), this)

    override fun onDestroyView() {
        super.onDestroyView()
        // The same callback object outlives each view, so it is removed here before onViewCreated
        // registers it again for the next view.
        onBackPressedCallback.remove()
    }

    override fun onStart() {
        super.onStart()
        // Subscribe comes before initLayout so the view is attached when the load is started;
        // since this runs on every start, returning to the screen reloads the list.
        presenter.subscribe(this)
        presenter.initLayout()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart, so each start and stop cycle has exactly one
        // subscription.
        presenter.unsubscribe()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)

        binding?.hypeappbar?.run {
            title = getString(R.string.credit_boost)

            setNavigationOnClickListener {
                onBackPressedAction()
            }

            // The FAQ menu item, which opens the help link, is added only for the active_evergreen
            // status key.
            if ("active_evergreen" == args.evergreenStatusKey) {
                toolbarLayout?.menuAdHoc(R.drawable.icon_faq.getHypeDrawable(R.color.cloudy_blue), R.menu.position_keeping) {
                    showInfoAboutIC()
                }
            }

        }

        // Records a user property, then lets the presenter decide what the tap does.
        binding?.newFinButton?.actionBlueButton = {
            HypeMixPanel.setUserProperty(mapOf("credit_boost_available" to "completed"))
            presenter.parseClickOnButton()
        }


        setHasOptionsMenu(true)
        // Keeps this instance, with its presenter, adapter and list, across configuration changes.
        retainInstance = true


        val layoutManager = LinearLayoutManager(activity)
        // Each time the list scrolls near its end, the whole layout is requested again from the
        // presenter; the page number is ignored.
        val scrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                Timber.d("Reload")
                presenter.initLayout()
            }
        }

        scrollListener.setLoading(false)

        binding?.list?.run {
            this.layoutManager = layoutManager
            setAdapter(mAdapter)
            addOnScrollListener(scrollListener)
        }

    }

    override fun openPaymentOfInstalments(instalmentStatus: InstalmentStatus) {
        // Navigates by destination id, with arguments built from the instalment status.
        findNavController().navigate(R.id.bonificoCreditBoostFragment, BonificoCreditBoostFragment.getArguments(instalmentStatus))
    }

    override fun setButton(title: String?, isEnable: Boolean) {
        startSimulationButton?.run {
            titleBlueButton = title
            enableButton(isEnable)
        }
    }

    /**
     * Requires the host activity to be MainActivity; the cast throws otherwise.
     */
    override fun showLoader(show: Boolean) {
        (activity as MainActivity).showLoader(show)
    }

    /**
     * The throwable is not inspected, so every failure shows the same network error toast.
     */
    override fun showError(e: Throwable) {
        showToast(R.string.errore_rete, Toast.LENGTH_LONG)
    }

    override fun showPendingView() {
        // Hides only the bottom button; the list and panels keep their current state.
        startSimulationButton?.visibility = View.GONE
    }

    /**
     * Switches to the active panel even for a null bean, in which case the list holds only the
     * footer marker.
     */
    override fun showListOfLoans(loanGroup: CBStatusBeanV2?) {
        binding?.run {
            notActiveEvergreenPanel?.visibility = View.GONE
            activeEvergreenPanel?.visibility = View.VISIBLE
        }

        listItem.clear()
        if (loanGroup != null) {
            listItem.run {
                add(loanGroup)
                loanGroup.loans?.let { addAll(it) }
            }
        }

        // A String matches neither registered type, so it binds through registerDefault as the
        // footer.
        listItem.add("footer")

        mAdapter.updateData(listItem)
    }

    override fun startSimulaton(isRepayable: Boolean) {
        // isRepayable is forwarded as the newCB flag of the simulation arguments.
        findNavController().navigate(R.id.simulationCreditBoostFragment, SimulationCreditBoostFragment.getSimulationFragmentArgument(newCB = isRepayable))
    }
}
