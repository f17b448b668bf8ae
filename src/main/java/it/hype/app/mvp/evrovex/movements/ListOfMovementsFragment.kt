/*
 * Shows the wallet movements in a sticky-header list, acting as the view of
 * ListOfMovementsPresenter. onViewCreated wires an endless scroll listener that requests further
 * pages, attaches the adapter, subscribes the presenter, then loads the balance and page 1. The
 * presenter answers through showMovements, showError, loading and showBalance. The movements list
 * is owned here and shared by reference with the adapter, so it is changed in place and the
 * adapter is notified. Under-maintenance errors navigate to a result screen; other errors show a
 * toast.
 */
package it.hype.app.mvp.evrovex.movements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.components.listener.EndlessRecyclerOnScrollListener
import it.hype.app.databinding.EvrovexMovementsNavBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.dashboard.movementlist.Cell
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * The bitcoin wallet's movements, grouped by month and day, six more on each scroll to the end;
 * pulling down reloads them from the first.
 */
class ListOfMovementsFragment : Fragment(),
    ViewBindingHolder<EvrovexMovementsNavBinding> by ViewBindingHolderImpl(),
    ListOfMovementsView, KoinScopeComponent, AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment; the presenter below is resolved from it.
     */
    override val scope: Scope by fragmentScope()
    private val presenter: ListOfMovementsPresenter by inject()

    /**
     * The same instance is handed to the adapter, so it must be changed in place, never
     * reassigned.
     */
    private val movements = ArrayList<Cell>()
    private val adapter by lazy { EvrovexAdapterStickyHeader(movements, this) }
    /**
     * Kept so that reload and showMovements can set its loading flag.
     */
    private var scrollListener: EndlessRecyclerOnScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(EvrovexMovementsNavBinding.inflate(inflater, container, false), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        val layoutManager = LinearLayoutManager(requireContext())
        // onLoadMore receives a page number from the listener and asks the presenter for it,
        // leaving refresh and showLoader at the presenter's defaults.
        scrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                presenter.loadListOfMovement(current_page)
            }
        }
        binding?.scrollableview?.run {
            this.layoutManager = layoutManager
            // setRecyclerSticky installs the adapter and its sticky-header decoration together,
            // replacing any previous decoration.
            setRecyclerSticky(this@ListOfMovementsFragment.adapter)
            scrollListener?.let { addOnScrollListener(it) }
        }
        // Pull-to-refresh reloads from page 1 without the activity loader, since the refresh
        // spinner is already visible.
        binding?.refreshView?.setOnRefreshListener { reload(showLoader = false) }
        presenter.subscribe(this)
        presenter.loadBalance()
        // The first load shows the activity loader.
        reload(showLoader = true)
    }

    private fun reload(showLoader: Boolean) {
        // The listener is marked loading before page 1 is requested with refresh = true.
        // showMovements sets the flag again once the page arrives.
        scrollListener?.setLoading(true)
        presenter.loadListOfMovement(1, refresh = true, showLoader = showLoader)
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, so later results find no view.
        presenter.unsubscribe()
        super.onDestroyView()
    }

    override fun showMovements(movements: ArrayList<Cell>, newList: Boolean) {
        // newList replaces the content; otherwise the page is appended. For example, a list of
        // three cells plus a page of six gives nine.
        if (newList) this.movements.clear()
        this.movements.addAll(movements)
        adapter.notifyDataSetChanged()
        binding?.refreshView?.isRefreshing = false
        // The empty frame follows the whole list, not just the page received.
        binding?.frameEmpty?.setVisible(this.movements.isEmpty())
        // Another page is asked for only if this one brought movements.
        scrollListener?.setLoading(movements.isEmpty())
    }

    override fun showError(error: Throwable?) {
        binding?.refreshView?.isRefreshing = false
        // The refresh spinner is already stopped for both branches. Comparing with == true sends a
        // null error to the network-error toast.
        if (error?.isEvrovexUnderMaintenanceException() == true)
            findNavController().navigate(
                ListOfMovementsFragmentDirections.toEvrovexResultFragment(getEvrovexUnderMaintenanceBundle())
            )
        else
            showToast(R.string.errore_rete)
    }

    /**
     * Does nothing when the fragment is hosted outside MainActivity.
     */
    override fun loading(show: Boolean) {
        (activity as? MainActivity)?.showLoader(show)
    }

    override fun showBalance(balance: String) {
        // The balance is shown as the app bar title.
        binding?.hypeappbar?.title = balance
    }
}
