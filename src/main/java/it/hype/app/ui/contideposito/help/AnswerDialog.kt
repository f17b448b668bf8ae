/*
 * Shows one FAQ entry as a full-screen dialog, with the question as the title and the answer
 * rendered from HTML. `navArgs` reads the entry lazily from the fragment's arguments through
 * `AnswerDialogArgs`. `onCreateView` inflates and registers the binding, and `onViewCreated` then
 * fills the views and wires the back arrow.
 */
package it.hype.app.ui.contideposito.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.DialogDepositFaqBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.fromHtml

class AnswerDialog : DialogFragment(), ViewBindingHolder<DialogDepositFaqBinding> by ViewBindingHolderImpl() {

    private val args: AnswerDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or the full-screen theme would
        // not apply.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(DialogDepositFaqBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable, so each safe call skips its view if no binding is held.
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // `args` is resolved on first access, so a missing or null "faq" argument throws here, not
        // when the dialog is created.
        binding?.titleanswer?.text = args.faq.question
        binding?.answer?.text = args.faq.answer.fromHtml()
    }

}
