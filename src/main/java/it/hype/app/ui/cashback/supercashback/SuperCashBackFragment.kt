/*
 * Shows super-cashback content in a vertical RecyclerView that SuperCashBackController fills.
 * Content and empty state come from two LiveData sources given to the constructor. Each emission
 * replaces the controller's whole data set and passes null for the other argument, so whichever
 * source emitted last decides what is shown.
 */
package it.hype.app.ui.cashback.supercashback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.core.model.vo.InfoContentViewBean
import it.hype.core.model.vo.cashback.SuperCashBackEmptyState

class SuperCashBackFragment(
    private val superCashBackLiveData: LiveData<InfoContentViewBean>,
    private val superCashBackEmpty: LiveData<SuperCashBackEmptyState>,
) : Fragment(R.layout.fragment_supercasback) {

    /**
     * This is lazy so that requireActivity runs on first use in onViewCreated, when the fragment
     * is attached.
     */
    private val controller by lazy {
        SuperCashBackController(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = controller.adapter

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and avoids
        // duplicate observers when the view is recreated.
        superCashBackEmpty.observe(viewLifecycleOwner) { item ->
            controller.setData(null, item)
        }

        superCashBackLiveData.observe(viewLifecycleOwner) { item ->
            controller.setData(item, null)
        }
    }
}
