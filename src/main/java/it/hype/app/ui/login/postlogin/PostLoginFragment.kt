/*
 * Runs the post-login step: once the view exists it starts PostLoginViewModel's actions and turns
 * their results into navigation. The loader LiveData is forwarded to the hosting activity. The
 * result LiveData picks the route: success activates remote config, and if that works the
 * activity-scoped MainActivityViewModel loads extra services before returning to the login
 * destination with logged = true. A DeprecatedVersionException leads to the deprecated-app screen,
 * and any other failure leads to the error screen.
 */
package it.hype.app.ui.login.postlogin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.ui.login.PopupLoginActivity
import it.hype.app.ui.login.fast.FastLoginFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.RemoteConfigInit
import it.hype.core.model.util.exception.DeprecatedVersionException
import it.hype.core.model.util.exception.LoginException

class PostLoginFragment : Fragment(R.layout.post_login) {

    private val viewModel: PostLoginViewModel by viewModels()
    /**
     * Obtained through activityViewModels, so it is shared with the host activity and the calls
     * made on success change the activity's state as well as this fragment's.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private fun observe() {
        viewModel.loader.observe(viewLifecycleOwner) {
            // Any host that is not MainActivity is cast to PopupLoginActivity, so these are the
            // only two expected hosts.
            when (activity) {
                is MainActivity -> (activity as MainActivity).showLoader(it)
                else -> (activity as PopupLoginActivity).showLoader(it)
            }
        }

        viewModel.isSuccess.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                RemoteConfigHelperImpl.activate(object : RemoteConfigInit {
                    override fun onSuccess() {
                        mainViewModel.loadExtraServices()
                        mainViewModel.useDashboard2Check()
                        findNavController().navigate(
                            PostLoginFragmentDirections.toLoginFragment(
                                logged = true
                            )
                        )
                    }

                    // The login result here succeeded, so exceptionOrNull() is null, errorMessage
                    // is null and errorType becomes the string "null".
                    override fun onError() {
                        findNavController().navigate(
                            PostLoginFragmentDirections.toPostLoginErrorFragment(
                                errorMessage = (it.exceptionOrNull() as? LoginException)?.message,
                                errorType = (it.exceptionOrNull() as? LoginException)?.type.toString()
                            )
                        )
                    }

                })

            } else if (it.exceptionOrNull() is DeprecatedVersionException) {
                findNavController().navigate(R.id.deprecatedAppFragment)
            } else {
                findNavController().navigate(
                    PostLoginFragmentDirections.toPostLoginErrorFragment(
                        errorMessage = (it.exceptionOrNull() as? LoginException)?.message,
                        errorType = (it.exceptionOrNull() as? LoginException)?.type.toString()
                    )
                )
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        // The argument is true only when the previous back-stack destination's class name equals
        // FastLoginFragment's canonical name.
        viewModel.postLoginActions(
            (findNavController().previousBackStackEntry?.destination as FragmentNavigator.Destination)
                .className == FastLoginFragment::class.java.canonicalName
        )
    }

}
