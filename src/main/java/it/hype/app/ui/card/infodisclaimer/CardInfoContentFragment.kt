/*
 * Shows card information loaded from a URL passed in the navigation arguments. The view model does
 * the loading; the fragment observes its loader, error and content LiveData, and the controller
 * renders the content into the RecyclerView. The binding exists only between onCreateView and
 * onDestroyView.
 */
package it.hype.app.ui.card.infodisclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.databinding.FragmentCardInfoBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.genericinfo.InfoContentController
import it.hype.app.util.showToast
import it.hype.core.model.vo.InfoContentViewBean

class CardInfoContentFragment : Fragment(R.layout.fragment_card_info) {

    private val viewModel: CardInfoContentViewModel by viewModels()

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * outlives it.
     */
    private var binding: FragmentCardInfoBinding? = null
    /**
     * Lazy because requireActivity() throws before the fragment is attached; it is first used in
     * onViewCreated.
     */
    private val controller by lazy { InfoContentController(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentCardInfoBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no load is requested and the list stays empty.
        arguments?.let { bundle ->
            val url = CardInfoContentFragmentArgs.fromBundle(bundle).url
            viewModel.getInfo(url)
        }

        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.recycler?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.recycler?.adapter = controller.adapter

        // Observers are bound to viewLifecycleOwner so they stop with the view and do not pile up
        // when the view is recreated.
        viewModel.loaderData.observe(viewLifecycleOwner) { loading ->
            (requireActivity() as? MainActivity)?.showLoader(loading)
        }

        // A false value shows nothing; only true shows the network error toast.
        viewModel.errorData.observe(viewLifecycleOwner) { error ->
            if (error) showToast(R.string.errore_rete, Toast.LENGTH_SHORT)
        }

        // Each content value is wrapped in a new InfoContentViewBean and handed to the controller.
        viewModel.disclaimerLiveData.observe(viewLifecycleOwner) { content ->
            controller.setData(InfoContentViewBean(content))
        }
    }
}
