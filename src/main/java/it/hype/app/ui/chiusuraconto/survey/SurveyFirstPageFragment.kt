/*
 * Shows the first page of a survey as a list of checkable answers and lets the user continue to
 * the second page, with or without answering. The fragment asks its own view model for the page in
 * onViewCreated, then redraws the title, subtitle and rows whenever the view model publishes a
 * question. Each checkbox change goes back to the view model by answer id, and the view model's
 * button-state LiveData decides whether the continue button is enabled. Loading state is forwarded
 * to the activity-scoped view model's loader, and an error closes the page.
 */
package it.hype.app.ui.chiusuraconto.survey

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
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.SurveyFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.showToast
import it.hype.core.model.vo.chiusuraconto.Answer
import it.hype.core.model.vo.chiusuraconto.Question

class SurveyFirstPageFragment : Fragment(), ViewBindingHolder<SurveyFragmentBinding> by ViewBindingHolderImpl() {


    /**
     * Holds the last question received from the view model; the observer below is the only place
     * that writes it.
     */
    private var question: Question? = null

    private val viewModel: SurveyFirstPageViewModel by viewModels()

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Lazy, so the adapter is built on first access and reused when the fragment's view is
     * recreated.
     */
    private val adapterQuestions: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()

            .register(R.layout.row_adv_row, Answer::class.java) { data, injector ->
            injector.with<HypeRow>(R.id.row) { row ->
                row.titleHasMultipleLines()
                row.title = data.answer
                row.left(
                    isChecked = true,
                )
                // A null checked flag is shown as unchecked, so every row gets an explicit state.
                data.checked?.let {
                    row.check(it)
                } ?: row.check(false)
                row.checkBoxClickListener {
                    // Sends the new checked state, keyed by answer id, to the view model, which
                    // holds the answers rather than the row.
                    viewModel.updateAnswer(data.id, it)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return (initBinding(SurveyFragmentBinding.inflate(inflater), this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        HypeMixPanel.track("CHIUSURA_CONTO_SURVEY_INIZIO")

        // This is requested before the observers are attached. LiveData delivers its latest value
        // on observe, so a result that arrives early is not lost.
        viewModel.getFirstPage()

        // Init adapter
        binding?.questions?.adapter = adapterQuestions

        // Init buttons
        binding?.btnProsegui?.let { btn ->
            btn.actionBlueButton = {
                // Navigo alla pagina successiva
                findNavController().navigate(SurveyFirstPageFragmentDirections.actionSurveyFragmentToSurveySecondPageFragment())
            }
            // Skipping discards any answers already chosen before moving on, and the event is
            // tracked as step 1.
            btn.actionWhiteButton = {
                HypeMixPanel.track(
                    eventName = "CHIUSURA_CONTO_PROSEGUI_SENZA_SURVEY",
                    properties = mapOf("step" to "1")
                )
                viewModel.clearAnswers()
                // Navigo alla pagina successiva
                findNavController().navigate(SurveyFirstPageFragmentDirections.actionSurveyFragmentToSurveySecondPageFragment())
            }
        }

        // Go back
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        /**
         *
         *       LISTENERS
         *
         */

        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.liveQuestionsFirstPage.observe(viewLifecycleOwner) { item ->
            question = item
            binding?.titleRenouncing?.title = item?.question
            binding?.subtitle?.text = item?.subtitle
            // A null question empties the list.
            adapterQuestions.updateData(item?.answers ?: emptyList())
        }

        viewModel.liveButtonFirstPage.observe(viewLifecycleOwner) { isEnabled ->
            binding?.btnProsegui?.enableButton(isEnabled)
        }

        viewModel.liveError.observe(viewLifecycleOwner) { error ->
            if (error) {
                // Leaves the page first, then shows the toast; an error value of false does
                // nothing.
                findNavController().navigateUp()
                showToast(R.string.qualcosa_e_andato_storto)
            }
        }
    }

}
