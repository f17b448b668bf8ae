/*
 * Shows the list of periodic transfers. Each time the fragment starts it asks the view model for
 * the list, then reacts to three LiveData streams for errors, loading and the list itself. Every
 * item of a non-empty list gets a click action that empties SessionBonifico and opens the detail
 * screen with DetailUrlsType.RECURRENT and the item's id. The bottom button opens the beneficiary
 * screen. The binding exists only between onCreateView and onDestroyView, and the observers use
 * viewLifecycleOwner, so they stop when the view does.
 */
package it.hype.app.ui.bonifico.periodico.lista

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentListaPeriodiciBinding
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.main.MainActivity
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.detail.DetailUrlsType

class PeriodicListFragment : Fragment(R.layout.fragment_lista_periodici) {

    /**
     * Nullable so onDestroyView can release the views while the fragment instance stays alive on
     * the back stack.
     */
    private var binding: FragmentListaPeriodiciBinding? = null
    private val viewModel: PeriodicListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentListaPeriodiciBinding.inflate(inflater).let { binding = it; it.root }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so returning from the detail or beneficiary
        // screen loads the list again.
        viewModel.getList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            it?.hypeappbar?.apply {
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }
        binding?.btnProsegui?.apply {
            this.actionBlueButton = {
                findNavController().navigate(PeriodicListFragmentDirections.actionPeriodicListFragmentToBeneficiarioFragment())
            }
        }
        // Each error emission shows the same generic toast; the error value itself is ignored.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            showToast(R.string.errore_generico)
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            (activity as MainActivity).showLoader(isLoading)
        }
        // An empty list shows the empty state instead of the cards; a later list hides it again
        viewModel.liveList.observe(viewLifecycleOwner) { list ->
            list.takeIf { it.isNotEmpty() }?.map{ item ->
                item.setAction { id ->
                    SessionBonifico.clear()
                    findNavController().navigate(PeriodicListFragmentDirections.actionPeriodicListFragmentToDetailFragment(DetailUrlsType.RECURRENT, id))
                }
            }?.let {
                binding!!.listFunctionality.setListFunctionalityCard(it)
                binding?.emptystate?.setVisible(false)
            } ?: run {
                binding?.emptystate?.setVisible(true)
                // In the empty state the button title changes to programma_bonifico. Nothing in
                // this observer restores the earlier title when a later non-empty list arrives.
                binding?.btnProsegui?.setTitleBlueButton(getString(R.string.programma_bonifico))
            }
        }
    }

}
