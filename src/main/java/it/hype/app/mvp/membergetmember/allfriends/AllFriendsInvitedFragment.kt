/*
 * Shows the list of invited friends and passes user actions to the presenter. onViewCreated wires
 * the app bar, the RecyclerView with its SlimAdapter and the swipe-to-refresh listener, then
 * subscribes to the presenter and starts a fetch. The presenter answers through loading,
 * showFriends or fetchFailed, and onDestroyView detaches it again. Both a swipe and the first load
 * request with refresh set to true.
 */
package it.hype.app.mvp.membergetmember.allfriends

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.model.membergetmember.InvitationCell
import it.hype.app.util.showToast
import net.idik.lib.slimadapter.SlimAdapter
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import kotlin.LazyThreadSafetyMode

@Deprecated("Replaced by new Loyalty")
class AllFriendsInvitedFragment : Fragment(R.layout.mgm_list_invited), AllFriendsInvitedView,
    SwipeRefreshLayout.OnRefreshListener {

    private val lifecycleScope: Scope by fragmentScope()
    /**
     * Resolved from the fragment's Koin scope on first access; the lazy takes no lock, so it must
     * only be read from the fragment's main-thread callbacks.
     */
    private val presenter: AllFriendsInvitedPresenter by lazy(LazyThreadSafetyMode.NONE) {
        lifecycleScope.get<AllFriendsInvitedPresenter>()
    }

    /**
     * Lives as long as the fragment, not its view, so a recreated view reattaches the same adapter
     * along with its last data.
     */
    private val adapterInvited by lazy {
        SlimAdapter.create()
            .register<InvitationCell.YourInvitedCell>(
                R.layout.mgm_row,
                AdapterInvitedInjector(this)
            )
    }

    override fun fetchFailed() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
        showToast(R.string.errore_rete)
    }

    /**
     * Throws if the fragment is not attached to a MainActivity, including when activity is null.
     */
    override fun loading(toShow: Boolean) {
        (activity as MainActivity).showLoader(toShow)
    }

    override fun onRefresh() {
        presenter.getFriends(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hypeappbar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        hypeappbar.setsupportActionBar(activity as MainActivity)
        hypeappbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val listInvited = view.findViewById<RecyclerView>(R.id.list_invited)
        listInvited.layoutManager = LinearLayoutManager(listInvited.context)
        listInvited.adapter = adapterInvited

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener(this@AllFriendsInvitedFragment)

        // Subscribe must come first: the presenter calls back through a nullable view, so a fetch
        // started before it would show no loader and drop its result.
        presenter.subscribe(this)
        presenter.getFriends(true)
    }

    /**
     * Detaches the view and disposes a fetch still running, so its result never reaches a view
     * or an activity that is gone; a view created anew subscribes and fetches again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsubscribe()
    }

    /*
     * Once friends are returned: notify the adapter with the new data.
     */
    override fun showFriends(friends: List<InvitationCell.YourInvitedCell>) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
        adapterInvited.updateData(friends)
    }
}
