/*
 * Shows a paginated list of movements that the user filters with income and outcome chips, a date
 * range chip and a search bar, passing each choice to ListMovementsViewModel. Results come back
 * through LiveData and go into MovementsController's adapter. The loading LiveData sets isLoading,
 * which PaginationListener reads before it asks for the next page. A header click either asks for
 * write-storage permission and then downloads a PDF for the stored date pair, or opens a stats
 * screen through a deep link. BodyRequestSession is cleared both when the view is created and when
 * it is destroyed.
 */
package it.hype.app.ui.movements

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.prolificinteractive.materialcalendarview.CalendarDay
import it.hype.app.R
import it.hype.app.databinding.FragmentListMovementsBinding
import it.hype.app.dialogs.HypeDateRangePickerDialog
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.app.util.onTextChange
import it.hype.app.util.openPdf
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.core.generics.DateUtil

class ListMovements : Fragment(), ViewBindingHolder<FragmentListMovementsBinding> by ViewBindingHolderImpl(),
    HypeDateRangePickerDialog.OnDateRangeSelectedListener {

    private val viewModel: ListMovementsViewModel by viewModels()

    /**
     * Created in onViewCreated around the list's layout manager and added to the list as a scroll
     * listener.
     */
    var paginationListener: PaginationListener? = null
    /**
     * Set from the loading LiveData and returned by the pagination listener's isLoading.
     */
    var isLoading: Boolean = false
    /**
     * Holds the header's dates while the permission request runs, because the result callback only
     * receives a granted flag.
     */
    var dataToDownload = Pair<String?, String?>(null, null)

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. If permission is denied, nothing happens.
     */
    private val writePdfPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { response ->
        if (response)
            dataToDownload.let { d ->
                viewModel.downloadPDF(d.first, d.second)
            }
    }

    private val controller = MovementsController(lifecycleScope)
        .onMovementClick { action ->
            findNavController().navigate(
                ListMovementsDirections.toDettaglioMovimentoFragment(action.id, action.pathType, hypeNative = action.isHype)
            )
        }
        .onHeaderClick { date, date2, type ->
            if (type == null) {
                // A null type means the header asked for a PDF download instead of stats.
                dataToDownload = date to date2
                writePdfPermission.launch(getWriteStoragePermission())
            } else {
                // The date and type go into the query string, with a fixed id of -1.
                val uri = Uri.parse("android-app:/it.hype.app/graficostats?id=-1&date=$date&ttype=$type")
                findNavController().navigate(uri)
            }
        }

    /**
     * Flips the selection and restyles the chip. When selected, it shows the title with 8dp
     * padding and a white icon. When deselected, it has no text, zero padding and a cloudy_blue
     * icon. With no title, a selected chip shows only its icon.
     */
    fun Chip.aggiorna(icon: String, title: String? = null) {
        isSelected = !isSelected
        textStartPadding = if (isSelected && title != null) 8.toDp() else 0f
        text = if (isSelected) title else null
        chipIcon = getHypeDrawable(icon, if (isSelected) R.color.white else R.color.cloudy_blue)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentListMovementsBinding.inflate(layoutInflater), this) {}
    }

    @SuppressLint("SetTextI18n")
    override fun onDateRangeSelected(dateRange: Array<CalendarDay>?) {
        // For a one-day range, the first and last entries are the same day, so both dates are
        // equal.
        if (dateRange != null && dateRange[0] != null) {
            val initialDate = DateUtil.getDataString(dateRange[0].date, "dd/MM/yyyy")
            val finalDate = DateUtil.getDataString(dateRange.last().date, "dd/MM/yyyy")

            binding?.data?.apply {
                textStartPadding = 8.toDp()
                text = "$initialDate - $finalDate"
            }
            viewModel.setDateRange(initialDate, finalDate)
        } else {
            // The chip's click handler already toggled it to selected, so this aggiorna toggles it
            // back to deselected. On success, the chip stays selected and shows the range text.
            showToast(getString(R.string.errore_date), 1)
            binding?.data?.aggiorna("e906")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BodyRequestSession.clear()
    }

    override fun onResume() {
        super.onResume()
        binding?.searchBar?.onTextChange{
            viewModel.setSearchText(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared here as well as in onDestroyView, so each new view starts without earlier
        // request state.
        BodyRequestSession.clear()
        binding?.hypeappbar?.apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
            title = getString(R.string.movimenti)
        }
        binding?.entrate?.apply {
            chipIcon = getHypeDrawable("e98d", R.color.cloudy_blue)
            // View.isSelected starts false, so this toggles the chip to selected. Both chips
            // therefore start selected with their titles.
            aggiorna("e98d", getString(R.string.entrate))

            // A selected chip can only be deselected while the other one is selected
            setOnClickListener {
                if (!isSelected || binding?.uscite?.isSelected == true) {
                    aggiorna("e98d", getString(R.string.entrate))
                    viewModel.setIncome()
                }
            }
        }
        binding?.uscite?.apply {
            chipIcon = getHypeDrawable("e98e", R.color.cloudy_blue)
            aggiorna("e98e", getString(R.string.uscite))

            // A selected chip can only be deselected while the other one is selected
            setOnClickListener {
                if (!isSelected || binding?.entrate?.isSelected == true) {
                    aggiorna("e98e", getString(R.string.uscite))
                    // Runs once for each accepted click. A rejected click changes neither the chip
                    // nor the view model.
                    viewModel.setOutcome()
                }
            }
        }
        binding?.data?.apply {
            chipIcon = getHypeDrawable("e906", R.color.cloudy_blue)
            setOnClickListener {
                // When unselected, the chip opens the picker. When selected, setDateRange() with
                // no arguments clears the date filter. Either way, aggiorna then toggles the chip.
                if (!isSelected) {
                    HypeDateRangePickerDialog.getDialog(this@ListMovements)
                        .show(activity?.supportFragmentManager!!, HypeDateRangePickerDialog.TAG);
                } else {
                    viewModel.setDateRange()
                }

                aggiorna("e906")
            }
        }

        binding?.list?.apply {
            adapter = controller.adapter
            paginationListener = object : PaginationListener(layoutManager as LinearLayoutManager) {
                override fun loadNextPage() {
                    // Later pages call getList() with no argument. The first load passes true.
                    viewModel.getList()
                }
                override fun isLastPage() = false
                override fun isLoading() = this@ListMovements.isLoading
            }
            addOnScrollListener(paginationListener!!)
        }

        viewModel.getList(true)

        viewModel.loading.observe(viewLifecycleOwner) { (loading, hasNotError) ->
            val visible = loading && hasNotError
            binding?.progressView?.visibility = if (visible) View.VISIBLE else View.GONE
            // The progress view shows only while loading with no error, but isLoading follows
            // loading alone.
            if (visible) binding?.progressView?.startAnimation() else binding?.progressView?.stopAnimation()

            isLoading = loading
        }

        viewModel.elements.observe(viewLifecycleOwner) { (result, response) ->
            controller.addData(result, reset = response.page == 0, firstPage = response.fromDate != null, activity = requireActivity())
        }

        viewModel.fileLiveData.observe(viewLifecycleOwner) { file ->
            openPdf(file)
        }
    }
}
