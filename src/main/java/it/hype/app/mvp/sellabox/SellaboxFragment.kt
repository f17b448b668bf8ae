/*
 * Shows a list of documents from the presenter and opens a tapped document as a PDF after a
 * storage-permission request. The presenter is attached in onStart and detached in onStop. While
 * attached, it calls back through the SellaboxView methods for the loader, list, file and error.
 * The tapped document is kept in a field and saved in the instance state, so the permission result
 * can still open it. Loading starts from onResume when the adapter is empty, and from
 * swipe-to-refresh.
 */
package it.hype.app.mvp.sellabox

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.decoration.FirstLastRoundedDecoration
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.model.sellabox.DocumentBeanV3
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.openPdf
import it.hype.app.util.showToast
import it.hype.app.util.permission.getAndroidWithDefaultWritePermission
import it.hype.app.util.permission.getWriteStoragePermission
import java.io.File
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SellaboxFragment : Fragment(R.layout.fragment_sellabox), SellaboxView, KoinScopeComponent, AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment; the presenter below is resolved from it on first use.
     */
    override val scope: Scope by fragmentScope()
    private val presenter: SellaboxPresenter by inject()

    private var list: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Document waiting for the permission result; onClick sets it and the askPermission callback
     * reads it.
     */
    private var model: DocumentBeanV3? = null

    /**
     * Created as a property initializer so it is registered before the fragment starts, which the
     * activity-result API requires.
     */
    private val askPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Opens the pending document when the permission is granted or when
        // getAndroidWithDefaultWritePermission() returns true; otherwise shows a long toast.
        if (it || getAndroidWithDefaultWritePermission()) {
            model?.let { model ->
                presenter.openDocument(model)
            }
        } else {
            showToast(R.string.no_possiamo_aprire_documento, Toast.LENGTH_LONG)
        }
    }

    /**
     * The model is stored before launching because the result arrives later and can reach it only
     * through the field.
     */
    fun onClick(model: DocumentBeanV3) {
        this.model = model
        askPermission.launch(getWriteStoragePermission())
    }

    override fun onResume() {
        super.onResume()
        // Loads only when the adapter is still empty, so returning from
        // the permission dialog or a PDF viewer does not refetch.
        if (docAdapter.itemCount == 0) {
            presenter.populate()
        }
    }

    /**
     * The activity loader appears only while the swipe spinner is not running, so a
     * pull-to-refresh shows one indicator; if the layout is null the check is false and the loader
     * stays hidden. When loading ends, the swipe spinner is stopped as well.
     */
    override fun showLoader(active: Boolean) {
        (activity as MainActivity).showLoader(active && swipeRefreshLayout?.isRefreshing == false)
        if (active.not() && swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * A null file is ignored without any message.
     */
    override fun showFile(file: File?) {
        file?.apply {
            activity?.openPdf(this)
        }
    }

    /**
     * The adapter is cleared first, so a null list leaves it empty rather than showing stale
     * items.
     */
    override fun showList(list: List<DocumentBeanV3>?) {
        docAdapter.updateData(emptyList())
        list?.let(docAdapter::updateData)
    }

    /**
     * The throwable is not inspected; every error shows the same network-error toast.
     */
    override fun showError(e: Throwable) {
        showToast(R.string.errore_rete)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(MODEL, model)
    }

    /**
     * Callbacks are received only between onStart and onStop, when the presenter is unsubscribed.
     */
    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored so the permission callback can still open the pending document.
        model = savedInstanceState?.getParcelable(MODEL)

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        list = view.findViewById(R.id.list)

        view.findViewById<HypeAppBar>(R.id.hypeappbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        list?.layoutManager = LinearLayoutManager(context)
        list?.addItemDecoration(FirstLastRoundedDecoration())
        // First read of docAdapter, which builds it and attaches it to list.
        docAdapter.attachTo(list)

        // Reloads regardless of the adapter contents, unlike the check in onResume.
        swipeRefreshLayout?.setOnRefreshListener {
            presenter.populate()
        }
    }

    /**
     * It is first read in onViewCreated, after list is assigned. If it were created
     * earlier, it would attach to a null RecyclerView.
     */
    private val docAdapter: GenericHypeAdapter<DocumentBeanV3> by lazy {
        GenericHypeAdapter.create<DocumentBeanV3>()
            .register(R.layout.document_list, DocumentBeanV3::class.java) { data, injector ->
                val model = data as DocumentBeanV3
                injector.with(R.id.row) { view: HypeRow ->
                    view.title = model.title.trim()
                    view.titleHas2Lines()
                    view.subtitle = model.prettyDate
                    view.left(getHypeDrawable(R.drawable.icon_documenti, R.attr.spyroIcon, requireContext()), background = R.drawable.circle_spyro_alpha_20)
                    // Tapping a row starts the permission flow for that document.
                    view.action = { onClick(model) }
                }
            }
            .attachTo(list)
    }

    companion object {

        /**
         * Bundle key under which the pending document is saved and restored.
         */
        private const val MODEL = "MODEL"
    }
}
