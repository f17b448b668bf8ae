/*
 * Shows a list of requests in a RecyclerView and lets the user accept, reject or cancel each one
 * through a popup reached by navigation. The presenter loads the data and calls back into the view
 * methods, which replace, flag or remove adapter cells; the adapter binds four cell kinds, each
 * with its own lambda. The chosen request, action type and listener are handed on through the
 * shared RequestSession object and DataStorage before navigating. Once a request is resolved, its
 * row shows a result banner, and after a delay the row and any header the new data no longer holds
 * are removed.
 */
package it.hype.app.mvp.request

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.amountSpanned
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.databinding.RichiesteBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.dashboard.RequestSession
import it.hype.app.mvp.model.dashboard.PrettyBundleRequestCell
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.dashboard.Request
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.RequestSectionCell
import it.hype.core.model.vo.dashboard.movementlist.RequestStateCell
import it.hype.core.model.vo.dashboard.movementlist.SectionCell
import it.hype.core.model.vo.exceptions.PinRequestException
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.oldcore.data.DataStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.text.StringEscapeUtils
import timber.log.Timber

/**
 * Acts both as the presenter's view and as the popup's listener, so the popup's accept, reject and
 * delete choices come back here and are forwarded to the presenter. The binding comes from the
 * delegate and is read as nullable.
 */
class DashboardRequestFragment : Fragment(), AcceptDeletePopupFragment.OnRequestListener,
    DashboardRequestView, ViewBindingHolder<RichiesteBinding> by ViewBindingHolderImpl() {

    /**
     * Subscribed in onViewCreated, before the first load, so its callbacks reach this fragment.
     */
    val presenter = DashboardRequestPresenter()

    /**
     * Kept as a Lazy object rather than a plain delegate, so onDestroy can call isInitialized and
     * shut Picasso down only if it was ever built.
     */
    private val picassoDelegate = lazy {
        Picasso.Builder(requireContext())
            .downloader(HypePicassoDownloader(activity))
            .build()
    }
    private val picasso: Picasso by picassoDelegate

    /**
     * Built on first access, which happens in onViewCreated, when requireContext is already valid.
     */
    private val slimAdapter: GenericHypeAdapter<Cell> by lazy {
        GenericHypeAdapter.create<Cell>()
            .register<RequestCell>(R.layout.dashboard_richiesta) { data, injector ->
                val isOutCome: Boolean = data.request.type!!.uppercase(hypeLocale) == "OUTCOME"
                // The hyper view is set visible only when pendingHyper is false.
                if (data.request.pendingHyper.not()) {
                    injector.visibility(R.id.hyper, View.VISIBLE)
                }
                // unescapeJava turns escape sequences stored in the memo text, such as a backslash
                // followed by n, into real characters.
                val memo = StringEscapeUtils.unescapeJava(data.request.memo)
                injector.text(R.id.sottotitolo, memo)
                injector.visibility(R.id.tipo, View.GONE)
                // Defaults to the request-buttons line; for an outgoing request with pendingHyper
                // it becomes the cancel line, and whichever is chosen is made visible.
                var container = R.id.linea_bottoni_richiesti
                // Outgoing with pendingHyper shows only the cancel button; outgoing without it
                // shows the request buttons; incoming requests show neither group.
                if (isOutCome) {
                    if (data.request.pendingHyper) {
                        injector.visibility(R.id.bottoni_richiesta, View.GONE)
                        injector.visibility(R.id.linea_bottoni_richiesti, View.GONE)
                        injector.visibility(R.id.bottone_annulla, View.VISIBLE)
                        container = R.id.linea_bottone_annulla
                    } else {
                        injector.visibility(R.id.bottoni_richiesta, View.VISIBLE)
                    }
                    injector.visibility(container, View.VISIBLE)
                } else {
                    injector.visibility(R.id.bottoni_richiesta, View.GONE)
                    injector.visibility(R.id.linea_bottoni_richiesti, View.GONE)
                }
                val titolo = injector.findViewById<HypeTextView>(R.id.titolo)
                // Must exist, since the title's constraints below use its id.
                val sottotitolo = injector.findViewById<HypeTextView>(R.id.sottotitolo)!!
                // Rebuilt on each bind: width 0 lets the title stretch from the subtitle's start
                // to the parent end, above the subtitle, with a 16dp top margin and a 104dp end
                // margin.
                titolo?.layoutParams =
                    ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        startToStart = sottotitolo.id
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = sottotitolo.id
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0, 16.toDp().toInt(), 104.toDp().toInt(), 0)
                    }
                // "p2p" uses p2pTitleFormatted, "bon" uses reference, and any other subType, null
                // included, uses titleFormatted.
                val titleRequest = when (data.request.subType) {
                    "p2p" -> data.request.p2pTitleFormatted
                    "bon" -> data.request.reference
                    else -> data.request.titleFormatted
                }
                // Throws if the field picked above is null.
                injector.text(R.id.titolo, titleRequest!!)

                injector.visibility(R.id.piu_altri, View.GONE)
                // Outgoing rows get "- " and the blackText attribute; incoming rows get "+ " and
                // spyroText.
                val imOut = (if (isOutCome) "- " else "+ ") + data.request
                    .amountFormatted?.amountSpanned(
                        requireContext(),
                        if (isOutCome.not()) R.attr.spyroText else R.attr.blackText,
                    )
                injector.text(R.id.amount_text, imOut)
                // Each of the three buttons opens the same popup, differing only in the action
                // type it passes.
                injector.clicked(R.id.accetta_richiesta) {
                    addFragmentAccetta(
                        data.request,
                        AcceptDeletePopupFragment.Type.ACCETTA,
                    )
                }
                injector.clicked(R.id.rifiuta_richiesta) {
                    addFragmentAccetta(
                        data.request,
                        AcceptDeletePopupFragment.Type.RIFIUTA,
                    )
                }
                injector.clicked(R.id.annulla_richiesta) {
                    addFragmentAccetta(
                        data.request,
                        AcceptDeletePopupFragment.Type.ANNULLA,
                    )
                }
                // isLoading is toggled through shorReqLoader; when true the loader overlay is
                // shown and its spinner started.
                if (data.request.isLoading) {
                    injector.visible(R.id.loader_panel_request)
                        .with<CircularProgressView>(R.id.rrc_progress_view) {
                            it.startAnimation()
                        }
                }
                // Branch order decides which banner wins: rejected is checked first, then accepted
                // when not deleted, otherwise deleted. For example, isAccepted and isDeleted both
                // true gives the cancelled banner, and isRejected with isAccepted gives the
                // rejected one.
                if (data.request.isAccepted || data.request.isRejected || data.request.isDeleted) {
                    when {
                        data.request.isRejected -> {
                            val i = getHypeDrawable(
                                R.drawable.ic_annulla,
                                R.attr.whiteIcon,
                                requireContext(),
                            )!!
                            injector.background(
                                R.id.container_request_result,
                                R.drawable.background_grey_rifiutato,
                            )
                                .image(R.id.image, i)
                                .text(R.id.text, R.string.hai_rifiutato_richiesta)
                        }
                        // Reached only when accepted, since rejected and deleted were ruled out.
                        data.request.isDeleted.not() -> {
                            val i = getHypeDrawable(
                                R.drawable.icon_check_ok,
                                R.attr.blueAppIcon,
                                requireContext(),
                            )!!
                            injector.background(
                                R.id.container_request_result,
                                R.drawable.background_blue_accettato,
                            )
                                .image(R.id.image, i)
                                .text(R.id.text, R.string.hai_accettato_richiesta)
                                .textColor(R.id.text, R.color.blue_app)
                        }
                        else -> {
                            val i = getHypeDrawable(
                                R.drawable.ic_annulla,
                                R.attr.whiteIcon,
                                requireContext(),
                            )!!
                            injector.background(
                                R.id.container_request_result,
                                R.drawable.background_grey_rifiutato,
                            )
                                .image(R.id.image, i)
                                .text(R.id.text, R.string.hai_annullato_richiesta)
                        }
                    }
                    // Fades the banner from 0 to 1 over 500 ms; at animation start its alpha is
                    // set to 0, it is made visible and the loader is hidden, so the banner
                    // replaces the spinner.
                    injector.with<View>(R.id.container_request_result) {
                        it.animate().alpha(1f).setDuration(500)
                            .setListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationStart(animation: Animator?) {
                                        super.onAnimationStart(animation)
                                        injector.alpha(R.id.container_request_result, 0f)
                                            .visible(R.id.container_request_result)
                                        injector.gone(R.id.loader_panel_request)
                                    }
                                },
                            ).start()
                    }
                } else {
                    // Rows not yet resolved hide the banner, so a recycled view does not keep one
                    // from an earlier row.
                    injector.gone(R.id.container_request_result)
                }
            }
            .register<SectionCell>(R.layout.dashboard_top_movimenti) { data, injector ->
                injector.text(R.id.data, data.title!!)
                // Both the container and the date label get the greyLightBackground colour.
                injector.findViewById<LinearLayout>(R.id.element)?.setBackgroundColor(
                    getColorFromAttr(
                        R.attr.greyLightBackground,
                        requireContext(),
                    ),
                )
                injector.findViewById<HypeTextView>(R.id.data)?.setBackgroundColor(
                    getColorFromAttr(
                        R.attr.greyLightBackground,
                        requireContext(),
                    ),
                )
                // The element must exist and be a direct RecyclerView child, or the cast fails;
                // reassigning layoutParams applies the 8dp left margin.
                injector.findViewById<LinearLayout>(R.id.element)!!.apply {
                    val params = layoutParams as RecyclerView.LayoutParams
                    params.leftMargin = 8.toDp().toInt()
                    layoutParams = params
                }
                injector.findViewById<LinearLayout>(R.id.element)?.run {
                    elevation = 0f
                }
            }
            .register<RequestSectionCell>(R.layout.dashboard_titolo) { data, injector ->
                injector.text(R.id.titolo, data.title)
            }
            .register<RequestStateCell>(R.layout.richieste_accettato) { data, injector ->
                if (data.type_2.not()) {
                    // When type_2 is false the banner takes the rejected look; otherwise the
                    // layout is left as inflated.
                    injector.background(R.id.container_request_result, R.drawable.background_grey_rifiutato)
                    val i = getHypeDrawable(R.drawable.icon_cancel, R.color.white)!!
                    injector.image(R.id.image, i)
                    injector.text(R.id.text, R.string.hai_rifiutato_richiesta)
                }
                // Fades the banner out over 2000 ms, matching the delay before the reload below.
                injector.findViewById<ConstraintLayout>(R.id.container_request_result)
                    ?.animate()?.alpha(0f)?.duration = 2000
                // Each bind of this cell starts its own reload two seconds later; the coroutine is
                // tied to the fragment's lifecycleScope, so it is cancelled when the fragment is
                // destroyed.
                lifecycleScope.launch {
                    delay(2000)
                    presenter.loadRequest(requireContext(), true)
                }
            }
            .registerDefault(R.layout.dashboard_titolo) { _, _ -> Timber.d("ok") }
    }

    /**
     * The session values and the DataStorage entry are written before navigate, so they are
     * already set when the destination is created.
     */
    internal fun addFragmentAccetta(request: Request, type: AcceptDeletePopupFragment.Type) {
        RequestSession.type = type
        RequestSession.selectedRequest = request
        RequestSession.onRequestListener = this
        DataStorage.put("request", request)
        findNavController().navigate(DashboardRequestFragmentDirections.toAcceptDeletePopupFragment())
    }

    /**
     * Scans every cell, matching by equals; each match gets the action on the cell's own Request
     * object and a rebind. Returns the last matching position, or -1 when none matches; with
     * matches at 2 and 5 it returns 5.
     */
    private fun updateReq(
        request: Request,
        action: (Request) -> Unit,
    ): Int {
        var index = -1
        slimAdapter.data.forEachIndexed { ind, cell ->
            if (cell is RequestCell && cell.request == request) {
                action(cell.request)
                slimAdapter.notifyItemChanged(ind)
                index = ind
            }
        }
        return index
    }

    override fun acceptRequest(request: Request, pin: String?) {
        presenter.acceptRequest(request, pin)
    }

    override fun close() {
        findNavController().navigateUp()
    }

    override fun deleteRequest(request: Request) {
        presenter.deleteRequest(request)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; initBinding receives the binding with this fragment, and its
        // returned view becomes the fragment's root.
        val binding = RichiesteBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.subscribe(this)
        presenter.loadRequest(requireContext(), true)
        binding?.list?.setHasFixedSize(true)
        binding?.list?.setAdapter(slimAdapter)
        // The 800 ms add and remove durations make the delayed row removal in updateRequest
        // visibly animate.
        binding?.list?.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 800
            removeDuration = 800
        }
        slimAdapter.attachTo(binding?.list)
        val hypeAppBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        hypeAppBar.setTitle(getString(R.string.richieste_in_sospeso))
        // The host activity must be an AppCompatActivity, or this cast throws.
        hypeAppBar.setsupportActionBar(requireActivity() as AppCompatActivity)
        hypeAppBar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun onDestroy() {
        // Reading picasso here without the check would build an instance only to shut it down.
        if (picassoDelegate.isInitialized()) {
            picasso.shutdown()
        }
        super.onDestroy()
    }

    override fun rejectRequest(request: Request) {
        presenter.rejectRequest(request)
    }

    override fun setHyperImageMovement(sc: SuperContact, i: ImageView) {
        // The map is new on each call, so getOrPut always builds the text placeholder from the
        // display name.
        val map = HashMap<Char?, Drawable>()
        val boxSize = resources.getDimension(R.dimen.image_movement_row_size).toInt()
        val key = sc.displayName?.get(0)
        val drawable = map.getOrPut(key) {
            ImageUtil.getTextDrawable(sc.displayName!!, R.color.dark_blue_grey, boxSize)
        }
        // Hyper contacts with an image load it from that URI; any other contact passes the first
        // character of the name to load as a string, with the placeholder shown meanwhile.
        if (sc.isHyper && sc.hyper?.image != null) {
            picasso.load(Uri.parse(sc.hyper!!.image))
                .transform(ImageUtil.CircleTransformation())
                .placeholder(drawable)
                .into(i)
        } else {
            picasso.load("$key")
                .transform(ImageUtil.CircleTransformation())
                .placeholder(drawable)
                .into(i)
        }
    }

    override fun shorReqLoader(request: Request, toShow: Boolean) {
        // Flags every row for this request as loading or not, and the rebind shows or hides the
        // spinner.
        updateReq(request) { it.isLoading = toShow }
    }

    override fun showError(e: Throwable?, request: Request?) {
        HypeCrashlytics.logException(e as Exception)
        // Clears the spinner of the failed request, when one is given, before deciding how to
        // report the error.
        request?.let { shorReqLoader(it, false) }
        when (e) {
            is PinRequestException -> {
                // The listener is set again before opening the OTP screen, so the answer entered
                // there can come back to this fragment.
                RequestSession.onRequestListener = this
                findNavController().navigate(DashboardRequestFragmentDirections.actionDashboardRequestFragmentToDashboardOTPFragment())
            }
            else -> {
                Toast.makeText(
                    activity,
                    R.string.errore_rete,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    override fun showRequests(cell: PrettyBundleRequestCell?) {
        // Replaces all adapter data with the presenter's list; a null cell throws.
        slimAdapter.updateData(cell!!.requests)
    }

    /**
     * Copies the new state flags onto the shown request, then finds the nearest SectionCell and
     * RequestSectionCell above it. For data [RequestSectionCell, SectionCell, RequestCell] with
     * the update at 2, those are positions 1 and 0.
     */
    override fun updateRequest(request: PrettyBundleRequestCell, requestToUpdate: Request) {
        val index = updateReq(requestToUpdate) {
            it.isLoading = false
            it.isRejected = requestToUpdate.isRejected
            it.isAccepted = requestToUpdate.isAccepted
            it.isDeleted = requestToUpdate.isDeleted
        }
        val previousSectionCellIndex = slimAdapter.data.subList(0, index).indexOfLast {
            it is SectionCell
        }
        // A header is dropped when the new list no longer contains an equal cell.
        val removeSection = !request.requests.contains(slimAdapter.data[previousSectionCellIndex])
        val previousRequestSectionCellIndex = slimAdapter.data.subList(0, index).indexOfLast {
            it is RequestSectionCell
        }
        val removeRequestSection = !request.requests.contains(slimAdapter.data[previousRequestSectionCellIndex])
        // Cells are captured now because the positions may shift before the delayed removal runs.
        val updatedCell = slimAdapter.data[index]
        val sectionCell = slimAdapter.data[previousSectionCellIndex]
        val requestSectionCell = slimAdapter.data[previousRequestSectionCellIndex]
        // After a short delay, drop the updated cell and any header no longer present in the new data
        lifecycleScope.launch {
            // One second covers the 500 ms banner fade-in before the row is removed.
            delay(1000)
            // Each cell is found again by reference after the wait, since the list may have
            // changed meanwhile; cells no longer present are skipped.
            val cellIndex = slimAdapter.data.indexOfFirst { it === updatedCell }
            if (cellIndex >= 0) {
                slimAdapter.data.removeAt(cellIndex)
                slimAdapter.notifyItemRemoved(cellIndex)
            }
            // Looked up only after the cell's removal, since that removal shifts every later
            // position by one.
            val sectionIndex = slimAdapter.data.indexOfFirst { it === sectionCell }
            if (removeSection && sectionIndex >= 0) {
                slimAdapter.data.removeAt(sectionIndex)
                slimAdapter.notifyItemRemoved(sectionIndex)
            }
            val requestSectionIndex = slimAdapter.data.indexOfFirst { it === requestSectionCell }
            if (requestSectionIndex < 0) {
                return@launch
            }
            if (removeRequestSection) {
                slimAdapter.data.removeAt(requestSectionIndex)
                slimAdapter.notifyItemRemoved(requestSectionIndex)
            } else {
                // A kept header is replaced by the new list's element at the old header's
                // position, and its row is rebound.
                slimAdapter.data[requestSectionIndex] =
                    request.requests[previousRequestSectionCellIndex]
                slimAdapter.notifyItemChanged(requestSectionIndex)
            }
        }
    }
}
