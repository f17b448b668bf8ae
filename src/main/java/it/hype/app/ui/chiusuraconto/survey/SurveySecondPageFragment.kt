/*
 * Shows the second page of an account-closure survey as a list of checkable answers, then drives
 * the closing flow from it. On view creation it asks SurveySecondPageViewModel to load the page
 * and observes its LiveData. The question fills the title, subtitle and list, loading is forwarded
 * to the activity-wide MainActivityViewModel, and the button state enables the continue button.
 * Both buttons call confermaDisclaimer, whose result opens a GenericDisclaimerPage. Confirming
 * there calls closeAccount, and the close result or error navigates to the result screen.
 */
package it.hype.app.ui.chiusuraconto.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.SurveyFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.chiusuraconto.alertDialogBack
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.ResultType
import it.hype.core.model.vo.chiusuraconto.Answer
import it.hype.core.model.vo.chiusuraconto.Question
import it.hype.core.model.vo.chiusuraconto.ResutKOType
import kotlinx.coroutines.delay

class SurveySecondPageFragment : Fragment(), ViewBindingHolder<SurveyFragmentBinding> by ViewBindingHolderImpl() {

    private val viewModel by viewModels<SurveySecondPageViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    private var question: Question? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(SurveyFragmentBinding.inflate(inflater), this)

    /**
     * Built lazily, once per fragment instance, so the same adapter is reused if the view is
     * recreated. Each Answer is drawn in a HypeRow, and toggling its checkbox passes the answer id
     * and the new checked state to viewModel.updateAnswer.
     */
    private val adapterQuestions by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.row_adv_row, Answer::class.java) { data, binder ->
                data as Answer
                binder.with<HypeRow>(R.id.row) { row ->
                    row.titleHasMultipleLines()
                    row.title = data.answer
                    row.left(
                        isChecked = true,
                    )
                    // An answer whose checked is null is shown unchecked.
                    row.check(data.checked ?: false)

                    row.checkBoxClickListener {
                        viewModel.updateAnswer(
                            data.id,
                            it
                        )
                    }

                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, so coming back to this view reloads the page from the view
        // model.
        viewModel.getSecondPage()

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.btnProsegui?.apply {
            actionBlueButton = {
                HypeMixPanel.track("CHIUSURA_CONTO_SURVEY_FINE")
                viewModel.confermaDisclaimer()
            }
            // Skipping the survey clears the answers before confirming, so no selections from this
            // page are carried into the disclaimer step.
            actionWhiteButton = {
                HypeMixPanel.track("CHIUSURA_CONTO_PROSEGUI_SENZA_SURVEY", mapOf("step" to "2"))
                viewModel.clearAnswers()
                viewModel.confermaDisclaimer()
            }

        }

        binding?.questions?.adapter = adapterQuestions
        viewModel.apply {
            // The view model's loading flag drives the shared spinner owned by the activity-scoped
            // view model.
            liveLoading.observe(viewLifecycleOwner) {
                mainViewModel.liveLoading.value = it
            }

            liveQuestionsSecondPage.observe(viewLifecycleOwner) {
                question = it
                binding?.titleRenouncing?.title = it?.question
                binding?.subtitle?.text = it?.subtitle
                // A null question or null answers list shows an empty list instead of leaving
                // stale rows.
                adapterQuestions.updateData(it?.answers ?: listOf())
            }

            liveDisclaimer.observe(viewLifecycleOwner) { disclaimerCloseAccount ->
                activity?.let { activity ->
                    val genericDisclaimerPage = GenericDisclaimerPage.getInstance(
                        disclaimerCloseAccount,
                        iconAppBar = R.drawable.icon_left_arrow,
                        customAction = { dialog ->
                            dialog.dismiss()
                            viewModel.closeAccount()
                        },
                        navigationAction = { dialog ->
                            dialog.requireContext().alertDialogBack {
                                // Inside the callback given to alertDialogBack, launchWhenResumed
                                // holds the block until the dialog is resumed. It then shows the
                                // loader, waits 500 ms, dismisses the dialog and leaves the flow
                                // via exitAction, using the dialog's own nav controller.
                                dialog.lifecycleScope.launchWhenResumed {
                                    mainViewModel.liveLoading.value = true
                                    delay(500)
                                    dialog.dismiss()
                                    val action = SurveySecondPageFragmentDirections.exitAction()
                                    dialog.findNavController().navigate(action)
                                }
                            }

                        },
                        customSecondaryAction = { dialog ->
                            viewModel.clearAnswers()
                            viewModel.getSecondPage()
                            dialog.dismiss()
                        }
                    )
                    // The dialog is shown on the activity's fragment manager rather than this
                    // fragment's child manager. Its secondary action clears the answers and
                    // reloads the page.
                    genericDisclaimerPage.show(activity.supportFragmentManager)
                }
            }
            liveButtonSecondPage.observe(viewLifecycleOwner) {
                binding?.btnProsegui?.enableButton(it)
            }
            liveError.observe(viewLifecycleOwner) {
                // A true error value maps to OK and false to KO, always paired with
                // CONTACT_SUPPORT. For example, false opens the result screen with KO and
                // CONTACT_SUPPORT.
                val action = SurveySecondPageFragmentDirections.actionSurveySecondPageFragmentToChiudiContoResultFragment(
                    if (it) ResultType.OK else ResultType.KO,
                    ResutKOType.CONTACT_SUPPORT
                )
                findNavController().navigate(action)
            }
            liveResultCloseAccount.observe(viewLifecycleOwner) {
                // The pair's first value picks OK or KO, and its second value is passed through as
                // the KO type.
                val action = SurveySecondPageFragmentDirections.actionSurveySecondPageFragmentToChiudiContoResultFragment(
                    if (it.first) ResultType.OK else ResultType.KO, it.second
                )
                findNavController().navigate(action)
            }
        }
    }
}
