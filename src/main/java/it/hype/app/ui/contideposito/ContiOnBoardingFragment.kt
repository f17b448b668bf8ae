/*
 * Shows a confirmation dialog when the user presses back on an onboarding screen. onViewCreated
 * registers the callback for the view's lifecycle and onDestroyView removes it. onBack lets a
 * subclass raise the same dialog through the dispatcher, with an extra action that runs before
 * navigating up once the user confirms.
 */
package it.hype.app.ui.contideposito

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R

abstract class ContiOnBoardingFragment : Fragment() {

    /**
     * Set by onBack and run only on confirmation. It stays set for later system back presses until
     * onBack is called again.
     */
    private var onPositiveExtraAction: () -> Unit = {}

    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(R.string.attenzione)
                .setMessage(R.string.conti_back_msg)
                .setPositiveButton(R.string.ok) { _, _ ->
                    onPositiveExtraAction()
                    findNavController().navigateUp()
                }
                .setNegativeButton(R.string.annulla) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    fun onBack(onPositiveExtraAction: () -> Unit = {}) {
        this.onPositiveExtraAction = onPositiveExtraAction
        // Goes through the dispatcher so the registered callback shows the dialog, rather than the
        // fragment leaving directly.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
}
