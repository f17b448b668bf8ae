/*
 * Shows the user's recurrent fund transfers as cards, each opening that transfer's detail screen,
 * or an empty state when there are none. The list is requested in onStart, and results, loading
 * and errors arrive through the view model's LiveData, observed in onViewCreated. Loading is shown
 * by the activity-scoped view model's loader, and any error becomes a generic toast.
 */
package it.hype.app.ui.fund_transfer.recurrent.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentListaPeriodiciBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.setVisible
import it.hype.app.util.showToast

@StabilityInferred(parameters = 0)
class PeriodicListFragment :
    Fragment(R.layout.fragment_lista_periodici),
    ViewBindingHolder<FragmentListaPeriodiciBinding> by ViewBindingHolderImpl() {

    private val viewModel: PeriodicListViewModel by viewModels()
    /**
     * Shared with the host activity, so the loader it drives lives outside this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentListaPeriodiciBinding.inflate(inflater).run {
            // The value initBinding returns is the root view handed back to the framework.
            initBinding(this, this@PeriodicListFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, for example after returning from a
        // detail screen, so the list is fetched again each time.
        viewModel.getList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The button leads to the beneficiary screen whether or not the list is empty.
        binding?.btnProsegui?.actionBlueButton = {
            findNavController().navigate(
                PeriodicListFragmentDirections.toBeneficiarioFragment()
            )
        }

        viewModel.apply {
            loading.observe(viewLifecycleOwner, mainViewModel::showLoader)

            error.observe(viewLifecycleOwner) {
                showToast(R.string.errore_generico)
            }

            liveFunctionalityCardList.observe(viewLifecycleOwner) { listFromApi ->

                if (listFromApi.isNotEmpty()) {

                    val listFunctionalityCard = listFromApi.map {
                        // Each card passes its transfer id to the action, which becomes the detail
                        // destination's argument.
                        it.setAction { idTrn ->
                            SessionBonifico.clear()
                            findNavController().navigate(
                                PeriodicListFragmentDirections.toRecurrentFundTransferDetail(
                                    idTrn
                                )
                            )
                        }
                    }

                    // Observers bound to viewLifecycleOwner only fire while the view exists, and
                    // this non-null assertion relies on that.
                    binding!!.listFunctionality.setListFunctionalityCard(listFunctionalityCard)
                    // A list reloaded on start may follow an empty one shown before
                    binding?.emptystate?.setVisible(false)

                } else {

                    // No recurrent transfers: show the empty state and offer to schedule one
                    binding?.emptystate?.setVisible(true)
                    // With no transfers, the same button is relabelled as the way to schedule a
                    // first one.
                    binding?.btnProsegui?.titleBlueButton = getString(R.string.programma_bonifico)

                }
            }
        }

    }
}
