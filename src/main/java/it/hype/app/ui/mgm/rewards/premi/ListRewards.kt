/*
 * Loads the rewards list for the path navigation argument and shows it. Each time the view is
 * created, the fragment requests data and observes the view model: loading drives the host's
 * loader, error opens the error screen, rewardSection fills the list through the controller, and
 * title sets the app bar. The view model outlives the view, but the binding does not.
 */
package it.hype.app.ui.mgm.rewards.premi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.databinding.ListInvitiFragmentBinding
import it.hype.app.ui.main.MainActivity

class ListRewards: Fragment() {

    private var binding: ListInvitiFragmentBinding? = null
    /**
     * Created with the fragment, not with its view, so the values it holds survive view
     * recreation, such as a return from the error screen.
     */
    private val viewModel = ListRewardViewModel()
    private val args: ListRewardsArgs by navArgs()

    // Actions coming from the reward items are ignored on this screen
    private val controller = RewardsController(registerForShowPdfReward()) { }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListInvitiFragmentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not retained; the observers use safe calls on it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Error already held from an earlier view; its first redelivery to the new observer is
        // skipped.
        var staleError: Any? = viewModel.error.value

        viewModel.getData(args.path)

        // Requires the host activity to be MainActivity; any other host makes this cast throw.
        viewModel.loading.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)


        viewModel.error.observe(viewLifecycleOwner) {
            val stale = staleError
            staleError = null
            // This is an identity check, so only the very error object held earlier is skipped. It
            // is skipped only on the first callback, because staleError is cleared just above.
            if (stale != null && it === stale) return@observe
            findNavController().navigate(ListRewardsDirections.actionListRewardsToMgmErrorFragment(it))
        }

        viewModel.rewardSection.observe(viewLifecycleOwner) {
            binding?.recyclerView?.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = controller.adapter
            }
            controller.setData(it)
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding?.hypeappbar?.title = it
        }
    }

}
