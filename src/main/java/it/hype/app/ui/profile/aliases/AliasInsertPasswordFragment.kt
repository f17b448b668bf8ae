/*
 * Collects a password to confirm a change of primary alias, passes it to the aliases view model
 * and reacts to the result. The header text depends on whether the alias type held in AliasSession
 * is email or phone. Typing clears any shown error and enables the confirm button only for
 * non-blank input. On confirm, the password is stored in AliasSession first and changePrimaryAlias
 * is called after. Loading, error and success events observed in bindObservable drive the
 * activity's loader, the field error and navigation.
 */
package it.hype.app.ui.profile.aliases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentAliasInsertPasswordBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.showToast
import it.hype.core.model.network.requestbody.alias.AliasSession
import it.hype.core.model.vo.alias.AliasType

class AliasInsertPasswordFragment : Fragment(), ViewBindingHolder<FragmentAliasInsertPasswordBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to this fragment, so its state lasts only as long as this screen, while the
     * activity-scoped mainViewModel owns the shared loader.
     */
    private val viewModel: AliasesViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?,): View {
        val binding = FragmentAliasInsertPasswordBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservable()

        binding?.aliasPasswordHypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The button starts disabled for an empty field because the text listener reacts only to
        // later edits.
        if(binding?.aliasPasswordText?.text.isNullOrBlank()){
            binding?.aliasPasswordConfirmButton?.isEnabled = false
        }

        binding?.aliasPasswordHeader?.text = if (AliasType.get(AliasSession.aliasType) == AliasType.EMAIL) getString(R.string.insert_password_primary_mail_alias) else getString(R.string.insert_password_primary_phone_alias)
        binding?.aliasPasswordText?.onTextChanged { currentInput, _, _, _ ->
            binding!!.aliasPasswordText.error = null
            binding!!.aliasPasswordConfirmButton.isEnabled = !currentInput.isNullOrBlank()
        }

        binding?.aliasPasswordConfirmButton?.setOnClickListener {
            if (binding!!.aliasPasswordText.text.isNullOrBlank()) showToast(R.string.errore_rete) else {
                binding!!.aliasPasswordText.text?.let { password ->
                    AliasSession.setPassword(password)
                    viewModel.changePrimaryAlias()
                }
            }
        }
    }

    private fun bindObservable() {
        // A null loading value counts as false, so the loader is hidden.
        viewModel.liveAliasLoading.observe(viewLifecycleOwner) { mainViewModel.showLoader(it == true) }

        viewModel.eventChangePrimaryError.observe(viewLifecycleOwner) {
            binding?.aliasPasswordText?.error = getString(R.string.pw_non_corretta)
        }

        // Business builds go to the user profile screen, and all other builds go to settings.
        viewModel.eventSuccessAction.observe(viewLifecycleOwner) {
            if (isBusinessFlavor())
                findNavController().navigate(AliasInsertPasswordFragmentDirections.toUserProfileFragment())
            else
                findNavController().navigate(AliasInsertPasswordFragmentDirections.toSettingsFragment())
        }
    }
}
