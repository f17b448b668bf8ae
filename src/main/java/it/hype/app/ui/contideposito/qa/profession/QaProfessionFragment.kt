/*
 * Runs one page of the question-and-answer onboarding flow. The fragment asks its view model to
 * load questions for the session's process id, shows them in a list through a shared adapter, and
 * mirrors the view model's loading, question, button-state and error streams into the UI. Adapter
 * callbacks advance or clear question groups and re-check whether the continue button is enabled.
 * Closing the keyboard also advances the current group, while back clears the page's questions.
 */
package it.hype.app.ui.contideposito.qa.profession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentQaProfessionBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.contideposito.ContiOnBoardingFragment
import it.hype.app.ui.contideposito.qa.currentQuestion
import it.hype.app.ui.contideposito.qa.qarAdapter
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.keyboardVisibilityListener
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.repository.contideposito.ContiDepositoSession

class QaProfessionFragment : ContiOnBoardingFragment(), ViewBindingHolder<FragmentQaProfessionBinding> by ViewBindingHolderImpl() {

    internal val viewModel: QaProfessionViewModel by viewModels()

    /**
     * Lazy, so the context and activity are only requested on first use in onViewCreated, when the
     * fragment is attached. The first callback moves on from the answered question's group, the
     * second clears that group's answers, and the trailing one re-evaluates the button.
     */
    private val qarAdapter: GenericHypeAdapter<Question> by lazy {
        qarAdapter(
            requireContext(),
            { question, _ -> viewModel.nextQuestion(question.groupId!!) },
            { question ->
                viewModel.clearAnswers(question.groupId!!, question)
            },
            requireActivity().supportFragmentManager
        ) {
            viewModel.checkEnableButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading from onCreate runs once per fragment instance, so a recreated view reuses the
        // questions already held by the view model.
        viewModel.getQar(ContiDepositoSession.processId ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentQaProfessionBinding.inflate(inflater), this@QaProfessionFragment)

    override fun onResume() {
        super.onResume()
        // Runs inside the lifecycle scope, so the check is tied to the fragment being resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.checkPageDisplayedQuestions()
        }
        viewModel.checkEnableButton()
        (activity as? AppCompatActivity)?.let {
            // Move on to the next question group once the keyboard is closed
            it.keyboardVisibilityListener { isOpen ->
                if (!isOpen && currentQuestion?.groupId != null)
                    viewModel.nextQuestion(currentQuestion?.groupId!!)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            // Back navigation goes through the parent's onBack, which also wipes this page's
            // questions from the view model.
            onBack {
                viewModel.clearPageQuestions()
            }
        }

        binding?.button?.setOnClickListener {
            findNavController().navigate(QaProfessionFragmentDirections.toQaProfileFragment())
        }

        binding?.questionsProfession?.apply {
            suppressLayout(true)
            adapter = qarAdapter
        }

        // Mirrors the view model's loading state onto the host activity's loader.
        viewModel.loading.observe(viewLifecycleOwner)
        {
            (activity as MainActivity).showLoader(it)
        }

        viewModel.questions.observe(viewLifecycleOwner) { item ->
            qarAdapter.updateData(item)
        }

        viewModel.enableButton.observe(viewLifecycleOwner) { isEnabled ->
            binding?.button?.isEnabled = isEnabled
        }

        // Each error message becomes the description of a KO result screen.
        viewModel.error.observe(viewLifecycleOwner) {
            findNavController().navigate(
                QaProfessionFragmentDirections.toContiResult(
                    type = ResultType.KO,
                    description = it
                )
            )
        }
    }
}
