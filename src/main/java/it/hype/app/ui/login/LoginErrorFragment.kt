/*
 * Defines a KO-type ResultFragment. Its title, body and button label are string resources, read
 * through getters each time they are accessed.
 */
package it.hype.app.ui.login

import android.view.View
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.core.generics.auth.AuthHelper

class LoginErrorFragment : ResultFragment() {
	override val titleText: String
		get() = getString(R.string.error_login_title)

	override val bodyText: String
		get() = getString(R.string.must_todo_login)

	override val type: ResultType
		get() = ResultType.KO

	override val buttonText: String
		get() = getString(R.string.understand)

	/**
	 * Saves the fast state as false before navigating to the strong login destination.
	 */
	override val buttonAction: (View) -> Unit = {
		AuthHelper.saveFastState(false)
		findNavController().navigate(R.id.to_strongLoginFragment)
	}
}
