/*
 * Drives the first login screen: each start either completes a finished login or routes a user who
 * still has to log in towards fast or strong login, and wires the sign-up, create-password and
 * access buttons. State passes through the nav argument `logged` and two companion fields.
 * originDestination, captured on a start that is not yet logged, is what a later start with logged
 * true returns to. onViewCreated warms remote config and forwards the view model's loading and
 * register-URL LiveData to the activity's loader and browser. It may also show a one-time
 * notification consent dialog, whose answers lead to the permission launcher or to the app
 * settings page.
 */
package it.hype.app.ui.login.firstpage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentLoginBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.login.PopupLoginActivity
import it.hype.app.ui.login.passworddoubt.getPasswordWT
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.main.MainFragment
import it.hype.app.util.browser
import it.hype.app.util.isBusinessFlavor
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.AuthenticationState
import kotlinx.coroutines.launch

/**
 * The view binding is held by the delegated ViewBindingHolderImpl and is nullable, so every view
 * access below goes through a safe call.
 */
class LoginFirstPageFragment : Fragment(),
    ViewBindingHolder<FragmentLoginBinding> by ViewBindingHolderImpl() {

    private val args: LoginFirstPageFragmentArgs by navArgs()
    private val viewModel: LoginFirstPageViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentLoginBinding.inflate(inflater), this)
    }

    override fun onStart() {
        super.onStart()
        // onLogin is true only while the user still has to log in, that is when args.logged is
        // false.
        onLogin = !args.logged
        if (args.logged) {
            // Inside PopupLoginActivity a finished login returns RESULT_OK to the caller and
            // closes the popup instead of navigating.
            if (activity is PopupLoginActivity) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            } else {
                // If login began from MainFragment, this is false and the else branch opens main.
                // Any other recorded origin is popped back to, and no origin at all also leads to
                // main. The cast assumes the origin is a fragment destination.
                if (originDestination == null || MainFragment::class.java.canonicalName != (originDestination as FragmentNavigator.Destination).className) {
                    if (originDestination != null) {
                        lifecycleScope.launch {
                            AuthHelper.emitAuthState(AuthenticationState.AUTHENTICATED)
                        }
                        // Emits AUTHENTICATED and pops the back stack up to the origin, landing on
                        // the origin itself.
                        findNavController().popBackStack(originDestination!!.id, false)
                    } else findNavController().navigate(
                        LoginFirstPageFragmentDirections.toMainFragment(
                            true
                        )
                    )
                } else {
                    findNavController().navigate(LoginFirstPageFragmentDirections.toMainFragment(true))
                }
            }
        } else {
            // Records where login started so that a later logged start can return there. It is
            // read before any navigation below changes the back stack.
            originDestination = findNavController().previousBackStackEntry?.destination
            // On a start that is not the first access the page auto-routes. With fast access it
            // goes to fast login with the stored bio token, or an empty string if there is none.
            // Otherwise it goes to strong login with the origin cleared, so the later logged start
            // goes to main.
            if (!AuthHelper.isFirstAccess) {
                if (AuthHelper.isFastAccessEnabled) {
                    AuthHelper.isFirstAccess = false
                    findNavController().navigate(
                        LoginFirstPageFragmentDirections.toFastLoginFragment(
                            AuthHelper.bioToken ?: ""
                        )
                    )
                } else {
                    originDestination = null
                    AuthHelper.isFirstAccess = false
                    findNavController().navigate(R.id.to_strongLoginFragment)
                }
            }
            // Listeners are set in onStart, so they are attached again on every start of an
            // unlogged page.
            binding?.firstAccessCreaPswFa?.setOnClickListener {
                activity?.let { ctx -> getPasswordWT(ctx).show(ctx.supportFragmentManager) }
            }
            // The business flavor swaps the logo and hides the create-password link. INVISIBLE
            // keeps the link's space in the layout.
            if (isBusinessFlavor()) {
                binding?.imageView7?.setImageResource(R.drawable.customer_logo)
                binding?.firstAccessCreaPswFa?.visibility = View.INVISIBLE
            }
            binding?.diventaHypeButton?.setOnClickListener {
                activity?.let { viewModel.getRegisterUrl(it) }
            }
            binding?.accediButton?.setOnClickListener {
                // Clearing isFirstAccess makes the next unlogged start skip this page and route on
                // its own, as above.
                AuthHelper.isFirstAccess = false
                findNavController().navigate(R.id.to_strongLoginFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.warmRemoteConfig()
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        // Each URL emitted by getRegisterUrl is opened through the activity's browser helper.
        activity?.let { context ->
            viewModel.liveRegisterUrl.observe(viewLifecycleOwner, context::browser)
        }

        if (AuthHelper.isShowNotificationAlert && context != null) {
            // The flag is cleared before the dialog is shown, so the dialog appears only once per
            // time the flag is set.
            AuthHelper.isShowNotificationAlert = false
            AlertDialog.Builder(
                requireContext(),
                android.R.style.Theme_Material_Dialog_Alert
            ).apply {
                setTitle(getString(R.string.notification_dialog_title))
                setMessage(getString(R.string.notification_dialog_subtitle))
                setPositiveButton(getString(R.string.consenti)) { dialog, _ ->
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                            startSystemSettings()
                        }
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    dialog.dismiss()
                }
                setNegativeButton(getString(R.string.non_consentire)) { dialog, _ ->
                    startSystemSettings()
                    dialog.dismiss()
                }
            }.show()
        }

    }

    /**
     * This is registered as a property initializer, so it exists before the fragment is created,
     * as the Activity Result API requires. A denial falls back to the settings page.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            startSystemSettings()
        }
    }

    private fun startSystemSettings() {
        // Opens this app's details page in system settings, where the user can turn notifications
        // on by hand.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${context?.packageName}")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Companion fields are static, so they outlive any single fragment and are shared by all
     * instances.
     */
    companion object {
        var onLogin: Boolean = false
        var originDestination: NavDestination? = null
    }


}
