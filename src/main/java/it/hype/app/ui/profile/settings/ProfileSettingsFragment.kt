/*
 * Builds the profile settings screen. Rows that need no data get their icon and click action right
 * away. Rows that depend on the user's data stay untouched until the view model publishes
 * addresses, aliases, identity documents, an account-closure flag and a privacy flag. Each of
 * those values then makes its row visible, fills it in and sets where it navigates. Loading state
 * goes to the activity-wide loader, and each error shows a network toast. onViewCreated binds the
 * static rows first, then registers observers tied to the view lifecycle, and only then asks the
 * view model to load the data.
 */
package it.hype.app.ui.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.ProfileSettingsFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.profile.ThemeBottomSheet
import it.hype.app.ui.profile.toPrettyInfo
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.profile.getResidentialAddress
import it.hype.core.model.vo.profile.toPrettyString
import it.hype.core.model.vo.splashscreen.ThemeSharedPrefs
import it.hype.core.model.vo.splashscreen.TypeTheme

/**
 * The binding comes from ViewBindingHolderImpl and is nullable, so every access here uses
 * binding?. and does nothing when no binding is held.
 */
class ProfileSettingsFragment : Fragment(), ViewBindingHolder<ProfileSettingsFragmentBinding> by ViewBindingHolderImpl() {

    private val profileSettingsViewModel: ProfileSettingsViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so showLoader drives the loader owned by the
     * activity, not one owned by this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private fun bindViews() {
        binding?.changePassword?.apply {
            left(getHypeDrawable(R.drawable.icon_modifica_profilo, R.attr.spyroIcon, context), background = R.drawable.circle_spyro_alpha_20)
            action = { findNavController().navigate(ProfileSettingsFragmentDirections.toChangePassword()) }
        }

        binding?.changeTheme?.apply {
            left(getHypeDrawable(R.drawable.ic_tema, R.attr.spyroIcon, context), background = R.drawable.circle_spyro_alpha_20)
            // The subtitle is read from ThemeSharedPrefs only when bindViews runs. The when covers
            // all three TypeTheme values, so it needs no else branch.
            subtitle = when (ThemeSharedPrefs.getTypeTheme()) {
                TypeTheme.LIGHT -> getString(R.string.chiaro)
                TypeTheme.DARK -> getString(R.string.scuro)
                TypeTheme.SYSTEM -> getString(R.string.sistema)
            }
            action = {
                ThemeBottomSheet().show(requireActivity().supportFragmentManager, "")
            }
        }

        binding?.triggers?.apply {
            left(getHypeDrawable(R.drawable.icon_bell, R.attr.spyroIcon, context), background = R.drawable.circle_spyro_alpha_20)
            action = {
                HypeMixPanel.track(getString(R.string.notifiche_personalizzate))
                findNavController().navigate(ProfileSettingsFragmentDirections.toTrigger())
            }
        }

        binding?.associateDevice?.apply {
            left(getHypeDrawable(R.drawable.icon_phone, R.attr.spyroIcon, context), background = R.drawable.circle_spyro_alpha_20)
            action = { findNavController().navigate(ProfileSettingsFragmentDirections.toAssociateDeviceFragment(false)) }
        }
        // Only the action is set here, with no left icon. Whether the row is shown is decided
        // later by liveChiudiConto.
        binding?.chiusuraConto?.apply {
            action = {
                HypeMixPanel.track("GO_TO_CHIUSURA_CONTO")
                findNavController().navigate(ProfileSettingsFragmentDirections.toChiusuraConto())
            }
        }
    }

    private fun liveObserve() {
        // The method reference passes each emitted loading value straight to showLoader.
        profileSettingsViewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        profileSettingsViewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }
        // The row is made visible on each emission. The subtitle is null when the list has no
        // residential address.
        profileSettingsViewModel.liveAddresses.observe(viewLifecycleOwner) { addresses ->
            binding?.addressRow?.apply {
                setVisible(true)
                subtitle = addresses.getResidentialAddress()?.toPrettyString()
                left(getHypeDrawable(R.drawable.icon_marker, R.attr.spyroIcon, context), background = R.drawable.circle_spyro_alpha_20)
                action = {
                    findNavController().navigate(ProfileSettingsFragmentDirections.toAddressesList())
                }
            }
        }
        profileSettingsViewModel.liveAliases.observe(viewLifecycleOwner) { aliases ->
            binding?.aliasesRow?.apply {
                setVisible(true)
                subtitle = "${aliases.mainMail}, ${aliases.mainPhone}"
                left(getHypeDrawable(R.drawable.icon_mail, R.attr.spyroIcon, context), background = R.drawable.circle_spyro_alpha_20)
                action = {
                    findNavController().navigate(ProfileSettingsFragmentDirections.toAliasesList())
                }
            }
        }
        profileSettingsViewModel.liveIdDocuments.observe(viewLifecycleOwner) { documents ->
            val countDocuments = documents.size
            // With 3 documents, the subtitle is you_have_n_docs formatted with 3, and a tap opens
            // the list. With 1 document, the subtitle is that document's pretty info, and a tap
            // opens its detail dialog. With 0 documents, the subtitle is null.
            val moreThanOne = countDocuments > 1
            binding?.idDocumentsRow?.apply {
                setVisible(true)
                subtitle = if (moreThanOne) {
                    getString(R.string.you_have_n_docs, countDocuments)
                } else {
                    documents.getOrNull(0)?.toPrettyInfo(context)
                }
                left(getHypeDrawable(R.drawable.icon_documenti, R.attr.spyroIcon, context), background = R.drawable.circle_spyro_alpha_20)
                action = {
                    val directions = if (moreThanOne) {
                        // The whole list is passed to the list screen as an array navigation
                        // argument.
                        ProfileSettingsFragmentDirections.toIdDocumentsList(documents.toTypedArray())
                    } else {
                        // getOrNull covers the empty list. The dialog then opens with empty
                        // strings and documentTypeId 0.
                        val document = documents.getOrNull(0)
                        ProfileSettingsFragmentDirections.toIdCardBottomDialog(
                            title = document?.documentType ?: "",
                            documentTypeId = document?.documentTypeId ?: 0,
                            idNumber = document?.documentNumber ?: "",
                            issuePlace = document?.issuePlace ?: "",
                            releaseDate = document?.emissionDate ?: "",
                            expiryDate = document?.expiringDate ?: ""
                        )
                    }
                    findNavController().navigate(directions)
                }
            }
        }
        // The emitted Boolean directly sets whether the account-closure row is shown.
        profileSettingsViewModel.liveChiudiConto.observe(viewLifecycleOwner) {
            binding?.chiusuraConto?.setVisible(it)
        }
        // The privacy title, its container and the privacy row are shown or hidden together by the
        // same flag.
        profileSettingsViewModel.livePrivacyConsents.observe(viewLifecycleOwner) {
            binding?.privacyCookieTitle?.setVisible(it)
            binding?.privacyCookieContainer?.setVisible(it)
            binding?.privacyRow?.setVisible(it)

            // The icon and click action are attached only when the flag is true. A false value
            // just hides the views.
            if (it) {
                binding?.privacyRow?.apply {
                    left(getHypeDrawable(R.drawable.icon_insurance, R.attr.spyroIcon, context), background = R.drawable.circle_spyro_alpha_20)
                    action = {
                        findNavController().navigate(ProfileSettingsFragmentDirections.toPrivacyConsents())
                    }
                }

            }
        }
    }

    /**
     * The layout is inflated without a parent, and initBinding stores the binding for later
     * binding?. calls.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View =
        initBinding(ProfileSettingsFragmentBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The toolbar's navigation icon pops this screen off the navigation stack.
        binding?.hypeAppBar?.setNavigationOnClickListener { findNavController().navigateUp() }

        bindViews()
        liveObserve()
        // This call comes last, so the rows and observers are already in place before any data or
        // loading state is emitted.
        profileSettingsViewModel.getData()
    }

}
