/*
 * Sets up a result screen as a failure (KO) outcome with fixed title and button texts. The body
 * shows the passed motivation, and the button disassociates the device through AuthHelper.
 */
package it.hype.app.ui.profile.renewalbiotoken

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.core.generics.auth.AuthHelper

@StabilityInferred(parameters = 0)
class RenewalBioErrorFragment: ResultFragment() {

    private val args: RenewalBioErrorFragmentArgs by navArgs()

    override val type: ResultType
        get() = ResultType.KO

    override val titleText: String
        get() = getString(R.string.operazione_non_confermata)
    /**
     * Returns null when the fragment has no arguments Bundle, because navArgs cannot build the
     * args without one; otherwise it reads motivation.
     */
    override val bodyText: String?
        get() = (if (arguments != null) args.motivation else null)
    override val buttonText: String
        get() = getString(R.string.chiudi)
    override val buttonAction: (View) -> Unit = {
        AuthHelper.disassociateDevice()
    }
}
