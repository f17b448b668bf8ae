/*
 * Shows a full-screen dialog whose toolbar title and body text come from the navigation arguments
 * title and body. The body is passed through fromHtml before it is displayed, and tapping the
 * toolbar's navigation icon navigates up, which closes the dialog.
 */
package it.hype.app.ui.contideposito.selectname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.DialogDepositPortabilityBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.fromHtml

class PortabilityDialog: DialogFragment(), ViewBindingHolder<DialogDepositPortabilityBinding> by ViewBindingHolderImpl() {

    private val args by navArgs<PortabilityDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or the full-screen theme is
        // not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(DialogDepositPortabilityBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is nullable, so these calls do nothing if no binding is held.
        binding?.hypeappbar?.apply {
            title = args.title
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding?.body?.text = args.body.fromHtml()
    }
}
