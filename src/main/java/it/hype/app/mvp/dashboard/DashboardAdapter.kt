/*
 * Shows the home dashboard as one RecyclerView whose rows are DashboardSection objects kept in a
 * SortedList, so the order of rows comes from the sections' compareTo and not from the order they
 * are added. Callers first call showPlaceHolders or addElement to put in loading sections, then
 * add the same kinds again with real data. SortedList replaces the matching row and rebinds it
 * only when areContentsTheSame says the data changed. getItemViewType maps each section to a code,
 * and that code picks both the layout and the ViewHolder subclass. Each ViewHolder reads the
 * shared onClick handler, the Koin-injected context and the optional dashboard screen, which it
 * uses for navigation and coroutines.
 */
package it.hype.app.mvp.dashboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.rahatarmanahmed.cpv.CircularProgressView
import it.hype.app.R
import it.hype.app.adapters.PreferitiAdapter
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.amountSpanned
import it.hype.app.components.dls.CardInfo
import it.hype.app.components.dls.HypeListCardBadge
import it.hype.app.mvp.model.dashboard.DashboardSection
import it.hype.app.mvp.model.dashboard.DashboardTitleSection
import it.hype.app.mvp.model.dashboard.DashboardTitleSectionType
import it.hype.app.mvp.model.dashboard.InitialDashboardSection
import it.hype.app.mvp.model.dashboard.ListPrettyCardInfo
import it.hype.app.mvp.model.dashboard.ListaPrettyBadges
import it.hype.app.mvp.model.dashboard.PrettyBadge
import it.hype.app.mvp.model.dashboard.PrettyBundleRequest
import it.hype.app.mvp.model.dashboard.PrettyHyperList
import it.hype.app.mvp.model.dashboard.PrettyMovementsBundle
import it.hype.app.mvp.model.dashboard.RequestType
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.mvp.model.remoteconfig.createListCardBadge
import it.hype.app.mvp.model.remoteconfig.setDefaultCards
import it.hype.app.mvp.request.AcceptDeletePopupFragment
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.dashboard.Request
import it.hype.core.model.vo.p2p.P2PAction
import it.hype.core.repository.p2p.P2PSessionStorage
import kotlinx.coroutines.launch
import net.idik.lib.slimadapter.SlimAdapter
import org.apache.commons.text.StringEscapeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Implements KoinComponent only so that context can be resolved with inject(); all row data lives
 * in the private SortedList below.
 */
class DashboardAdapter : RecyclerView.Adapter<DashboardAdapter.DashboardSectionViewHolder>(), KoinComponent {
    /**
     * Each entry's codeType is the integer view type given to RecyclerView, and the same number is
     * matched again in getSectionLayout and onCreateViewHolder, so the three mappings must stay in
     * step.
     */
    enum class EnumDashboardSectionType(val codeType: Int) {
        INITIAL(1),
        LISTA_BADGE(3),
        PRETTY_BUNDLE_REQUEST(4),
        TITLE(5),
        PRETTY_CELL(6),
        PRETTY_HYPERS(7),
        CARD(10);

        companion object {
            /**
             * The when has no else branch, so it must list every DashboardSection subtype for the
             * file to compile; it returns the codeType of the matching entry.
             */
            fun getSectionType(section: DashboardSection): Int =
                when (section) {
                    is InitialDashboardSection -> INITIAL
                    is PrettyMovementsBundle -> PRETTY_CELL
                    is ListaPrettyBadges -> LISTA_BADGE
                    is PrettyBundleRequest -> PRETTY_BUNDLE_REQUEST
                    is PrettyHyperList -> PRETTY_HYPERS
                    is ListPrettyCardInfo -> CARD
                    is DashboardTitleSection -> TITLE
                }.codeType

            /**
             * Turns a view-type code back into the layout to inflate; any unlisted code falls back
             * to the initial layout.
             */
            @LayoutRes
            fun getSectionLayout(codeType: Int) =
                when (codeType) {
                    TITLE.codeType -> R.layout.dashboard_titolo
                    INITIAL.codeType -> R.layout.initial_dashboard_layout
                    // Badges and the favourites list share one layout, and their holders both look
                    // up R.id.lista and R.id.shimmerView in it.
                    LISTA_BADGE.codeType, PRETTY_HYPERS.codeType -> R.layout.dashboard_recycler
                    PRETTY_BUNDLE_REQUEST.codeType -> R.layout.dashboard_richiesta
                    CARD.codeType -> R.layout.dashboard_recycler_card
                    PRETTY_CELL.codeType -> R.layout.dashboard_recycler_movimenti
                    else -> R.layout.initial_dashboard_layout
                }
        }
    }

    /**
     * The view type is the section's codeType, so rows of the same section class are recycled into
     * each other's holders.
     */
    override fun getItemViewType(position: Int): Int =
        EnumDashboardSectionType.getSectionType(data[position])

    /**
     * Resolved from Koin rather than from a view, and used by the holders for strings, colours and
     * layout managers.
     */
    val context: Context by inject()

    /**
     * Pixel size of R.dimen.margin_movimenti, read once on first use; it is the top margin of the
     * badges title and, multiplied, the margin and width limits in the request row.
     */
    private val ottodp: Int by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.margin_movimenti
        )
    }

    /**
     * Screen that hosts the list; request popups navigate through it, it is set as the request
     * listener, and its lifecycleScope runs the remote card loading. When it is null those steps
     * are skipped through safe calls.
     */
    var dashboard: Dashboard? = null
    /**
     * Single click handler shared by the request row, the initial buttons, the card actions and
     * the badge adapter.
     */
    var onClick: (View) -> Unit = { }

    /**
     * SortedList keeps rows ordered and tells this adapter about inserts, moves, removals and
     * changes through SortedListAdapterCallback, so callers never call notify methods themselves.
     */
    private val data = SortedList<DashboardSection>(
        DashboardSection::class.java,
        object : SortedListAdapterCallback<DashboardSection>(this) {

            // A section still loading is always treated as unchanged
            override fun areContentsTheSame(
                oldItem: DashboardSection?,
                newItem: DashboardSection?
            ): Boolean =
                when {
                    // If the incoming badges section is still loading, the row counts as
                    // unchanged, so a placeholder never overwrites a row that already shows data;
                    // otherwise only the badge lists are compared.
                    oldItem is ListaPrettyBadges && newItem is ListaPrettyBadges -> {
                        when {
                            newItem.loading -> true
                            else -> oldItem.badge == newItem.badge
                        }
                    }
                    // Requests have no loading flag, so the row is redrawn whenever the request
                    // type or any request in the list differs.
                    oldItem is PrettyBundleRequest && newItem is PrettyBundleRequest -> {
                        when {
                            oldItem.type != newItem.type || oldItem.requests != newItem.requests -> false
                            else -> true
                        }
                    }
                    oldItem is PrettyMovementsBundle && newItem is PrettyMovementsBundle -> {
                        when {
                            newItem.loading -> true
                            else -> oldItem.bundle == newItem.bundle
                        }
                    }
                    oldItem is PrettyHyperList && newItem is PrettyHyperList -> {
                        when {
                            newItem.loading -> true
                            else -> oldItem.listHyper == newItem.listHyper
                        }
                    }
                    oldItem is ListPrettyCardInfo && newItem is ListPrettyCardInfo -> {
                        when {
                            newItem.loading -> true
                            else -> oldItem.listCardInfo == newItem.listCardInfo
                        }
                    }
                    else -> false
                }

            // Two sections are the same row when their index values are equal, so every section
            // class needs its own index for one row per kind to exist.
            override fun areItemsTheSame(item1: DashboardSection?, item2: DashboardSection?) =
                item1?.index == item2?.index

            // Delegates to DashboardSection.compareTo; when either side is null the result is -1,
            // so the first argument sorts first.
            override fun compare(o1: DashboardSection?, o2: DashboardSection?): Int =
                o2?.let { o1?.compareTo(it) } ?: -1
        })

    /**
     * Linear scan in sorted order that returns the position of the first section matching
     * callback, or null when the list is empty or nothing matches.
     */
    fun indexOfFirst(
        callback: (dashboardSection: DashboardSection) -> Boolean
    ): Int? {
        return if (data.size() == 0) null else {
            for (i in 0 until data.size()) {
                if (callback(data[i])) return i
            }
            null
        }
    }

    /**
     * Same scan as indexOfFirst, but returns the matching section itself, or null.
     */
    fun findFirst(
        callback: (dashboardSection: DashboardSection) -> Boolean
    ): DashboardSection? {
        return if (data.size() == 0) null else {
            for (i in 0 until data.size()) {
                if (callback(data[i])) return data[i]
            }
            null
        }
    }

    // Sections are ignored while the initial state is shown; list sections get a title first
    fun addElement(section: DashboardSection) {
        // isNotInitialState is set to false only by showInitialState, and nothing in this class
        // sets it back to true. After that call, every later addElement, including those made by
        // showPlaceHolders, adds nothing.
        when (isNotInitialState) {
            false -> Unit
            else ->
                when (section) {
                    is PrettyBundleRequest -> data.add(section)
                    is ListaPrettyBadges -> {
                        Timber.d("Badges: %s", section.toString())
                        // A title section is added with each badges, movements and favourites
                        // section. Where it appears is decided by compare, not by this call order.
                        data.add(DashboardTitleSection(DashboardTitleSectionType.BADGES_BALANCE))
                        data.add(section)
                    }
                    is PrettyMovementsBundle -> {
                        data.add(DashboardTitleSection(DashboardTitleSectionType.MOVEMENTS))
                        data.add(section)
                    }
                    is PrettyHyperList -> {
                        data.add(DashboardTitleSection(DashboardTitleSectionType.HYPERS))
                        data.add(section)
                    }
                    is ListPrettyCardInfo -> data.add(section)
                    else -> Unit
                }
        }
    }

    /**
     * Used by showPlaceHolders to learn whether a section of the given class is already present.
     */
    private fun <T : DashboardSection> containsType(clazz: Class<T>): Boolean =
        indexOfFirst { clazz.isInstance(it) } != null

    /**
     * Inflates the layout for the view type, then wraps it in the holder for that code; unknown
     * codes get the initial holder, matching the initial-layout fallback in getSectionLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardSectionViewHolder {
        return LayoutInflater.from(parent.context).inflate(
            EnumDashboardSectionType.getSectionLayout(viewType),
            parent,
            false
        ).run {
            when (viewType) {
                EnumDashboardSectionType.INITIAL.codeType ->
                    InitialDashboardSectionViewHolder(
                        this
                    )
                EnumDashboardSectionType.LISTA_BADGE.codeType ->
                    ListaPrettyBadgesViewHolder(
                        this,
                        parent.context
                    )
                EnumDashboardSectionType.PRETTY_BUNDLE_REQUEST.codeType ->
                    PrettyBundleRequestViewHolder(
                        this,
                        parent.context
                    )
                EnumDashboardSectionType.TITLE.codeType -> DashboardTitleSectionViewHolder(this)
                EnumDashboardSectionType.PRETTY_CELL.codeType -> PrettyMovementCellViewHolder(this,
                    parent.context)
                EnumDashboardSectionType.PRETTY_HYPERS.codeType -> PrettyHyperListViewHolder(this)
                EnumDashboardSectionType.CARD.codeType -> PrettyCardInfoViewHolder(this)
                else -> InitialDashboardSectionViewHolder(this)
            }
        }
    }

    /**
     * Every holder casts the section to the type it expects, so the view type and the section at
     * this position must agree.
     */
    override fun onBindViewHolder(holder: DashboardSectionViewHolder, position: Int) =
        holder.bind(data[position])

    override fun getItemCount(): Int = data.size()

    /**
     * Starts true, so sections can be added until showInitialState switches the adapter into the
     * initial state.
     */
    private var isNotInitialState = true

    fun hasElements(): Boolean = data.size() != 0

    /**
     * Empties the rows but leaves isNotInitialState unchanged.
     */
    fun clear() = data.clear()

    /**
     * Does nothing when the list is empty; otherwise it removes the row at index and SortedList
     * notifies the adapter.
     */
    fun removeAt(index: Int) {
        when (data.size() != 0) {
            true -> data.removeItemAt(index)
            false -> Unit
        }
    }

    /**
     * Clears the list before setting the flag and adding the single initial section, so it becomes
     * the only row and later addElement calls are ignored.
     */
    fun showInitialState(bonus: Int?) {
        data.clear()
        isNotInitialState = false
        data.add(InitialDashboardSection(bonus))
    }

    /**
     * Adds loading versions of each list section so the shimmer rows appear while data loads.
     * Adding them again replaces rows that match by index, and areContentsTheSame keeps a loading
     * copy from redrawing them.
     */
    fun showPlaceHolders() {
        // Badges get a placeholder only when no badges section exists yet, so badges already on
        // screen are not replaced by a shimmer.
        if (!containsType(ListaPrettyBadges::class.java)) {
            addElement(ListaPrettyBadges(emptyList(), true))
        }
        addElement(PrettyMovementsBundle(emptyList(), true))
        addElement(PrettyHyperList(emptyList(), true))
        addElement(ListPrettyCardInfo(emptyList(), loading = true))
    }

    /**
     * Inner class so that every holder can reach onClick, dashboard, context and ottodp of the
     * adapter; bind receives the section and casts it itself.
     */
    abstract inner class DashboardSectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        abstract fun <T : DashboardSection> bind(dashboardSection: T)
    }

    inner class DashboardTitleSectionViewHolder(private val titleView: View) :
        DashboardSectionViewHolder(titleView) {

        /**
         * The cast fails if a section that is not a title reaches this holder, so it relies on
         * getItemViewType giving titles their own view type.
         */
        override fun <T : DashboardSection> bind(dashboardSection: T) {
            (dashboardSection as DashboardTitleSection).run {
                val titolo = titleView.findViewById<HypeTextView>(R.id.titolo)
                // The two optional views are hidden on every bind because holders are recycled
                // between title kinds; only the HYPERS case shows the link again.
                val vediTutti = titleView.findViewById<HypeTextView>(R.id.vedi_tutti).apply {
                    visibility = View.GONE
                }
                val link = titleView.findViewById<HypeTextView>(R.id.link).apply {
                    visibility = View.GONE
                }

                when (type) {
                    DashboardTitleSectionType.BADGES_BALANCE -> {
                        titolo.setText(R.string.scegli_andamento)
                        // The layout params are cast to MarginLayoutParams, so the title's parent
                        // must supply margin params; they are set again so the new top margin
                        // takes effect.
                        titleView.layoutParams.apply {
                            this as ViewGroup.MarginLayoutParams
                            topMargin = ottodp
                        }.run(titleView::setLayoutParams)
                    }
                    DashboardTitleSectionType.MOVEMENTS -> {
                        titolo.setText(R.string.movimenti)
                        vediTutti.visibility = View.GONE
                    }
                    DashboardTitleSectionType.HYPERS -> {
                        link.setVisible(true)
                        link.setText(R.string.aggiungi_preferito)
                        // The P2P session is cleared and the contact dropped before the SEND
                        // action is set, so the flow opened by the navigation starts with no
                        // leftover state.
                        link.setOnClickListener {
                            P2PSessionStorage.p2pSession.clear()
                            P2PSessionStorage.clearSessionContact()
                            P2PSessionStorage.setAction(P2PAction.Action.SEND)
                            link.findNavController().navigate(R.id.p2p_navigation)
                        }
                        titolo.setText(R.string.invia_denaro_tuoi_amici)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Horizontal list of badges; while the section is loading, only the shimmer is shown and the
     * list is not touched.
     */
    inner class ListaPrettyBadgesViewHolder(private val rootView: View, c: Context) :
        DashboardSectionViewHolder(rootView) {
        /**
         * Built on first use with the onClick value at that moment, so reassigning onClick
         * afterwards does not reach this adapter.
         */
        private val badgeAdapter: GenericHypeAdapter<PrettyBadge> by lazy { getBadgesAdapter(onClick, c) }

        override fun <T : DashboardSection> bind(dashboardSection: T) {
            dashboardSection as ListaPrettyBadges
            val shimmerView:ShimmerFrameLayout = rootView.findViewById(R.id.shimmerView)
            if (dashboardSection.loading) {
                shimmerView.visibility = View.VISIBLE
                shimmerView.startShimmer()
            } else {
                shimmerView.visibility = View.GONE
                val rv = rootView.findViewById<RecyclerView>(R.id.lista)
                // A layout manager with orientation 0, which is horizontal, is set only once per
                // view, so rebinding a recycled holder keeps the existing one.
                if (rv?.layoutManager == null) {
                    rv?.layoutManager = LinearLayoutManager(context, 0, false)
                }
                // The adapter is attached only when the list has no adapter yet. Its data is
                // refreshed on every non-loading bind.
                if (rv?.adapter == null) badgeAdapter.attachTo(rv)
                badgeAdapter.updateData(
                    dashboardSection.badge
                )
            }
        }
    }

    /**
     * Row for pending money requests. It shows one request in detail with accept, reject or cancel
     * buttons and a result banner, or a summary with a count when there are several.
     */
    inner class PrettyBundleRequestViewHolder(private val rootView: View, c: Context) :
        DashboardSectionViewHolder(rootView) {
        private var cont = c
        /**
         * Margin and title width from the inflated layout, captured when the holder is built so a
         * single-request bind can restore them after a multi-request bind has changed them.
         */
        private val defaultRightMargin =
            (rootView.findViewById<View>(R.id.sottotitolo).layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        private val defaultTitleMaxWidth = rootView.findViewById<HypeTextView>(R.id.titolo).maxWidth

        /**
         * The listener sets the result container to alpha 0 and visible and hides the loader when
         * the animation starts, then the passed view fades to alpha 1 over 500 ms; here the view
         * is that same container.
         */
        private fun animateRequestContainer(
            view: View,
            a: PrettyBundleRequestViewHolder
        ) {
            view.animate().alpha(1f).setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        a.rootView.findViewById<View>(R.id.container_request_result).apply {
                            alpha = 0f
                            visibility = View.VISIBLE
                        }
                        a.rootView.findViewById<View>(R.id.loader_panel_request).visibility =
                            View.GONE
                    }
                }).start()
        }

        /**
         * Stores the action type, the request and the listener in RequestSession before
         * navigating, so the popup can read them when it opens.
         */
        private fun prepareAndShowAcceptDeleteRequest(
            adapter: DashboardAdapter,
            type: AcceptDeletePopupFragment.Type,
            request: Request
        ) = with(RequestSession) {
            setType(type)
            setSelectedRequest(request)
            setOnRequestListener(adapter.dashboard)
            adapter.dashboard?.findNavController()?.navigate(DashboardDirections.toAcceptDeletePopupFragment())
        }

        @SuppressLint("CutPasteId")
        override fun <T : DashboardSection> bind(dashboardSection: T) {
            // Several later steps, including the title, the amount and all three button listeners,
            // read requests[0], so this section needs at least one request.
            val richiesta = dashboardSection as PrettyBundleRequest

            val text = rootView.findViewById<HypeTextView>(R.id.tipo)
            val text1 = rootView.findViewById<HypeTextView>(R.id.sottotitolo)
            when {
                // With exactly one request whose type reports isIncome, the row shows the "you
                // sent a request" texts.
                richiesta.requests.size == 1 && richiesta.type.isIncome() -> {
                    text.setText(R.string.hai_inviato_richiesta_denaro)
                    text1.setText(R.string.vedi_richieste_in_attesa_accettazione)
                }
                // With exactly one other request, the subtitle is its memo and the row shows the
                // loader, the buttons and the result state of that request.
                richiesta.requests.size == 1 && richiesta.type.isNotIncome() -> {
                    // The memo is passed through unescapeJava, so escape sequences such as \n in
                    // it are shown as the characters they stand for.
                    text1.text = StringEscapeUtils.unescapeJava(richiesta.requests[0].memo)
                    if (richiesta.requests[0].isLoading) {
                        rootView.findViewById<View>(R.id.loader_panel_request).apply {
                            visibility = View.VISIBLE
                            findViewById<CircularProgressView>(R.id.rrc_progress_view)
                                .startAnimation()
                        }
                    } else {
                        rootView.findViewById<View>(R.id.loader_panel_request).visibility = View.GONE
                    }
                    // A request waiting for the user to become a Hyper shows only the cancel
                    // button; any other shows the accept and reject buttons.
                    when (richiesta.requests[0].pendingHyper) {
                        true -> {
                            text.setText(R.string.invio_in_attesa_diventi_hyper)
                            rootView.findViewById<View>(R.id.bottone_annulla).visibility =
                                View.VISIBLE
                            rootView.findViewById<View>(R.id.linea_bottone_annulla).visibility =
                                View.VISIBLE
                        }
                        else -> {
                            text.setText(R.string.hai_ricevuto_richiesta_denaro)
                            rootView.findViewById<View>(R.id.bottoni_richiesta).visibility =
                                View.VISIBLE
                            rootView.findViewById<View>(R.id.linea_bottoni_richiesti).visibility =
                                View.VISIBLE
                        }
                    }
                    val container = rootView.findViewById<View>(R.id.container_request_result)
                    // Checked in order rejected, deleted, accepted; the first true flag picks the
                    // banner and starts the fade-in, so a request that is both rejected and
                    // accepted shows as rejected.
                    when (richiesta.requests[0].isRejected) {
                        true -> {
                            rootView.apply {
                                container.setBackgroundResource(R.drawable.background_grey_rifiutato)
                                findViewById<ImageView>(R.id.image)
                                    .setImageDrawable(
                                        R.drawable.ic_annulla.getHypeDrawable(
                                            R.attr.whiteText,
                                            context
                                        )!!
                                    )
                                findViewById<HypeTextView>(R.id.text)
                                    .setText(R.string.hai_rifiutato_richiesta)
                            }
                            animateRequestContainer(
                                container,
                                this
                            )
                        }
                        false -> when (richiesta.requests[0].isDeleted) {
                            true -> {
                                rootView.apply {
                                    container.setBackgroundResource(R.drawable.background_grey_rifiutato)
                                    findViewById<ImageView>(R.id.image)
                                        .setImageDrawable(
                                            R.drawable.ic_annulla.getHypeDrawable(
                                                R.attr.whiteText,
                                                context
                                            )!!
                                        )
                                    findViewById<HypeTextView>(R.id.text)
                                        .setText(R.string.hai_annullato_richiesta)
                                }
                                animateRequestContainer(
                                    container,
                                    this
                                )
                            }
                            false -> when (richiesta.requests[0].isAccepted) {
                                true -> {
                                    rootView.apply {
                                        container.setBackgroundResource(R.drawable.background_blue_accettato)
                                        findViewById<ImageView>(R.id.image)
                                            .setImageDrawable(
                                                R.drawable.icon_check_ok
                                                    .getHypeDrawable(R.attr.blueAppText, context)!!
                                            )
                                        findViewById<HypeTextView>(R.id.text)
                                            .apply {
                                                setText(R.string.hai_accettato_richiesta)
                                                setTextColor(
                                                    ContextCompat.getColor(
                                                        context, R.color.blue_app
                                                    )
                                                )
                                            }
                                    }
                                    animateRequestContainer(
                                        container,
                                        this
                                    )
                                }
                                // With no final state the banner is hidden and no animation runs.
                                false -> container.visibility = View.GONE
                            }
                        }
                    }
                }
                else -> {
                    // Reached for any count other than one; for example, with three INCOME
                    // requests the title is built with 3 as its format argument, and for MIXED no
                    // count is shown.
                    when (richiesta.type) {
                        RequestType.INCOME -> {
                            text.text =
                                text.context.getString(
                                    R.string.hai_inviato_piu_richieste_denaro, richiesta.requests.size
                                )
                            text1.setText(R.string.vedi_richieste_in_attesa_accettazione)
                        }
                        RequestType.OUTCOME -> {
                            text.text =
                                context.getString(
                                    R.string.hai_ricevuto_piu_richieste_denaro, richiesta.requests.size
                                )
                            text1.setText(R.string.vedi_richieste_denaro_in_sospeso)
                        }
                        RequestType.MIXED -> {
                            text.setText(R.string.hai_richieste_denaro)
                            text1.setText(R.string.vedi_richieste_denaro_in_sospeso)
                        }
                        else -> Unit
                    }
                }
            }
            // Taps on the container and on the type text go to the shared onClick; the buttons
            // below always act on the first request.
            rootView.findViewById<View>(R.id.container_request).setOnClickListener(onClick)
            text.setOnClickListener(onClick)
            // Each button passes its own popup type but the same first request, so accept, reject
            // and cancel differ only in the type stored in RequestSession.
            rootView.findViewById<View>(R.id.accetta_richiesta).setOnClickListener {
                prepareAndShowAcceptDeleteRequest(
                    this@DashboardAdapter,
                    AcceptDeletePopupFragment.Type.ACCETTA,
                    richiesta.requests[0]
                )
            }
            rootView.findViewById<View>(R.id.rifiuta_richiesta).setOnClickListener {
                prepareAndShowAcceptDeleteRequest(
                    this@DashboardAdapter,
                    AcceptDeletePopupFragment.Type.RIFIUTA,
                    richiesta.requests[0]
                )
            }
            rootView.findViewById<View>(R.id.annulla_richiesta).setOnClickListener {
                prepareAndShowAcceptDeleteRequest(
                    this@DashboardAdapter,
                    AcceptDeletePopupFragment.Type.ANNULLA,
                    richiesta.requests[0]
                )
            }

            val titolo = rootView.findViewById<HypeTextView>(R.id.titolo)

            // The title source depends on subType: "p2p" uses the P2P formatted title, "bon" uses
            // reference, and any other value uses the generic formatted title.
            rootView.findViewById<HypeTextView>(R.id.titolo).text =
                when (richiesta.requests[0].subType) {
                    "p2p" -> richiesta.requests[0].getP2pTitleFormatted()
                    "bon" -> richiesta.requests[0].reference
                    else -> richiesta.requests[0].getTitleFormatted()
                }
            text1.layoutParams.apply {
                this as ViewGroup.MarginLayoutParams
                // With two requests the hint shows the fixed "one more" text, the amount is
                // hidden, the subtitle's right margin becomes 2 × ottodp and the title is limited
                // to 22 × ottodp in width.
                if (richiesta.requests.size == 2) {
                    rootView.findViewById<HypeTextView>(R.id.piu_altri).apply {
                        visibility = View.VISIBLE
                        setText(R.string.piu_altro_1)
                    }
                    rootView.findViewById<HypeTextView>(R.id.amount_text).visibility = View.GONE
                    rightMargin = ottodp * 2
                    titolo.maxWidth = ottodp * 22
                } else if (richiesta.requests.size > 2) {
                    rootView.findViewById<HypeTextView>(R.id.piu_altri).apply {
                        visibility = View.VISIBLE
                        this.text = context.getString(
                            R.string.piu_altri,
                            richiesta.requests.size - 1
                        )
                    }
                    rootView.findViewById<HypeTextView>(R.id.amount_text).visibility = View.GONE
                    rightMargin = ottodp * 2
                    titolo.maxWidth = ottodp * 22
                } else {
                    // With one request the amount is shown again and the margin and width captured
                    // when the holder was built are restored.
                    rootView.findViewById<HypeTextView>(R.id.piu_altri).visibility = View.GONE
                    rootView.findViewById<HypeTextView>(R.id.amount_text).visibility = View.VISIBLE
                    rightMargin = defaultRightMargin
                    titolo.maxWidth = defaultTitleMaxWidth
                }
            }.run(text1::setLayoutParams)
            // The amount of the first request is styled by amountSpanned; when getAmountFormatted
            // returns null the text is set to null.
            rootView.findViewById<HypeTextView>(R.id.amount_text).text =
                richiesta.requests[0].getAmountFormatted()?.amountSpanned(cont)
        }
    }

    /**
     * Vertical list of recent movements. Its adapter is created once per view and its data is
     * replaced on every bind that is not loading.
     */
    private inner class PrettyMovementCellViewHolder(private val rootView: View, c: Context) :
        DashboardSectionViewHolder(rootView) {
        private var last5Adapter: SlimAdapter? = null
        private var cont = c
        override fun <T : DashboardSection> bind(dashboardSection: T) {
            dashboardSection.let {
                it as PrettyMovementsBundle

                val shimmerView:ShimmerFrameLayout = rootView.findViewById(R.id.shimmerView)
                if (it.loading) {
                    // While loading, the shimmer height is set to 200 converted by toDp, so the
                    // placeholder takes up room before any movements exist.
                    shimmerView.layoutParams.apply { height = 200.toDp().toInt() }.run(shimmerView::setLayoutParams)
                    shimmerView.visibility = View.VISIBLE
                    shimmerView.startShimmer()
                } else {
                    shimmerView.visibility = View.GONE
                    val rv = rootView.findViewById<RecyclerView>(R.id.lista)
                    if (rv?.layoutManager == null) {
                        rv?.layoutManager = LinearLayoutManager(cont, RecyclerView.VERTICAL, false)
                    }
                    // The adapter is created only when the list has none, and it is also kept in
                    // last5Adapter so later binds can update it without casting rv.adapter.
                    if (rv?.adapter == null) getDashboardLastMovementsAdapter(dashboard, cont).apply {
                        last5Adapter = this
                    }.run { rv?.adapter = this }
                    // Runs on every bind that is not loading, including the first, so the new
                    // adapter gets the bundle right after creation.
                    last5Adapter?.let { adapter -> adapter.updateData(it.bundle) }
                }
            }
        }
    }

    /**
     * Horizontal list of favourites; the first bind that is not loading builds PreferitiAdapter
     * with the list, and later binds pass it new data.
     */
    private inner class PrettyHyperListViewHolder(private val rootView: View) :
        DashboardSectionViewHolder(rootView) {
        private var preferitiAdapter: PreferitiAdapter? = null

        override fun <T : DashboardSection> bind(dashboardSection: T) {
            (dashboardSection as PrettyHyperList).run {
                val shimmerView:ShimmerFrameLayout = rootView.findViewById(R.id.shimmerView)
                if (loading) {
                    shimmerView.visibility = View.VISIBLE
                    shimmerView.startShimmer()
                } else {
                    shimmerView.visibility = View.GONE
                    val rv = rootView.findViewById<RecyclerView>(R.id.lista)
                    // Setup runs again if the adapter or the layout manager is missing, which
                    // replaces preferitiAdapter with a new one built from the current list.
                    when (rv?.adapter == null || rv.layoutManager == null) {
                        true -> {
                            rv?.setHasFixedSize(true)
                            rv?.layoutManager = LinearLayoutManager(context, 0, false)
                            preferitiAdapter = PreferitiAdapter(listHyper).apply {
                                rv?.adapter = this
                            }
                        }
                        else -> preferitiAdapter?.updateData(listHyper)
                    }
                }
            }
        }
    }

    /**
     * Card strip: it wires the shared click into each card, applies the default cards, then asks
     * remote config for up to four more.
     */
    inner class PrettyCardInfoViewHolder(private val rootView: View) :
        DashboardSectionViewHolder(rootView) {
        override fun <T : DashboardSection> bind(dashboardSection: T) {
            (dashboardSection as ListPrettyCardInfo).let {
                val shimmerView:ShimmerFrameLayout = rootView.findViewById(R.id.shimmerView)
                if (dashboardSection.loading) {
                    shimmerView.visibility = View.VISIBLE
                    shimmerView.startShimmer()
                } else {
                    shimmerView.visibility = View.GONE
                    val listaBadge = rootView.findViewById<HypeListCardBadge>(R.id.list_card_badge)
                    // This changes the CardInfo objects held by the section itself, giving each
                    // the shared onClick before they are copied into a new list.
                    dashboardSection.listCardInfo.forEach { cardInfo -> cardInfo.setAction(onClick) }
                    val listaCardInfo = mutableListOf<CardInfo>()
                    listaCardInfo.addAll(dashboardSection.listCardInfo)
                    // The defaults are applied to the copy together with the badge view, so the
                    // section's own list is not changed by this step.
                    listaCardInfo.setDefaultCards(listaBadge)

                        // Each bind that is not loading starts a new coroutine in the dashboard's
                        // lifecycle scope. The four pages are fetched one after another, and a
                        // badge is created only for pages that return a bean. If dashboard is
                        // null, no remote cards load.
                        dashboard?.lifecycleScope?.launch {
                        RemoteConfigHelperImpl.getRemoteConfigBean(RemoteConfigPage.CARD1)
                            ?.let { createListCardBadge(it, RemoteConfigPage.CARD1, listaBadge) }
                        RemoteConfigHelperImpl.getRemoteConfigBean(RemoteConfigPage.CARD2)
                            ?.let { createListCardBadge(it, RemoteConfigPage.CARD2, listaBadge) }
                        RemoteConfigHelperImpl.getRemoteConfigBean(RemoteConfigPage.CARD3)
                            ?.let { createListCardBadge(it, RemoteConfigPage.CARD3, listaBadge) }
                        RemoteConfigHelperImpl.getRemoteConfigBean(RemoteConfigPage.CARD4)
                            ?.let { createListCardBadge(it, RemoteConfigPage.CARD4, listaBadge) }
                    }
                }
            }
        }
    }

    /**
     * Single row shown by showInitialState; its subtitle depends on the bonus and both its button
     * and its image send taps to onClick.
     */
    private inner class InitialDashboardSectionViewHolder(private val rootView: View) :
        DashboardSectionViewHolder(rootView) {
        override fun <T : DashboardSection> bind(dashboardSection: T) {
            dashboardSection as InitialDashboardSection
            rootView.findViewById<HypeTextView>(R.id.hypeTextView7).apply {
                // A bonus of 0 gives initial_subtitle2, a bonus of 15 gives initial_subtitle with
                // "15 €", and a null bonus gives inizial_subtitle_base.
                this.text = dashboardSection.bonus?.toInt()?.let {
                    when (it) {
                        0 -> this@DashboardAdapter.context.getString(R.string.initial_subtitle2)
                        else -> this@DashboardAdapter.context.getString(R.string.initial_subtitle, "$it €")
                    }
                } ?: this@DashboardAdapter.context.getString(R.string.inizial_subtitle_base)
            }
            // Button and image share the same handler, so onClick must tell them apart by the view
            // it receives.
            rootView.findViewById<View>(R.id.button5).setOnClickListener(onClick)
            rootView.findViewById<View>(R.id.initialimageView).setOnClickListener(onClick)
        }
    }
}
