package it.hype.app.ui.contideposito.qa.multiselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.DialogMultiSelectionAnswerBinding
import it.hype.app.databinding.MultiSelectorRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.core.model.vo.contideposito.Answer
import it.hype.core.repository.contideposito.QarSession

// Dialog fullscreen che mostra le risposte di una domanda e permette di selezionarne più di una.
class MultiSelectionAnswerDialog(
        title: String?,
        questionId: String?,
        answers: List<Answer>,
        private val onAfterCommitAction: () -> Unit): DialogFragment(),
        ViewBindingHolder<DialogMultiSelectionAnswerBinding> by ViewBindingHolderImpl() {

    /**
     * The system recreates the dialog through this constructor; the caller's callback is gone then,
     * so onCreate closes it.
     */
    constructor() : this(null, null, emptyList(), {})

    /**
     * Yields an empty list if arguments or the ANSWERS entry are missing.
     */
    private val answers: List<Answer> by lazy { arguments?.getParcelableArrayList<Answer>(ANSWERS).orEmpty() }
    private val viewModel: MultiSelectionViewModel by viewModels()
    private val multiSelectionAdapter: GenericHypeAdapter<Answer> by lazy {
        GenericHypeAdapter.create<Answer>()
                .register(R.layout.multi_selector_row, Answer::class.java) { answer, injector ->
                    answer as Answer
                    val rowBinding = MultiSelectorRowBinding.bind(injector.holder.itemView)
                    rowBinding.answer.text = answer.description
                    // Preseleziona le risposte già salvate nel QarSession per questa domanda
                    if (QarSession.answers[questionId] is Collection<*>) {
                        (QarSession.answers[questionId] as Collection<*>).forEach {
                            if (it is String && answer.value == it) {
                                rowBinding.checkbox.isChecked = true
                                viewModel.pushOrPopAnswer(true, answer)
                            }
                        }
                    }
                    // From here on, every toggle adds or removes this answer in the view model.
                    rowBinding.checkbox.setOnCheckedChangeListener { _, isChecked -> viewModel.pushOrPopAnswer(isChecked, answer) }
                }
    }

    init {
        // Constructor values are copied into the arguments Bundle, and every later read goes
        // through it. The callback is kept as a field: a Bundle takes no plain function.
        arguments = bundleOf(TITLE to title, QUESTION_ID to questionId, ANSWERS to ArrayList(answers))
    }

    private fun observeLiveData() {
        viewModel.enableButton.observe(viewLifecycleOwner) { isEnabled -> binding?.button?.isEnabled = isEnabled }
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.liveCommit.observe(viewLifecycleOwner) {
            // The dialog is dismissed before the caller's callback runs.
            dismiss()
            onAfterCommitAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Recreated after a rotation or a restore, it closes; tapping the question opens it anew.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            initBinding(DialogMultiSelectionAnswerBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.let {
            it.title = arguments?.getString(TITLE)
            // Se il pulsante è abilitato conferma la selezione, altrimenti chiude il dialog
            it.setNavigationOnClickListener {
                with(binding!!.button) {
                    if(isEnabled) viewModel.commitSelection(arguments?.getString(QUESTION_ID))
                    else dismiss()
                }
            }
        }

        binding?.multiSelectorRecycler?.adapter = multiSelectionAdapter
        multiSelectionAdapter.updateData(answers)
        binding?.button?.setOnClickListener { viewModel.commitSelection(arguments?.getString(QUESTION_ID)) }
        observeLiveData()
    }

    /**
     * Shows the dialog under a fixed fragment tag.
     */
    fun show(fragmentManager: FragmentManager) = show(fragmentManager, "ContiDepositoMultiSelectorDialog")

    companion object {
        private const val TITLE = "TITLE"
        private const val QUESTION_ID = "QUESTION_ID"
        private const val ANSWERS = "ANSWERS"
    }
}
