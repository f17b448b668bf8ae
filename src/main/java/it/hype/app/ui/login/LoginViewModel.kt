/*
 * Empty ViewModel for the login screen; it declares no state or methods.
 */
package it.hype.app.ui.login

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

class LoginViewModel : ViewModel(), KoinComponent {
}
