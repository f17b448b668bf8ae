/*
 * Full-screen dialog that shows portability information passed through navigation: the title goes
 * into the app bar and the HTML body into the description text. The binding is created in
 * onCreateView through the delegated holder and read null-safely in onViewCreated. The app bar's
 * navigation icon pops back up the navigation stack.
 */
package it.hype.app.ui.utilityBills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.DialogPortabilitySwitchoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.fromHtml

class SwitchoPortabilityDialog : DialogFragment() , ViewBindingHolder<DialogPortabilitySwitchoBinding> by ViewBindingHolderImpl() {

    private val args: SwitchoPortabilityDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the full-screen theme applies.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(DialogPortabilitySwitchoBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            title = args.title
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding?.description?.text = args.body.fromHtml()
    }
}
