/*
 * Shows a list of deposit FAQs fetched by DepositHelpViewModel and opens an answer dialog for the
 * tapped one. onViewCreated attaches the adapter, registers the observers, then asks the view
 * model for the FAQs. Loading state goes to the activity-wide loader, and an error shows a toast
 * and leaves the screen. Each list delivery first stores the last index in listSize and stamps
 * every Faq with its position, which the row binder then compares to pick a top, center or bottom
 * background.
 */
package it.hype.app.ui.contideposito.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.DepositQuestionRowBinding
import it.hype.app.databinding.FragmentDepositHelpBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.showToast
import it.hype.core.model.vo.contideposito.Faq

class DepositHelpFragment : Fragment(), ViewBindingHolder<FragmentDepositHelpBinding> by ViewBindingHolderImpl() {

    private val viewModel: DepositHelpViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Index of the last FAQ, not the count: with 3 items it is 2, so rows 0, 1 and 2 get the top,
     * center and bottom backgrounds.
     */
    private var listSize = 0

    private fun liveObserve() {
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.error.observe(viewLifecycleOwner) {
            showToast(R.string.errore_generico)
            findNavController().navigateUp()
        }
        viewModel.liveFaqs.observe(viewLifecycleOwner) {
            // Set before updateData because the binder reads it when rows are bound; an empty list
            // gives -1, which matches no position.
            listSize = it.size - 1
            faqAdapter.updateData(it.mapIndexed { index, value -> value.copy(position = index) })
        }
    }

    /*
        ADAPTER
     */

    private val faqAdapter by lazy {
        GenericHypeAdapter.create<Faq>()
            .register(R.layout.deposit_question_row, Faq::class.java) { data, injector ->
                data as Faq
                with(DepositQuestionRowBinding.bind(injector.holder.itemView)) {
                    answer.text = data.question
                    // Position 0 is checked first, so a single-item list (listSize 0) gets the top
                    // background, not the bottom one.
                    when (data.position) {
                        0 -> {
                            layoutRow.setBackgroundResource(R.drawable.background_top_movimenti)
                        }
                        listSize -> {
                            layoutRow.setBackgroundResource(R.drawable.background_bottom_movimenti)
                        }
                        else -> {
                            layoutRow.setBackgroundResource(R.drawable.background_center_movimenti)
                        }
                    }
                    root.setOnClickListener {
                        val action =
                            DepositHelpFragmentDirections.toAnswerDialog(data)
                        findNavController().navigate(action)
                    }
                }
            }
    }

    /*
        LIFECYCLE
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentDepositHelpBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding?.list?.adapter = faqAdapter
        liveObserve()
        // Called after the observers are registered so the result and loading state reach them.
        viewModel.getFaqs()
    }

}
