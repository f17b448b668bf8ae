/*
 * Shows the account's movement list as a paged sticky-header RecyclerView, driven by the injected
 * presenter, which answers through the DashboardMovementListView callbacks such as showMovements,
 * addFutureMovement, showSearchData and openFile. Paging starts at page 1. The scroll listener and
 * showMovements both advance currentPage, and the loading flag together with previousTotal keeps a
 * second request from going out while one is pending. Search mode opens from the toolbar icon. The
 * query text and the date chip write filters into SearchSingleton and call
 * presenter.searchMovement. The incomes and outcomes chips then swap the sticky adapter between
 * the full list and a filtered one. Back leaves search by resetting paging, the chips and the
 * singleton, and PDF export asks for write permission before calling presenter.downloadResearch.
 */
package it.hype.app.mvp.movements.movementlist

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.recycler_sticky.AdapterStickyHeader
import it.hype.app.databinding.Movimenti2Binding
import it.hype.app.dialogs.HypeDateRangePickerDialog
import it.hype.app.model.SearchSingleton
import it.hype.app.ui.main.MainActivity
import it.hype.app.mvp.model.dashboard.PrettyBalance
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.onTextChange
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setStyle
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.core.generics.DateUtil
import it.hype.core.model.vo.dashboard.PrettySearchHomeData
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.movement.PrettyFutureMovement
import it.hype.core.model.vo.p2p.SuperContact
import org.apache.commons.text.StringEscapeUtils
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import timber.log.Timber
import java.io.File

/**
 * Acts as the presenter's view and as the date-picker listener, and owns a Koin scope tied to this
 * fragment, from which the presenter is resolved.
 */
class MovementsListFragment :
        Fragment(R.layout.movimenti2),
        DashboardMovementListView,
        HypeDateRangePickerDialog.OnDateRangeSelectedListener,
        KoinScopeComponent, AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment's lifecycle; the presenter injection below is resolved
     * from it.
     */
    override val scope: Scope by fragmentScope()

    /**
     * Item count recorded when the last requested page arrived; the scroll listener compares the
     * current count against it to detect that the pending page has landed.
     */
    private var previousTotal = 0
    /**
     * Starts true, so the first scroll event only records the first page's count and does not
     * request another page.
     */
    private var loading = true
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Created on first use in setHyperImageMovement and shut down in onDestroy.
     */
    private var rowPicasso: Picasso? = null

    private val presenter: DashboardMovementListPresenter by inject()

    /**
     * Backing list handed to adapterTotale; showMovements and addFutureMovement change it in place
     * and then notify that adapter.
     */
    private val movements: ArrayList<Cell> = ArrayList()
    /**
     * Non-null only between onCreateView and onDestroyView, which is why callbacks reach views
     * through safe calls.
     */
    var binding: Movimenti2Binding? = null

    /**
     * One-based page index passed to loadListOfMovement.
     */
    private var currentPage = 1
    private var prettySearchHomeData: PrettySearchHomeData? = null
    private var adapterTotale: AdapterStickyHeader? = null
    /**
     * Set when the future-movements banner is offered and cleared when it is tapped.
     */
    private var movimentiF = false
    /**
     * Adapter built by updateListaRicerca for whichever filtered search list, incomes or outcomes,
     * is currently shown.
     */
    private var nEntrate: AdapterStickyHeader? = null

    /**
     * Always returns false, so a pull-to-refresh always reloads page 1.
     */
    private fun isInSearchMode() = false

    /**
     * Removes the current sticky adapter before attaching the new one, so only one is attached at
     * a time.
     */
    private fun updateDecoration(adapter: AdapterStickyHeader) {
        binding?.scrollableview?.removeRecyclerSticky()
        binding?.scrollableview?.recyclerSticky = adapter
    }

    /**
     * Picks the filtered list from the two chip states: only incomes shows entrateList with
     * outcomesStats false, only outcomes shows usciteList with outcomesStats true, and both or
     * neither leaves the list without an adapter. For example, deselecting incomes while outcomes
     * is off gives false/false, so the list stays blank.
     */
    private fun updateListaRicerca(
            prettySearchHomeData: PrettySearchHomeData?,
            iAmIn: Boolean,
            iAmOut: Boolean
    ) {

        // Detached first, so the both-or-neither case ends with an empty list.
        binding?.scrollableview?.adapter = null

        if (iAmIn && !iAmOut) {

            // An empty list only removes the sticky adapter and builds nothing.
            if (prettySearchHomeData?.entrateList?.size == 0) {

                binding?.scrollableview?.removeRecyclerSticky()

            } else {

                // The cast requires the search data to hold an ArrayList at runtime.
                val list = prettySearchHomeData?.entrateList as ArrayList<Cell>

                nEntrate = AdapterStickyHeader(list, requireContext(), findNavController())
                nEntrate?.outcomesStats = false

                updateDecoration(nEntrate!!)

            }


        } else if (!iAmIn && iAmOut) {

            if (prettySearchHomeData?.usciteList?.size == 0) {

                binding?.scrollableview?.removeRecyclerSticky()

            } else {

                val list = prettySearchHomeData?.usciteList as ArrayList<Cell>

                nEntrate = AdapterStickyHeader(list, requireContext(), findNavController())
                nEntrate!!.outcomesStats = true

                updateDecoration(nEntrate!!)

            }

        }

        // Also re-notifies the previous filtered adapter when no new one was built.
        nEntrate?.notifyDataSetChanged()

    }


    /**
     * Toggles the chip and restyles it. Selected gets a blue background, a white icon and the
     * given title with 8dp start padding. Deselected gets a white background, a cloudy blue icon
     * and no text. Because it flips the state, handlers that read isSelected before calling it see
     * the old state.
     */
    fun Chip.aggiorna(icon: String, title: String? = null) {
        isSelected = !isSelected
        textStartPadding = if (isSelected && title != null) 8.toDp() else 0f
        text = if (!isSelected) {
            null
        } else {
            title
        }
        setChipBackgroundColorResource(if (isSelected) R.color.blue_app else R.color.white)
        chipIcon = getHypeDrawable(icon, if (!isSelected) R.color.cloudy_blue else R.color.white)
    }

    /**
     * Forces the unselected look whatever the current state is; it keeps incomes and outcomes
     * mutually exclusive and resets the chips when search closes.
     */
    fun Chip.disabilita(icon: String) {
        isSelected = false
        textStartPadding = 0f
        text = null
        setChipBackgroundColorResource(R.color.white)
        chipIcon = getHypeDrawable(icon,  R.color.cloudy_blue)
    }

    /**
     * When at least one future movement exists, fades in a banner that uses the singular string
     * for exactly one and the counted string otherwise. Tapping it prepends the movements, for
     * example 3 future over 20 loaded inserts positions 0 to 2 and shifts the old rows to 3 to 22,
     * then hides the banner and scrolls to the top.
     */
    override fun addFutureMovement(fm: PrettyFutureMovement?) {

        Timber.d("FutureMovements: %s", fm.toString())

        if (fm != null && fm.numberOfMovements > 0) {
            movimentiF = true
            binding?.nMovimentiFuturiPanel?.let { c ->
                c.text = if (fm.numberOfMovements == 1) {
                    getString(R.string.hai_1_movimento_futuri)
                } else {
                    getString(R.string.hai_n_movimenti_futuri, fm.numberOfMovements)
                }
                // Alpha is reset to 0 just before the view becomes visible, so the 300 ms fade
                // really runs from 0 to 1.
                c.animate()?.alpha(1f)?.setDuration(300)?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        c.alpha = 0f
                        c.visibility = View.VISIBLE
                    }
                })
                c.setOnClickListener {
                    movements.addAll(0, fm.movements)
                    adapterTotale?.notifyItemRangeInserted(0, fm.movements.size)
                    c.visibility = View.GONE
                    movimentiF = false
                    binding?.scrollableview?.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Requires the hosting activity to be MainActivity; the cast throws otherwise.
     */
    override fun loading(toLoad: Boolean) {
        (activity as MainActivity).showLoader(toLoad)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Movimenti2Binding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Takes the first and last days of the picked array as the range, shows it as "start - end" in
     * dd/MM/yyyy on the date chip and on the PDF bar, stores it in SearchSingleton and reruns the
     * search. On failure, aggiorna flips the date chip back, because the chip's own click already
     * selected it before the picker returned.
     */
    @SuppressLint("SetTextI18n")
    override fun onDateRangeSelected(dateRange: Array<out CalendarDay>?) {

        if (dateRange != null && dateRange[0] != null) {

            val startDate = DateUtil.getDataString(dateRange[0].date, "dd/MM/yyyy")
            val endDate = DateUtil.getDataString(dateRange[dateRange.size-1].date, "dd/MM/yyyy")

            binding?.data?.apply {

                textStartPadding = 8.toDp()
                text = "$startDate - $endDate"

            }

            SearchSingleton.getInstance().setDateRange(dateRange)
            presenter.searchMovement()

            binding?.pdfSearch?.visibility = View.VISIBLE
            binding?.pdfSearch?.title = "$startDate - $endDate"

        } else {

           showToast(getString(R.string.errore_date), Toast.LENGTH_LONG)
            binding?.data?.aggiorna("e906")
        }

    }

    /**
     * Dropping the binding here turns any late presenter callback into a no-op through the safe
     * calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Releases the per-row Picasso instance built in setHyperImageMovement.
     */
    override fun onDestroy() {
        rowPicasso?.shutdown()
        rowPicasso = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes before any load request, so that results have a view to reach.
        presenter.subscribe(this)
        presenter.loadBalance()


        binding?.pdfSearch?.apply {

            // Hides the keyboard, then asks for write permission; the download itself starts in
            // the writePermission callback.
            action = {
                setSoftKeyboardVisibility(false)
                writePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            setIconRightBlue(R.drawable.ic_download)
        }


        // Restarts paging at page 1 with previousTotal 0 and passes true, unlike the
        // scroll-triggered calls, then reloads future movements for the banner.
        binding?.refreshView?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!isInSearchMode()) {
                    currentPage = 1
                    previousTotal = 0
                    presenter.loadListOfMovement(1, true)
                    presenter.loadFutureMovement()
                }
            }
        })


        binding?.hypeappbar?.apply {

            // Back leaves the search mode first, otherwise navigates up
            setNavigationOnClickListener {


                // A visible search bar means search mode is active, so back first restores the
                // plain list; only outside search does it navigate up.
                if (binding?.searchBar?.visibility == View.VISIBLE) {


                    binding?.searchBar?.setVisible(false)
                    binding?.chip?.setVisible(false)
                    binding?.pdfSearch?.setVisible(false)

                    title = getString(R.string.lista_movimenti)

                    // Re-adds the search icon, because entering search cleared the toolbar menu.
                    toolbarLayout?.menuAdHoc(R.drawable.icon_search) {
                        binding?.searchBar?.setVisible(true)
                        binding?.chip?.setVisible(true)
                        title = getString(R.string.ricerca)
                        toolbarLayout?.menu?.clear()
                    }


                    currentPage = 1
                    previousTotal = 0
                    presenter.loadListOfMovement(currentPage, true)
                    presenter.loadFutureMovement()

                    // Reattaches the full-list adapter in place of any filtered one; relies on
                    // adapterTotale having been set in onViewCreated.
                    updateDecoration(adapterTotale!!)

                    binding?.entrate?.disabilita("e98d")
                    binding?.uscite?.disabilita("e98e")
                    binding?.data?.disabilita("e906")
                    binding?.pdfSearch?.visibility = View.GONE

                    // The filter chips stay disabled and hidden until showSearchData enables them
                    // again.
                    binding?.entrate?.isEnabled = false
                    binding?.uscite?.isEnabled = false
                    binding?.entrate?.setVisible(false)
                    binding?.uscite?.setVisible(false)

                    SearchSingleton.getInstance().clear()


                } else
                    findNavController().navigateUp()


            }

            // Entering search shows the bar and chips and clears the menu, so the search icon
            // disappears until back is pressed.
            toolbarLayout?.menuAdHoc(R.drawable.icon_search) {
                binding?.searchBar?.setVisible(true)
                binding?.chip?.setVisible(true)
                title = getString(R.string.ricerca)
                toolbarLayout?.menu?.clear()
            }

            title = getString(R.string.lista_movimenti)
        }


        binding?.scrollableview?.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding?.scrollableview?.layoutManager = layoutManager


        // Paging starts at page 1 here, while loading is still true from its initial value.
        currentPage = 1


        presenter.loadListOfMovement(currentPage)
        presenter.loadFutureMovement()

        // Loads the next page when the end of the list gets close
        val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

            // Runs only on scroll-state changes. When loading and the item count has grown past
            // previousTotal, the page has arrived. When not loading and itemCount minus the
            // visible children is at most the first visible position (20 if there is no layout
            // manager), the next page is requested. For example, 50 items, 8 visible and first
            // visible 42 gives 42 <= 42, so a page is requested.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = layoutManager?.itemCount ?: 0
                val visibleItemCount = recyclerView.childCount
                val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
                val visibleThreshold = 20
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false
                        previousTotal = totalItemCount
                    }
                }
                if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem ?: visibleThreshold)) {
                    currentPage++

                    presenter.loadListOfMovement(currentPage)
                    loading = true
                }
            }
        }
        binding?.scrollableview?.addOnScrollListener(scrollListener)


        // Wraps the shared movements list that showMovements and addFutureMovement fill.
        adapterTotale = AdapterStickyHeader(movements, requireContext(), findNavController())
        binding?.scrollableview?.recyclerSticky = adapterTotale!!


        // Selecting incomes forces outcomes off and rebuilds the filtered list from the last
        // search data. Tapping incomes again leaves both chips off, so the list is cleared.
        binding?.entrate?.apply {


            chipIcon = getHypeDrawable("e98d", R.color.cloudy_blue)


            setOnClickListener {

                // selects the incomes and deselects the outcomes
                aggiorna("e98d", getString(R.string.entrate))
                binding?.uscite?.disabilita("e98e")

                // White text is readable only on the selected blue background, which is the only
                // state in which the text is set.
                setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                                context,
                                R.color.white
                        )
                )


                    updateListaRicerca(
                            prettySearchHomeData = prettySearchHomeData,
                            iAmIn = binding?.entrate?.isSelected == true,
                            iAmOut = binding?.uscite?.isSelected == true
                    )



            }


        }

        // Mirror of the incomes chip: selecting outcomes forces incomes off, and the list follows
        // the resulting chip states.
        binding?.uscite?.apply {

            chipIcon = getHypeDrawable("e98e", R.color.cloudy_blue)

            setOnClickListener {

                aggiorna("e98e", getString(R.string.uscite))

                setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                                context,
                                R.color.white
                        )
                )

                binding?.entrate?.disabilita("e98d")


                updateListaRicerca(
                        prettySearchHomeData = prettySearchHomeData,
                        iAmIn = binding?.entrate?.isSelected == true,
                        iAmOut = binding?.uscite?.isSelected == true
                )

            }

        }


        // When unselected, opens the range picker; when selected, clears the stored range, hides
        // the PDF bar and reruns the search. Either way aggiorna flips the chip afterwards.
        binding?.data?.apply {

            chipIcon = getHypeDrawable("e906", R.color.cloudy_blue)
            setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                            context,
                            R.color.white
                    )
            )

            setOnClickListener {

                if (!isSelected) {
                    val dataRangePickerDialog = HypeDateRangePickerDialog.getDialog(this@MovementsListFragment)
                    // Requires the fragment to be attached to an activity.
                    dataRangePickerDialog.show(activity?.supportFragmentManager!!, HypeDateRangePickerDialog.TAG)
                } else {

                    binding?.pdfSearch?.visibility = View.GONE
                    SearchSingleton.getInstance().setDateRange(null)
                    presenter.searchMovement()

                }
                aggiorna("e906")
            }
        }

        // Each text change stores the query, null when empty or Java-escaped otherwise, and
        // searches only when SearchSingleton.isEmpty() returns false, so clearing the text with no
        // other filter keeps the last results.
        binding?.searchBar?.apply {

            setStyle()
            onTextChange {
                SearchSingleton.getInstance().setQuery(if (TextUtils.isEmpty(it))
                    null
                else
                    StringEscapeUtils.escapeJava(it))

                if (!SearchSingleton.getInstance().isEmpty())
                    presenter.searchMovement()
            }

        }



    }

    /**
     * Opens the file with ACTION_VIEW as application/pdf through the FileProvider authority
     * packageName + ".provider", with read permission granted and no history. It returns on
     * success. ActivityNotFoundException gives the no-viewer message, and any other exception,
     * including a null file hitting !!, gives the generic network message.
     */
    override fun openFile(file: File?) {

        var messaggio = R.string.errore_rete

        try {
            showLoader(false)
            val target = Intent(Intent.ACTION_VIEW)
            target.setDataAndType(
                    FileProvider.getUriForFile(
                            requireContext(),
                            context?.packageName + ".provider",
                            file!!
                    ),
                    "application/pdf"
            )
            target.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(target)
            return

        } catch (e: ActivityNotFoundException) {
            messaggio = R.string.no_activity_to_open_pdf
        } catch (e: Exception) {
            // any other failure shows the generic network error
        }

        showToast(messaggio, Toast.LENGTH_LONG)

    }

    /**
     * Registered in a property initializer, because the Activity Result API requires registration
     * before the fragment starts. The download proceeds when permission is granted or when
     * androidWithDefaultWritePermission is true.
     */
    private val writePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // From Android 10 the write permission is not needed for the download
        if (granted || androidWithDefaultWritePermission) {
            presenter.downloadResearch()
        } else {
            showToast(R.string.no_possiamo_salvare_pdf, Toast.LENGTH_LONG)
        }
    }

    /**
     * Requires a non-empty displayName, since its first character keys the text-drawable
     * placeholder. A Hyper contact with an image loads that URI with a circle transform; every
     * other case loads the first character as the path string, with the same placeholder and
     * transform.
     */
    override fun setHyperImageMovement(sc: SuperContact, imageView: ImageView) {

        val picasso = rowPicasso ?: Picasso.Builder(requireContext())
                .downloader(HypePicassoDownloader(requireContext()))
                .build()
                .also { rowPicasso = it }

        // Row image size converted to pixels and truncated to an int.
        val sizePx = resources.getDimension(R.dimen.image_movement_row_size).toInt()

        val textDrawablesMap = HashMap<Char?, Drawable>()

        val firstChar = sc.displayName!![0]
        var textDrawable = textDrawablesMap[firstChar]
        if (textDrawable == null) {
            textDrawable = ImageUtil.getTextDrawable(sc.displayName!!, R.color.dark_blue_grey, sizePx)
            textDrawablesMap[firstChar] = textDrawable
        }


        if (sc.isHyper) {
            if (sc.hyper?.image != null) {
                picasso
                        .load(Uri.parse(sc.hyper!!.image))
                        .transform(ImageUtil.CircleTransformation())
                        .placeholder(textDrawable)
                        .into(imageView)
            } else {
                picasso
                        .load(firstChar.toString())
                        .transform(ImageUtil.CircleTransformation())
                        .placeholder(textDrawable)
                        .into(imageView)
            }
        } else {
            picasso
                    .load(firstChar.toString())
                    .transform(ImageUtil.CircleTransformation())
                    .placeholder(textDrawable)
                    .into(imageView)
        }

    }

    override fun showBalance(b: PrettyBalance?) {

    }

    /**
     * Forwards the error to HypeCrashlytics only; nothing is shown to the user.
     */
    override fun showError(t: Throwable?) {
        HypeCrashlytics.logException(t as Exception)
    }

    /**
     * Only hiding does anything here: it stops the swipe-refresh spinner, and show set to true is
     * a no-op.
     */
    fun showLoader(
            show: Boolean
    ) {

        if (!show) {
            if (binding?.refreshView?.isRefreshing == true) {
                binding?.refreshView?.isRefreshing = false
            }

        }
    }

    /**
     * With newList set, the list is cleared and rows are inserted from 0; otherwise the page is
     * appended after the current size. A start at 0 triggers a full refresh, otherwise a range
     * insert, for example 20 rows plus a page of 20 gives notifyItemRangeInserted(20, 20).
     */
    override fun showMovements(
            list: ArrayList<Cell>?,
            newList: Boolean
    ) {

        showLoader(false)
        var positionStart = if (newList) {
            movements.clear()
            0
        } else {
            movements.size
        }

        movements.addAll(list!!)

        // with few items the list cannot scroll, so the next page is requested directly
        if (list.isNotEmpty() && layoutManager?.itemCount ?: 0 <= 10) {

            currentPage++
            presenter.loadListOfMovement(currentPage)
        }
        if ((newList) || (positionStart == 0)) {
            adapterTotale?.notifyDataSetChanged()
        } else  {
            adapterTotale?.notifyItemRangeInserted(positionStart, list.size)
        }
    }

    /**
     * Keeps the result for the chip handlers, enables both chips and sets incomes selected
     * directly, because aggiorna would toggle it. It then shows the incomes list.
     */
    override fun showSearchData(pshd: PrettySearchHomeData?) {

        prettySearchHomeData = pshd

        binding?.entrate?.isEnabled = true
        binding?.uscite?.isEnabled = true
        binding?.entrate?.setVisible(true)
        binding?.uscite?.setVisible(true)

        binding?.uscite?.disabilita("e98e")
        binding?.entrate?.apply {

            isSelected = true
            textStartPadding = 8.toDp()
            text = getString(R.string.entrate)
            setChipBackgroundColorResource(R.color.blue_app)
            setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                            context,
                            R.color.white
                    )
            )
            // Uses a drawable resource here rather than the icon key used elsewhere for this chip.
            chipIcon = getHypeDrawable(R.drawable.icon_ricevi_denaro, R.color.white)
        }


        updateListaRicerca(pshd, true, false)
    }

    /**
     * Fades the small progress panel in or out over 500 ms, and hiding also stops the
     * swipe-refresh spinner.
     */
    override fun showSearchLoader(toShow: Boolean) {

        if (toShow) {
            binding?.littleProgressViewPanel?.apply {

                animate().alpha(1f).setDuration(500).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        alpha = 0f
                        binding?.littleProgressView?.startAnimation()
                        visibility = View.VISIBLE
                    }

                })
            }
        } else {

            if (binding?.refreshView?.isRefreshing == true) {
                binding?.refreshView?.isRefreshing = false
            }

            binding?.littleProgressViewPanel?.apply {


                animate().alpha(0f).setDuration(500).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // Once the fade-out ends, the panel is gone, its spinner stopped and alpha
                        // reset to 1.
                        visibility = View.GONE
                        binding?.littleProgressView?.stopAnimation()
                        alpha = 1f
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }

                })
            }
        }

        // Applies the final visibility and spinner state at once, independent of the fades above.
        binding?.littleProgressViewPanel?.apply {

            if (toShow) {
                binding?.littleProgressView?.startAnimation()
            } else {
                binding?.littleProgressView?.stopAnimation()
            }

            visibility = if (toShow) View.VISIBLE else View.GONE
        }
    }


}
