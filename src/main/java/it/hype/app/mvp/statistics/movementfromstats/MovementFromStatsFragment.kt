/*
 * Screen that lists movements drawn from statistics under a titled toolbar. It acts as the
 * presenter's view: onStart attaches it, onResume triggers a load, and the results fill a list
 * shared with the sticky-header adapter, which is refreshed in place. The title comes from the
 * public field if it was already set, otherwise from the navigation arguments.
 */
package it.hype.app.mvp.statistics.movementfromstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.components.recycler_sticky.AdapterStickyHeader
import it.hype.app.databinding.FragmentMovementFromStatsBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.initSupportActionBar
import it.hype.app.util.showToast
import it.hype.core.model.vo.dashboard.movementlist.Cell
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class MovementFromStatsFragment : Fragment(R.layout.fragment_movement_from_stats), KoinScopeComponent, AndroidScopeComponent,
    MovStatsView {

    /**
     * Valid only between onCreateView and onDestroyView, and cleared afterwards so the destroyed
     * view hierarchy is not held.
     */
    private var binding: FragmentMovementFromStatsBinding? = null
    private var mAdapter: AdapterStickyHeader? = null
    var movementTitlePage: String = ""
    override val scope: Scope by fragmentScope()
    private val presenter: MoveStatsPresenter by inject()
    /**
     * Backing list handed to the adapter. showList replaces its contents instead of creating a new
     * list.
     */
    private val datas: ArrayList<Cell> by lazy { ArrayList() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMovementFromStatsBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the list. By this point
        // subscribe in onStart has already attached this view.
        presenter.loadMovements()
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbarActionbar?.let {
            initSupportActionBar(it.toolbar) {
                findNavController().navigateUp()
            }
        }

        // A title assigned before the view is created wins. Otherwise fromBundle reads it and
        // throws if the argument is absent or null, and with no arguments at all the title stays
        // empty.
        movementTitlePage = movementTitlePage.ifEmpty {
            arguments?.let { MovementFromStatsFragmentArgs.fromBundle(it).titlePage } ?: ""
        }

        binding?.titlePage?.text = movementTitlePage

        mAdapter = AdapterStickyHeader(datas, requireContext(), findNavController())
        binding?.movementList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.movementList?.adapter = mAdapter
    }

    override fun showLoader(loading: Boolean) {
        (activity as MainActivity).showLoader(loading)
    }

    override fun showError(e: Throwable) {
        // The throwable is ignored, so every failure shows the same network-error string.
        showToast(R.string.errore_rete, 1)
    }

    override fun showList(list: List<Cell>) {
        // Clearing and refilling the same list instance given to the adapter lets the following
        // notify show the new rows.
        datas.clear()
        datas.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }
}
