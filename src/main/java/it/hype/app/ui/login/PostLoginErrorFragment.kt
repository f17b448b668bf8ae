package it.hype.app.ui.login

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import timber.log.Timber

/**
 * Shown when a step after the login (profile, balance, available services, public urls) failed:
 * the reason, and a button that runs the post-login steps again.
 */
class PostLoginErrorFragment : ResultFragment() {
	private val args: PostLoginErrorFragmentArgs by navArgs()

	override val titleText: String
		get() = getString(R.string.error_login_title)

	override val bodyText: String
		get() = args.errorMessage ?: getString(R.string.si_e_verificato_un_errore)

	override val type: ResultType
		get() = ResultType.KO

	override val buttonText: String
		get() = getString(R.string.riprova)

	override val buttonAction: (View) -> Unit = {
		Timber.d("Post-login retry after ${args.errorType}")
		findNavController().navigate(PostLoginErrorFragmentDirections.actionFastLoginFragmentToPostLoginFragment())
	}
}
