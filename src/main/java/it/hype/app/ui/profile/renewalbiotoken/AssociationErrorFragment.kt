/*
 * Shows a failure result screen with a fixed title and a close button. The body comes from the
 * navigation argument description when it is present. Pressing the button clears the error and
 * password state on the view model, then navigates back.
 */
package it.hype.app.ui.profile.renewalbiotoken

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

@StabilityInferred(parameters = 0)
class AssociationErrorFragment : ResultFragment() {

    override val buttonAction: (View) -> Unit = {
        viewModel.errorSaveDevice.value = null
        viewModel.clearPassword()
        findNavController().navigateUp()
    }

    private val viewModel: RenewalBioTokenViewModel by viewModels()

    private val args: AssociationErrorFragmentArgs by navArgs()

    override val type get() = ResultType.KO

    /**
     * Arguments are checked first so that navArgs is never read when the fragment has no
     * arguments, since that read would fail. In that case, and when description is null, the
     * default body string is used.
     */
    override val bodyText: String get() = when (arguments) {
        null -> getString(R.string.pw_non_corretta)
        else -> args.description ?: getString(R.string.pw_non_corretta)
    }

    override val buttonText get() = getString(R.string.chiudi)

    override val titleText get() = getString(R.string.operazione_non_confermata)
}
