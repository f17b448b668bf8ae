/*
 * Shows payment data in a scrolling list, loads further pages from PaymentChronologyViewModel as
 * the user scrolls, and opens a detail screen when an item is tapped. Loading state drives a
 * progress panel that fades in or out and also feeds the isLoading flag the scroll listener reads.
 * Network errors show a toast, and each payments emission is appended to MovementsController,
 * whose adapter backs the list.
 */
package it.hype.app.ui.pisrecharge.paymentchronology

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.databinding.FragmentPaymentChronologyBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.details.DetailFragment
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.movements.MovementsController
import it.hype.app.ui.movements.PaginationListener
import it.hype.app.util.showToast
import timber.log.Timber

class PaymentChronologyFragment : Fragment(), ViewBindingHolder<FragmentPaymentChronologyBinding> by ViewBindingHolderImpl() {

    /**
     * Written only by the loading observer and read by the pagination listener, so a scroll during
     * a load does not queue another request.
     */
    internal var isLoading = false
    private var paginationListener: PaginationListener? = null
    internal val viewModel: PaymentChronologyViewModel by viewModels()

    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Before navigating, the tapped item's data is stored on DetailFragment's data field. Its id,
     * pathType and isHype travel as navigation arguments.
     */
    internal val controller = MovementsController(lifecycleScope).onMovementClick {
        DetailFragment.data = it.data
        findNavController().navigate(
            PaymentChronologyFragmentDirections.toDetailPaymentFragment(
                it.id,
                it.pathType,
                hypeNative = it.isHype
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = initBinding(FragmentPaymentChronologyBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservable()
        binding?.pisChronologyHypeappbar?.apply {
            title = context.getString(R.string.request_chronology)
            setNavigationOnClickListener {
                this.findNavController().navigateUp()
            }
        }
        binding?.pisTypeList?.apply {
            adapter = controller.adapter
            // The cast needs the list to already have a LinearLayoutManager, since only the
            // adapter is set here. Any other layout manager throws at this point.
            paginationListener = object : PaginationListener(layoutManager as LinearLayoutManager) {
                //Pagination function
                override fun loadNextPage() {
                    // No page argument is passed, so the view model tracks which page comes next.
                    viewModel.getPaymentList()
                }

                override fun isLoading(): Boolean = this@PaymentChronologyFragment.isLoading

                override fun isLastPage(): Boolean = false
            }
            addOnScrollListener(paginationListener!!)
        }
    }

    private fun bindObservable() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // The panel fades in only when both flags are true. For example, (true, false) takes
            // the hide branch, yet isLoading below still becomes true.
            if (it.first && it.second) {
                binding?.pisPaymentsProgressPanel?.let { panel ->
                    panel.animate().withStartAction {
                        panel.apply {
                            this.alpha = 0f
                            visibility = View.VISIBLE
                        }
                    }.withEndAction {
                        // This runs when the 300 ms fade ends. The binding may already be gone by
                        // then, so a failure here is logged rather than crashing.
                        try {
                            binding!!.progressView.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }.alpha(1f).apply { duration = 300 }.start()
                }
            } else {
                binding?.pisPaymentsProgressPanel?.let { panel ->
                    panel.animate().withEndAction {
                        try {
                            panel.visibility = View.GONE
                            binding!!.progressView.visibility = View.GONE
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }.alpha(0f).apply { duration = 300 }.start()
                }

            }
            // This flag keeps a page from being requested while one loads. isLastPage never returns
            // true, as the data source itself skips requests past the last page. It follows the
            // first value even when the panel stays hidden.
            isLoading = it.first
        }

        // Each error emission shows the same toast, and the value itself is ignored.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }
        // The payments observer is registered only once the view lifecycle reaches STARTED, not in
        // onViewCreated itself.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.payments.observe(viewLifecycleOwner) {
                // The second value decides the flag passed with each emission. A value of 0 passes
                // true, while 3 passes false.
                controller.addPaymentSectionedData(it.first, it.second == 0)
            }
        }
    }
}
