/*
 * Shows a full-screen dialog whose layout comes from a view binding held by ViewBindingHolderImpl,
 * then sets three status icons, the app bar title and a navigation click that closes the dialog.
 * The style is applied in onCreate and the binding is created in onCreateView; onViewCreated only
 * reads the binding after both have run.
 */
package it.hype.app.ui.pisrecharge.pishardcodedhelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment

import it.hype.app.R
import it.hype.app.databinding.FragmentPisHelpHardcodedDetailBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.getHypeDrawable

const val STONE_LIGHTEST = "#B7BCCC"

@StabilityInferred(parameters = 0)
class PisHelpHardcodedFragment : DialogFragment(), ViewBindingHolder<FragmentPisHelpHardcodedDetailBinding> by ViewBindingHolderImpl() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen before the dialog is built, which is why it runs in onCreate and not in a
        // later callback.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPisHelpHardcodedDetailBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three icons use the same colour string; because binding is nullable, a missing
        // binding silently skips these calls.
        binding?.pisHelpDetailAccettatoIcon?.setImageDrawable(getHypeDrawable("e97b", STONE_LIGHTEST))
        binding?.pisHelpDetailRifiutatoIcon?.setImageDrawable(getHypeDrawable("e90d", STONE_LIGHTEST))
        binding?.pisHelpDetailInAttesaIcon?.setImageDrawable(getHypeDrawable("e931", STONE_LIGHTEST))

        binding?.pisDetailHelpHypeappbar?.apply {
            title = "Stato richieste"
            setNavigationOnClickListener {
                dialog?.dismiss()
            }
        }
    }
}
