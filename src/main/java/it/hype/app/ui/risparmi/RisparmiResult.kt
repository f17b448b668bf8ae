/*
 * Fills a ResultFragment from its navigation arguments: each text falls back to a string resource
 * when its argument is null, and the button navigates up.
 */
package it.hype.app.ui.risparmi

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class RisparmiResult : ResultFragment() {

    /**
     * Read lazily from the fragment's arguments on first access, through
     * RisparmiResultArgs.fromBundle.
     */
    private val args by navArgs<RisparmiResultArgs>()

    override val buttonAction: (View) -> Unit
        get() = { findNavController().navigateUp() }

    override val buttonText: String
        get() = args.buttonText ?: getString(R.string.back_to_savings)

    override val titleText: String
        get() = args.title ?: getString(R.string.errore_rete)

    override val bodyText: String
        get() = args.body ?: getString(R.string.si_e_verificato_un_errore)

    override val type: ResultType
        get() = args.type

    override val requestReviewFlow: Boolean
        get() = true
}
