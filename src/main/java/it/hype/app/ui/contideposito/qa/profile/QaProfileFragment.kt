/*
 * Shows a questionnaire page as two lists, one for questions whose groupId is "G0017" and one for
 * all the others, both fed by the view model's questions LiveData. The view model loads questions
 * once in onCreate and then drives the loader, the list contents and the enabled state of the
 * bottom button through LiveData observed in onViewCreated. Each adapter calls back into the view
 * model to advance to the next question, clear answers or recheck the button. Only the second
 * list's callback also writes the chosen answer into QarSession.answers before advancing.
 */
package it.hype.app.ui.contideposito.qa.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.FragmentQaProfileBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.contideposito.qa.qarAdapter
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.setVisible
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.repository.contideposito.QarSession

class QaProfileFragment : Fragment(), ViewBindingHolder<FragmentQaProfileBinding> {

    /**
     * Holds the binding between initBinding and view teardown, so binding is null outside the
     * view's lifetime and every access uses safe calls.
     */
    private val viewBindingHolderImpl = ViewBindingHolderImpl<FragmentQaProfileBinding>()

    val viewModel: QaProfileViewModel by viewModels()

    override val binding: FragmentQaProfileBinding?
        get() = viewBindingHolderImpl.binding

    override fun initBinding(binding: FragmentQaProfileBinding, fragment: Fragment, onBound: (FragmentQaProfileBinding) -> Unit): View =
        viewBindingHolderImpl.initBinding(binding, fragment, onBound)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so returning from the next screen reuses the loaded
        // questions instead of fetching them again.
        viewModel.getQar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentQaProfileBinding.inflate(inflater), this)
    }

    override fun onResume() {
        super.onResume()
        // The block runs only while resumed, whereas the button check below runs straight away on
        // every resume.
        lifecycleScope.launchWhenResumed {
            viewModel.checkPageDisplayedQuestions()
        }
        viewModel.checkEnableButton()
    }

    /**
     * Built lazily on first use in onViewCreated, when requireContext and requireActivity can
     * succeed; both lazy adapters then live as long as the fragment.
     */
    private val qarAdapterProfile by lazy {
        qarAdapter(requireContext(),
            nextQuestionAction = { question: Question, selection: String? ->
                viewModel.nextQuestion(question.groupId!!)
            }, cleanAction = { selection: Question ->
                viewModel.clearAnswers(selection.groupId!!, selection)
            }, fm = requireActivity().supportFragmentManager,
            isButtonEnabledAction = {
                viewModel.checkEnableButton()
            })
    }
    private val qarAdapterScope by lazy {
        qarAdapter(requireContext(),
            nextQuestionAction = { selection: Question, answer: String? ->
                // The selected answer is stored in the session before moving on
                QarSession.answers[selection.name ?: ""] = answer ?: ""
                viewModel.nextQuestion(selection.groupId!!)
            }, cleanAction = { it: Question ->
                viewModel.clearAnswers(it.groupId!!, it)
            }, fm = requireActivity().supportFragmentManager,
            isButtonEnabledAction = {
                viewModel.checkEnableButton()
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
            // Questions are cleared after leaving, so the next visit does not see this page's
            // state.
            viewModel.clearPageQuestions()
        }
        binding?.button?.setOnClickListener {
            findNavController().navigate(QaProfileFragmentDirections.toQaAdditionalInfoFragment())
        }
        binding?.questionsProfile?.adapter = qarAdapterProfile
        binding?.questionsScope?.adapter = qarAdapterScope

        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }

        viewModel.questions.observe(viewLifecycleOwner) {
            // With groupIds [G0001, G0017, G0002], the first list gets G0001 and G0002 and the
            // second list gets only G0017.
            val hasQuestionGroupId = it.find { it.groupId == "G0017"}
            if (hasQuestionGroupId != null){
                binding?.titlePage2?.setVisible(true)
                binding?.questionsScope?.setVisible(true)
                qarAdapterProfile.updateData(it.filter { it.groupId != "G0017" })
                qarAdapterScope.updateData(it.filter { it.groupId == "G0017" })
            } else{
                // Without any "G0017" question, only the first list is updated, and the second
                // list and its title are not touched.
                qarAdapterProfile.updateData(it)
            }
        }
        viewModel.enableButton.observe(viewLifecycleOwner) {
            // The button's enabled state follows checkEnableButton, which each adapter triggers
            // through isButtonEnabledAction.
            binding?.button?.isEnabled = it
        }
    }
}
