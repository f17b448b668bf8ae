/*
 * A paginated list of account movements, with chips that filter by income, outcome and date range,
 * a search bar, a PDF statement download and a banner for scheduled future movements. Chip taps
 * and the search text call setters on ListMovementsViewModel. The fragment observes its LiveData
 * streams and pushes the results into MovementsController, whose adapter backs the RecyclerView.
 * Scrolling asks the view model for the next page only while isLoading, set by the loading
 * observer, is false. viewRunnable holds a delayed scroll-to-top posted on the list, and every
 * navigation away first removes it.
 */
package it.hype.app.ui.movements

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.prolificinteractive.materialcalendarview.CalendarDay
import it.hype.app.R
import it.hype.app.components.isDarkTheme
import it.hype.app.databinding.FragmentListMovementsBinding
import it.hype.app.dialogs.HypeDateRangePickerDialog
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.model.quickactions.QuickAction
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.details.DetailFragment
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.onTextChange
import it.hype.app.util.openPdf
import it.hype.app.util.postDelayed
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.permission.writeStoragePermission
import it.hype.components.views.FontUtil
import it.hype.core.generics.DateUtil
import it.hype.core.model.vo.movement.SessionFutureMovements
import it.hype.core.model.vo.movement.TransactionType
import it.hype.core.model.vo.statistics.ChartType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ListMovementsFragment : Fragment(),
    ViewBindingHolder<FragmentListMovementsBinding> by ViewBindingHolderImpl(),
    HypeDateRangePickerDialog.OnDateRangeSelectedListener {


    /**
     * Holds the header's date range between the header click and the permission result, because
     * the permission callback only receives the granted flag. Both values start as null.
     */
    private var dataToDownload = Pair<String?, String?>(null, null)
    /**
     * Registered as a property initializer so it exists before the fragment is created. The
     * download also starts when permission is denied, as long as androidWithDefaultWritePermission
     * is true.
     */
    private val writePdfPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted || androidWithDefaultWritePermission) {
                val (startDate, endDate) = dataToDownload
                viewModel.downloadPDF(startDate, endDate)
            }
        }

    private var paginationListener: PaginationListener? = null
    /**
     * Mirrors the first flag of the loading stream. The pagination listener reads it so that a new
     * page is not requested while one is still loading.
     */
    var isLoading = false


    internal val viewModel by viewModels<ListMovementsViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * The click handlers are attached by chained builder calls while the fragment is being
     * constructed, so their bodies only touch the view and navigation when a click actually
     * happens.
     */
    internal val controller = MovementsController(lifecycleScope)
        .onMovementClick { action ->
            DetailFragment.data = action.data
            // Drops any pending scroll-to-top so it cannot run on the list after navigating to the
            // detail screen.
            binding?.list?.removeCallbacks(viewRunnable)
            findNavController().navigate(
                ListMovementsFragmentDirections.toDettaglioMovimentoFragment(
                    action.id, action.pathType, hypeNative = action.isHype
                )
            )
        }

        .onHeaderClick { startDate, endDate, transactionType,
            ->
            binding?.list?.removeCallbacks(viewRunnable)
            // A null transaction type means the header asked for a statement download. A non-null
            // type opens the stats chart instead, where INCOME maps to ChartType.IN and OUTCOME
            // maps to ChartType.OUT.
            if (transactionType == null) {
                dataToDownload = Pair(startDate, endDate)
                writePdfPermission.launch(writeStoragePermission)
                HypeMixPanel.track("LISTA_MOVIMENTI_SCARICA_ESTRATTO_CONTO")
            } else {
                // The start date is HTML-encoded before it goes into the deep-link query. When it
                // is null, the string template writes the text null as the date parameter.
                val type = if (startDate != null) TextUtils.htmlEncode(startDate) else null
                findNavController().navigate(
                    Uri.parse("android-app:/it.hype.app/graficoStats?type=${when (transactionType) { TransactionType.INCOME -> ChartType.IN; TransactionType.OUTCOME -> ChartType.OUT }}&date=$type")
                )
            }
        }

        .onQuickActionClick { amount, referenceId, selected ->
            when (selected) {
                // Passes the movement amount and reference id into the credit-boost deep link.
                // Quick actions other than CREDIT_BOOST and CASHBACK are ignored.
                QuickAction.CREDIT_BOOST ->
                    findNavController().navigate(
                        Uri.parse("android-app:/it.hype.app/creditBoostFragment/actionKey={position_keeping_action}&initialAmount=$amount&isInstallment=true&movementId=$referenceId")
                    )

                QuickAction.CASHBACK ->
                    findNavController().navigate(Uri.parse("android-app:/it.hype.app/cashback"))

                else -> {}
            }
        }

    private var viewRunnable: Runnable? = null

    /**
     * Flips the chip's current selection. Text defaults to null, so the date chip gets no label
     * from this path.
     */
    private fun aggiorna(chip: Chip, icon: String, text: String? = null) {
        selectChip(chip, !chip.isSelected, icon, text)
    }

    /**
     * Selected chips get blue_app with white text and icon. Unselected chips get a translucent
     * blue chosen by theme, with no text. The 8dp start padding applies only when the chip is
     * selected and has text.
     */
    private fun selectChip(chip: Chip, select: Boolean, icon: String, text: String?) {
        chip.isSelected = select
        chip.textStartPadding = if (chip.isSelected && text != null) 8.toDp() else 0f
        chip.text = if (!chip.isSelected) null else text
        chip.setChipBackgroundColorResource(
            when {
                chip.isSelected -> R.color.blue_app
                else -> if (isDarkTheme(requireActivity())) R.color.spyro_blue_alpha_30 else R.color.spyro_blue_alpha_20
            }
        )
        chip.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (chip.isSelected) R.color.white else R.color.spyro_blue
            )
        )
        chip.chipIcon = getHypeDrawable(
            icon,
            if (chip.isSelected) R.color.white else R.color.spyro_blue
        )
        // Runs on every chip state change, including changes made by the LiveData observers, so
        // the controller's day section is cleared each time.
        controller.clearDaySection()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initBinding keeps the binding in the delegate, and the rest of the class reads it
        // through the nullable binding property.
        return initBinding(FragmentListMovementsBinding.inflate(layoutInflater), this)
    }
    @SuppressLint("SetTextI18n")
    override fun onDateRangeSelected(days: Array<CalendarDay?>?) {
        // The first and last array entries bound the range. They are formatted as "dd MMM" for the
        // chip label and as "dd/MM/yyyy" for the view model.
        if (days != null && days[0] != null) {
            val dataInizio: String = DateUtil.getDataString(days[0]!!.date, "dd MMM")
            val dataFine: String = DateUtil.getDataString(days[days.size - 1]!!.date, "dd MMM")
            binding?.data?.apply {
                textStartPadding = 8.toDp()
                text = "dal $dataInizio al $dataFine"
            }
            viewModel.setDateRange(
                DateUtil.getDataString(days[0]!!.date, "dd/MM/yyyy"),
                DateUtil.getDataString(days[days.size - 1]!!.date, "dd/MM/yyyy")
            )
        } else {
            // The click handler already marked the chip as selected when it opened the picker, so
            // aggiorna toggles it back to unselected after the error toast.
            showToast(this, getString(R.string.errore_date), Toast.LENGTH_LONG)
            binding?.data?.let { aggiorna(it, "e906") }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached again on every resume, and each text change goes to the view
        // model.
        binding?.searchBar?.onTextChange { viewModel.setSearchText(it) }
        // When the flag is set, the list and the future movements are both reloaded with a forced
        // refresh. The flag is then reset so the reload happens once.
        if (SessionBonifico.fromDetailDelete) {
            viewModel.getList(true)
            viewModel.getFutureMovements(true)
            SessionBonifico.fromDetailDelete = false
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                // Cancels the pending scroll before leaving the screen.
                binding!!.list.removeCallbacks(viewRunnable)
                findNavController().navigateUp()
            }
            title = getString(R.string.movimenti)
        }
        binding?.entrate?.apply {
            typeface = FontUtil.getTypeFace(requireContext(), FontUtil.FontType.MEDIUM)
            chipIcon = getHypeDrawable("e98d", R.color.spyro_blue)
            setOnClickListener {
                HypeMixPanel.track("LISTA_MOVIMENTI_ENTRATE")
                // Tapping acts when income is unselected or outcome is also selected. Starting
                // from exactly one selected type, no tap can leave both chips unselected; tapping
                // the only selected chip does nothing.
                if (!isSelected || binding!!.uscite.isSelected) {
                    aggiorna(this, "e98d", getString(R.string.entrate))
                    viewModel.setIncome()
                }
            }
        }
        binding?.uscite?.apply {
            chipIcon = getHypeDrawable("e98e", R.color.spyro_blue)
            typeface = FontUtil.getTypeFace(requireContext(), FontUtil.FontType.MEDIUM)
            setOnClickListener {
                HypeMixPanel.track("LISTA_MOVIMENTI_USCITE")
                if (!isSelected || binding!!.entrate.isSelected) {
                    aggiorna(this, "e98e", getString(R.string.uscite))
                    viewModel.setOutcome()
                }
            }
        }
        binding?.data?.apply {
            chipIcon = getHypeDrawable("e906", R.color.spyro_blue)
            typeface = FontUtil.getTypeFace(requireContext(), FontUtil.FontType.MEDIUM)
            setOnClickListener {
                HypeMixPanel.track("LISTA_MOVIMENTI_CALENDARIO")
                // An unselected chip opens the range picker, while a selected chip clears the
                // range. In both cases aggiorna then flips the chip.
                if (!isSelected) {
                    HypeDateRangePickerDialog.getDialog(this@ListMovementsFragment)
                        .show(
                            activity?.supportFragmentManager!!, HypeDateRangePickerDialog.TAG
                        )
                } else {
                    viewModel.setDateRange()
                }
                aggiorna(this, "e906")
            }
        }
        binding?.list?.apply {
            adapter = controller.adapter
            // PAGE_SIZE is set to 8, and isLastPage always returns false. Next-page requests are
            // therefore limited only by isLoading.
            paginationListener = object : PaginationListener(layoutManager as LinearLayoutManager) {
                init {
                    PAGE_SIZE = 8
                }

                override fun isLoading(): Boolean {
                    return this@ListMovementsFragment.isLoading
                }

                override fun isLastPage(): Boolean {
                    return false
                }

                override fun loadNextPage() {
                    viewModel.getList()
                }

            }.apply { addOnScrollListener(this) }
        }
        // Requests the current income and outcome filter, which the observer below applies to both
        // chips through selectChip.
        viewModel.getIncomeOrOutcomeStatus()
        viewModel.incomeOutcomeStatus.observe(viewLifecycleOwner) { (entrate, uscite) ->
            binding?.entrate?.let {
                selectChip(it, entrate, "e98d", getString(R.string.entrate))
            }
            binding?.uscite?.let { selectChip(it, uscite, "e98e", getString(R.string.uscite)) }
        }
        // A null first value means no date range is active. Otherwise the label is built from both
        // ends.
        viewModel.dataStatus.observe(viewLifecycleOwner) { data ->
            binding?.data?.let {
                selectChip(
                    it,
                    data.first != null,
                    "e906",
                    if (data.first != null) "dal ${data.first} al ${data.second}" else null
                )
            }
        }
        // The panel fades in over 300ms only when both flags are true; any other pair fades it
        // out. Only the first flag drives isLoading, so the pair (true, false) hides the panel but
        // still blocks pagination.
        viewModel.loading.observe(viewLifecycleOwner) { result ->
            if (result.first && result.second) {
                binding?.progressPanel?.apply {
                    animate().withStartAction {
                        alpha = 0f
                        visibility = View.VISIBLE
                    }.withEndAction {
                        // binding!! throws once the binding is gone by the time the animation
                        // ends, and the exception is only logged.
                        try {
                            binding!!.progressView.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }.alpha(1f).setDuration(300).start()
                }
            } else {
                binding?.progressPanel?.apply {
                    animate().withEndAction {
                        try {
                            visibility = View.GONE
                            binding!!.progressView.visibility = View.GONE
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }.alpha(0f).setDuration(300).start()
                }
            }
            isLoading = result.first
        }
        // Page 0 tells the controller to start over rather than append. The empty message is shown
        // only when the controller holds no items.
        viewModel.elements.observe(viewLifecycleOwner) { (pageResults, pageInfo) ->
            controller.addSectionedData(
                pageResults,
                pageInfo.page == 0,
                pageInfo.fromDate != null,
                requireActivity()
            )
            binding?.emptyResultTv?.isGone = !controller.isEmpty()
        }
        viewModel.futures.observe(viewLifecycleOwner) { futures ->
            if (futures != null && futures.isNotEmpty()) {
                // On the first view, a banner with the count appears after 600ms. Tapping it hides
                // the banner, inserts the futures and scrolls to the top 300ms later. Otherwise
                // the futures are inserted automatically after 1.5s, in a scope that is cancelled
                // with the view.
                if (!SessionFutureMovements.alreadyOpened) {
                    binding?.futureMovements?.postDelayed(600) {
                        binding?.futureMovements?.apply {
                            visibility = View.VISIBLE
                            // A single future movement uses the singular string; any other count
                            // goes into the plural string.
                            text = if (futures.size == 1) getString(R.string.hai_1_movimento_programmati_cloud)
                            else getString(R.string.hai_n_movimenti_programmati_cloud, futures.size)
                            setOnClickListener {
                                visibility = View.GONE
                                activity?.apply { controller.addFutureData(futures, this) }
                                viewRunnable = Runnable { binding!!.list.smoothScrollToPosition(0) }
                                binding?.list!!.postDelayed(viewRunnable!!, 300)
                            }
                        }
                    }
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(1_500)
                        activity?.apply { controller.addFutureData(futures, this) }
                        viewRunnable = Runnable { binding?.list?.smoothScrollToPosition(0) }
                        binding?.list?.postDelayed(viewRunnable!!, 300)
                    }
                }
            } else controller.clearFutureData()
        }

        // Opens each downloaded statement file as it is emitted.
        viewModel.fileLiveData.observe(viewLifecycleOwner) { openPdf(this, it) }

        // An activity-wide event, shared through the activity-scoped view model, forces a reload
        // of the future movements.
        mainViewModel
            .eventUpdateFutureMovs
            .observe(viewLifecycleOwner) { isUpdateFutureMovs ->
                if (isUpdateFutureMovs) viewModel.getFutureMovements(true)
            }
    }

}
