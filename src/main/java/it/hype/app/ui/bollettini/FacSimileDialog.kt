/*
 * Shows a full-screen dialog with a sample bollettino image. The type navigation argument selects
 * the premarcato picture, and every other type gets the MAV/RAV picture. The app bar's navigation
 * button pops the dialog off the navigation stack.
 */
package it.hype.app.ui.bollettini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentFacsimileBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.core.model.vo.bollettini.BollettinoType

class FacSimileDialog : DialogFragment(), ViewBindingHolder<FragmentFacsimileBinding> by ViewBindingHolderImpl() {

    /**
     * Read lazily from the fragment's arguments on first access, through
     * FacSimileDialogArgs.fromBundle.
     */
    private val args by navArgs<FacSimileDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog window is created, or the
        // full-screen theme would not apply.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        initBinding(FragmentFacsimileBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Runs on every view creation, so the image matches the argument again after the view is
        // recreated.
        binding?.facsimileImage?.setImageResource(
            when (args.type) {
                BollettinoType.PREMARCATO -> R.drawable.ic_facsimile_premarcato
                else -> R.drawable.ic_facsimile_mav_rav
            }
        )
    }
}
