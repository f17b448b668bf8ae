package it.hype.app.ui.p2b.esito

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class P2BResultFragment : ResultFragment() {

    private val args by navArgs<P2BResultFragmentArgs>()

    override val type: ResultType
        get() = args.type

    override val bodyText: String?
        get() = args.body

    override val buttonAction: (View) -> Unit
        get() = {
            if (type.isOk) {
                // On success, go to the dashboard and pop back to its existing entry (inclusive,
                // so it is not doubled), so every screen above it, this one included, leaves the back stack.
                findNavController().navigate(R.id.dashboard, bundleOf(), NavOptions.Builder().setPopUpTo(R.id.dashboard, true).build())
            } else {
                // Any non-OK result goes back one screen instead of clearing the stack.
                findNavController().navigateUp()
            }
        }

    override val buttonText: String
        get() = args.buttonText ?: ""

    override val titleText: String?
        get() = args.title

}
