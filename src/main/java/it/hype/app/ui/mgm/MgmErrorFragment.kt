package it.hype.app.ui.mgm

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class MgmErrorFragment : ResultFragment() {
    override val titleText: String get() = getString(R.string.errore_rete)
    /**
     * Null only when there is no arguments bundle; a bundle without bodyMessage makes fromBundle
     * throw.
     */
    override val bodyText: String? get() = arguments?.let { MgmErrorFragmentArgs.fromBundle(it).bodyMessage }
    override val buttonText: String get() = getString(R.string.chiudi)
    /**
     * Pops the existing menu entry and everything above it, then opens the menu, so this
     * error and the screens before it leave the back stack.
     */
    override val buttonAction: (View) -> Unit get() = { _ ->
        findNavController().navigate(
            resId = R.id.menuFragment,
            args = bundleOf(),
            navOptions = NavOptions.Builder().setPopUpTo(R.id.menuFragment, true).build()
        )
    }
    override val type: ResultType get() = ResultType.KO
}
