/*
 * Shows a page of additional-info questions, split across four lists by group id and kept in step
 * with the view model through LiveData observers. Each list's adapter reports answers and clears
 * back to the view model, which updates the questions and re-checks whether the button may be
 * enabled. The button submits through buttonAction. An error opens a KO result screen, and a
 * successful update that carries a contract opens the contracts screen. Leaving through the
 * toolbar also clears the page's questions.
 */
package it.hype.app.ui.contideposito.qa.additionalinfos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.FragmentQaAdditionalinfoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.contideposito.qa.qarAdapter
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible

class QaAdditionalInfoFragment : Fragment(), ViewBindingHolder<FragmentQaAdditionalinfoBinding> by ViewBindingHolderImpl(){

    internal val viewModel: QaAdditionalInfoViewModel by viewModels()

    /**
     * The four adapters are built the same way. Lazy creation defers requireContext and
     * requireActivity until onViewCreated first reads them, when the fragment is attached.
     * Answering asks the view model for the next question of that group, clearing passes the group
     * and the question, and the trailing lambda re-checks the button. Every question reaching
     * these callbacks needs a non-null groupId or the !! throws.
     */
    private val qarAdapterPolitical by lazy {
        qarAdapter(
            requireContext(),
            { question, _ ->
                viewModel.nextQuestion(
                    question.groupId!!
                )
            }, { question ->
                viewModel.clearAnswers(
                    question.groupId!!,
                    question
                )
            }, requireActivity().supportFragmentManager
        ) { viewModel.checkEnableButton() }
    }

    private val qarAdapterPoliticalRelationship by lazy {
        qarAdapter(
            requireContext(),
            { question, _ ->
                viewModel.nextQuestion(
                    question.groupId!!
                )
            }, { question ->
                viewModel.clearAnswers(
                    question.groupId!!,
                    question
                )
            }, requireActivity().supportFragmentManager
        ) { viewModel.checkEnableButton() }
    }

    private val qarAdapterCrypto by lazy {
        qarAdapter(
            requireContext(),
            { question, _ ->
                viewModel.nextQuestion(
                    question.groupId!!
                )
            }, { question ->
                viewModel.clearAnswers(
                    question.groupId!!,
                    question
                )
            }, requireActivity().supportFragmentManager
        ) { viewModel.checkEnableButton() }
    }

    private val qarAdapterAssociazioniFondazioni by lazy {
        qarAdapter(
            requireContext(),
            { question, _ ->
                viewModel.nextQuestion(
                    question.groupId!!
                )
            }, { question ->
                viewModel.clearAnswers(
                    question.groupId!!,
                    question
                )
            }, requireActivity().supportFragmentManager
        ) { viewModel.checkEnableButton() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getQar is called only here, so a view rebuilt from the back stack for the same fragment
        // observes the view model's existing questions rather than loading them again.
        viewModel.getQar("")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentQaAdditionalinfoBinding.inflate(inflater),this)
    }

    override fun onResume() {
        super.onResume()
        // For a fragment the resumed state is reached after onResume returns, so this block may
        // run after the checkEnableButton call below.
        lifecycleScope.launchWhenResumed{
            viewModel.checkPageDisplayedQuestions()
        }
        viewModel.checkEnableButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            // Only this toolbar path clears the page's questions; no other way of leaving the page
            // shown here does.
            findNavController().navigateUp()
            viewModel.clearPageQuestions()
        }

        binding?.questionsPolitical?.adapter = qarAdapterPolitical
        binding?.questionsPoliticalRelationship?.adapter = qarAdapterPoliticalRelationship
        binding?.questionsCrypto?.adapter = qarAdapterCrypto
        binding?.questionsAssFond?.adapter = qarAdapterAssociazioniFondazioni
        binding?.button?.setOnClickListener {
            viewModel.buttonAction()
        }

        // Questions are split by group id: below G0021 political, G0021 up to G0024 political
        // relationships, from G0024 crypto (except G0025), G0025 associations and foundations
        viewModel.questions.observe(viewLifecycleOwner) {
            // Group ids are compared as strings, which orders them correctly only while they keep
            // the same "G" plus four-digit form. Example: ids G0010, G0021 and G0022 with no G0024
            // put G0010 in the political list and G0021 and G0022 in the relationship list, and
            // hide crypto.
            val questionG24 = it.firstOrNull { it.groupId == "G0024" }
            if (questionG24 == null) {
                val questionG21 = it.firstOrNull { it.groupId == "G0021" }
                if (questionG21 != null) {
                    binding?.questionsPoliticalRelationship?.setVisible(true)
                    binding?.questionsCrypto?.setVisible(false)
                    qarAdapterPolitical.updateData(it.filter { q -> q.groupId!! < "G0021" })
                    qarAdapterPoliticalRelationship.updateData(it.filter { q -> q.groupId!! >= "G0021" && q.groupId!! < "G0024" })
                } else {
                    qarAdapterPolitical.updateData(it)
                    binding?.questionsPoliticalRelationship?.setVisible(false)
                    binding?.questionsCrypto?.setVisible(false)
                }
            } else {
                binding?.questionsCrypto?.setVisible(true)
                qarAdapterPolitical.updateData(it.filter { q -> q.groupId!! < "G0021" })
                qarAdapterPoliticalRelationship.updateData(it.filter { q -> q.groupId!! >= "G0021" && q.groupId!! < "G0024" })
                // G0025 is left out here so that it appears only in its own list below.
                qarAdapterCrypto.updateData(it.filter { q -> q.groupId!! >= "G0024" && q.groupId!! != "G0025" })
            }
            // The associations list is decided on its own, whatever branch ran above, so it shows
            // whenever any G0025 question is present.
            val questionG25 = it.firstOrNull { it.groupId == "G0025" }
            if (questionG25 != null) {
                binding?.questionsAssFond?.setVisible(true)
                qarAdapterAssociazioniFondazioni.updateData(it.filter { q -> q.groupId == "G0025" })
            } else binding?.questionsAssFond?.setVisible(false)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }

        viewModel.enableButton.observe(viewLifecycleOwner) { enabled ->
            binding?.button?.isEnabled = enabled
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // The error value becomes the description shown on the KO result screen.
            findNavController().navigate(
                QaAdditionalInfoFragmentDirections.toContiResult(ResultType.KO, description = it)
            )
        }

        // A success without a contract in its body has nothing to sign and leaves the page as it is.
        viewModel.successfullUpdate.observe(viewLifecycleOwner) { contract->
            contract ?: return@observe
            findNavController().navigate(QaAdditionalInfoFragmentDirections.toContractsFragment(contract))
        }
    }
}
