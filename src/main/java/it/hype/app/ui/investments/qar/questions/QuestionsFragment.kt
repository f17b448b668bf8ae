/*
 * Shows a questionnaire as a list of output fields. Tapping a field opens a picker, and each
 * chosen answer's id is stored in QarSession under the question's id. The continue button is
 * re-checked against QarSession after every pick. onCreateView creates the binding, then
 * onViewCreated sets up the list, attaches all observers and calls showUpdateDisclaimerOrQar.
 * LiveData from the view model drives the loader, the error toast, the disclaimer dialog, the list
 * contents and navigation to contract signing or to a result screen.
 */
package it.hype.app.ui.investments.qar.questions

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
import it.hype.app.components.dls.SearchPopup
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.FragmentInvestimentQarBinding
import it.hype.app.databinding.OutputFieldBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.ResultType
import it.hype.app.util.load
import it.hype.app.util.showToast
import it.hype.core.model.vo.investments.Answer
import it.hype.core.model.vo.investments.Question
import it.hype.core.repository.investments.QarSession

/**
 * The binding comes from the ViewBindingHolderImpl delegate and is nullable, so every access below
 * goes through binding?.
 */
class QuestionsFragment : Fragment(), ViewBindingHolder<FragmentInvestimentQarBinding> by ViewBindingHolderImpl() {

    private val viewModel: QuestionsViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Built on first use in onViewCreated. Only Question items get a layout here, and each bind
     * builds a fresh picker for that row.
     */
    private val qarAdapter by lazy {
        GenericHypeAdapter.create<Any>()
            .register(R.layout.output_field, Question::class.java) { item, injection ->
                val question = item as Question

                OutputFieldBinding.bind(injection.holder.itemView).run {

                    this.question.hint = getString(R.string.select)
                    this.question.label = question.title

                    // A question with no subsection0 gets an empty list, so its sheet has no items
                    // and its search never matches.
                    val answers = question.subsection0?.answers ?: emptyList()

                    // question 2 is answered through a searchable popup, the others through a bottom sheet
                    if (question.id != 2) {
                        // Each BottomItem action writes the answer title into the field, stores
                        // the answer id under the question id and re-checks the button.
                        val sheet = HypeBottomSheet(
                            context = requireContext(),
                            listItem = answers.map { answer ->

                                BottomItem(
                                    title = answer.title ?: "",
                                    right = RightView(HypeRow.Type.NONE),
                                    action = {
                                        this.question.text = answer.title

                                        QarSession.fillBody(key = question.id, value = answer.id)
                                        enableButton()
                                    },
                                )
                            }
                        )

                        this.question.setOnClickListener {
                            sheet.showBottomSheetDialog()
                        }

                    } else {
                        // Replaces the generic hint set above for this question only.
                        this.question.hint = getString(R.string.select_geo_area)

                        // onTextChange keeps answers whose title starts with the typed text,
                        // ignoring case. For example, "pie" matches a title beginning "Pie", while
                        // null titles never match.
                        val searchPopup = SearchPopup(
                            question.title ?: "",
                            getString(R.string.es_piedmont),
                            minSizeOfSearch = 3,
                            toString = { answer: Answer -> answer.title ?: "" },
                            onTextChange = { text -> answers.filter { it.title?.startsWith(text, true) == true } },
                            onClick = { answer ->
                                this.question.text = answer.title

                                QarSession.fillBody(key = question.id, value = answer.id)
                                enableButton()
                            }
                        )

                        this.question.setOnClickListener {
                            // The popup is shown on the activity's fragment manager, not this
                            // fragment's child manager.
                            searchPopup.show(requireActivity().supportFragmentManager)
                        }
                    }
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentInvestimentQarBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracked each time the view is created, so returning to this screen tracks it again.
        HypeMixPanel.track("INVESTIMENTI_QUESTIONARIO_AR")

        binding?.run {
            hypeappbar?.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // Layout and scroll calls on the list stay suppressed; nothing in this class turns
            // this off.
            questions.suppressLayout(true)
            questions.adapter = qarAdapter
        }

        // Observers are attached before the view model is asked to load, so its results reach the
        // handlers below.
        liveObserve()
        viewModel.showUpdateDisclaimerOrQar()

        binding?.button?.setOnClickListener {
            HypeMixPanel.track("INVESTIMENTI_QUESTIONARIO_AR_PROSEGUI")
            // The view model decides what the button does. Its outcome comes back through
            // navigate, error or successfulUpdate.
            viewModel.buttonAction()
        }
    }

    private fun liveObserve() {

        // The loading state is forwarded to the activity-level loader instead of a view in this
        // fragment.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        // The emitted value is ignored; every error shows the same network toast.
        viewModel.error.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }

        viewModel.navigate.observe(viewLifecycleOwner) {
            findNavController().navigate(QuestionsFragmentDirections.toContractSignFragment())
        }

        viewModel.disclaimerPage.observe(viewLifecycleOwner) {
            // The primary action only closes the dialog and leaves the user on the questionnaire.
            // The secondary action also leaves this screen.
            GenericDisclaimerPage.getInstance(
                page = it,
                customAction = { page ->
                    page.dismiss()
                },
                customSecondaryAction = { page ->
                    page.dismiss()
                    findNavController().navigateUp()
                }
            ).show(requireActivity().supportFragmentManager)
        }

        // A null question list clears the adapter rather than leaving old rows, and the footer
        // logo is loaded from the same bean.
        viewModel.questions.observe(viewLifecycleOwner) { questionsBean ->
            qarAdapter.updateData(badge = (questionsBean.questions ?: emptyList()))

            binding?.logo?.load(questionsBean.logoFooter)
        }

        // true leads to an OK result with the "updated" texts, and false to a KO result with the
        // error texts. The button text is the same in both cases.
        viewModel.successfulUpdate.observe(viewLifecycleOwner) { isOk ->
            findNavController().navigate(
                QuestionsFragmentDirections.toInvestmentResult(
                    type = if(isOk) ResultType.OK else ResultType.KO,
                    title = if (isOk) getString(R.string.qar_updated) else getString(R.string.impossible_to_continue),
                    description = if (isOk) getString(R.string.now_u_can_use_investment_again) else getString(R.string.be_error),
                    buttonText = getString(R.string.go_to_investment)
                )
            )
        }
    }

    /**
     * Called after every pick. The button turns on only once QarSession reports the body filled;
     * until the first pick its state is whatever the layout sets.
     */
    fun enableButton() {
        binding?.button?.isEnabled = QarSession.isBodyFilled()
    }
}
