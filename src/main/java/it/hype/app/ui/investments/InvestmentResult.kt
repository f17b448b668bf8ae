/*
 * Result screen that takes its type, title, body and button label from navigation arguments. The
 * button's destination depends on the screen beneath it on the back stack.
 */
package it.hype.app.ui.investments

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class InvestmentResult : ResultFragment() {
    private val args: InvestmentResultArgs by navArgs()

    override val type: ResultType
        get() = args.type

    override val titleText: String
        get() = args.title

    override val bodyText: String
        get() = args.description

    override val buttonText: String
        get() = args.buttonText

    override val buttonAction: (View) -> Unit
        get() = {
            val previousScreen = findNavController().previousBackStackEntry?.destination?.id
            var navAction: NavDirections? = null
            when (previousScreen) {
                R.id.contractSignFragment -> {
                    navAction = InvestmentResultDirections.contractSignEnd()
                }

                R.id.entryPointFragment,
                R.id.chooseType,
                R.id.menuFragment -> findNavController().navigateUp()

                else -> navAction = InvestmentResultDirections.toEntryPointFragment()
            }
            if (navAction != null) findNavController().navigate(navAction)
        }


}
