/*
 * Hosts the change-password screen. The confirm button hands the three field texts to the injected
 * presenter, hides the keyboard and shows a busy state. The presenter later calls back
 * passwordChanged or showError. The presenter is attached in onStart and detached in onStop, so
 * results reach the screen only while it is started. Errors are shown under the field they
 * concern, chosen by exception type, with a fallback that reads the message text.
 */
package it.hype.app.mvp.profile.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentChangePasswordBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.showToast
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ChangePasswordFragment : Fragment(R.layout.fragment_change_password), ChangePasswordView, KoinScopeComponent, AndroidScopeComponent {

	override val scope: Scope by fragmentScope()
	private val presenter: ChangePasswordPresenter by inject()

	/**
	 * Set only between onCreateView and onDestroyView. Every use goes through ?. so a callback
	 * that arrives after the view is gone does nothing.
	 */
	private var binding: FragmentChangePasswordBinding? = null

	/**
	 * ********************************************
	 * State functions
	 * ********************************************
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding releases the view hierarchy while the fragment instance may stay
		// alive on the back stack.
		binding = null
	}

	override fun onStart() {
		super.onStart()
		presenter.subscribe(this)
	}

	override fun onStop() {
		super.onStop()
		// Detaching disposes any pending request, so a change started before the screen stopped
		// never reports back here.
		presenter.unsubscribe()
	}

	/**
	 * ********************************************
	 * View Interface
	 * ********************************************
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
		return FragmentChangePasswordBinding.inflate(inflater).also {
			binding = it
		}.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The button's loading state set here is cleared again only by passwordChanged or
		// showError.
		binding?.confirmButton?.actionBlueButton = {
			presenter.changePassword(actualPassword = binding?.nowPassword?.text, newPassword = binding?.newPassword?.text, newPasswordRepeated = binding?.confirmNewPassword?.text)
			setSoftKeyboardVisibility(false)
			binding?.confirmButton?.isLoading(true)
		}

		binding?.appbar?.setNavigationOnClickListener { findNavController().navigateUp() }

		binding?.confirmButton?.keyboardChangeButtonStyle(activity)
	}

	/**
	 * ********************************************
	 * Responses to presenter requests
	 * ********************************************
	 */
	override fun passwordChanged() {
		binding?.confirmButton?.isLoading(false)
		showToast(R.string.password_modificata)
	}

	/**
	 * Every path first clears the button's loading state, then sets the error text on exactly one
	 * input field.
	 */
	override fun showError(exception: Throwable) {
		binding?.confirmButton?.isLoading(false)

		when (exception) {
			is NewPasswordAndConfirmNotEqualsException -> {
				binding?.confirmNewPassword?.error = getString(R.string.le_nuove_password_non_coincdono)
			}
			is EmptyPasswordException -> when (exception.field) {
				PasswordField.OLD -> {
					binding?.nowPassword?.error = getString(R.string.inserisci_la_password_attuale)
				}
				PasswordField.NEW -> {
					binding?.newPassword?.error = getString(R.string.inserire_password_almeno_8_char)
				}
				PasswordField.CONFIRM -> {
					binding?.confirmNewPassword?.error = getString(R.string.conferma_nuova_password_text)
				}
			}
			is WrongOldPasswordException -> {
				binding?.nowPassword?.error = getString(R.string.password_attuale_errata)
			}
			is WrongPasswordException -> {
				binding?.newPassword?.error = exception.message
			}
			else -> {
				// Keeps the text after the first "- " and drops a trailing quote: X - abc" becomes
				// abc. Without "- " the whole message is kept.
				val errorMessage = exception.localizedMessage?.substringAfter("- ")?.removeSuffix( "\"")
				 when {
					// Messages containing "vecchia password" go under the current-password field,
					// and all others go under the new-password field.
					exception.localizedMessage?.contains("vecchia password") == true -> binding?.nowPassword?.error = errorMessage
					else -> binding?.newPassword?.error = errorMessage
				}
			}
		}
	}


	/**
	 * Requires the host activity to be a MainActivity; any other host makes this cast throw.
	 */
	override fun showLoader(show: Boolean) {
		(activity as MainActivity).showLoader(show)
	}
}
