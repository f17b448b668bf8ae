/*
 * Shows the user's email and phone aliases in two lists, each with its own lazily built adapter.
 * onViewCreated attaches the adapters, subscribes to the view model's live data and then asks it
 * to load the aliases. Each alias update refreshes both lists and shows each add button only while
 * that type has fewer than three entries. Tapping a non-primary row or an add button opens the
 * alias screen with the alias type and either the chosen alias or null. The loading state drives
 * the activity's shared loader, and an error shows a toast and leaves the screen.
 */
package it.hype.app.ui.profile.aliases_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.ProfileAliasesListFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.alias.AliasType
import it.hype.core.model.vo.alias.PrettyAliasDto

/**
 * The binding comes from the delegated ViewBindingHolderImpl, is stored by initBinding in
 * onCreateView and is read as nullable everywhere else.
 */
class AliasesListFragment : Fragment(),
    ViewBindingHolder<ProfileAliasesListFragmentBinding> by ViewBindingHolderImpl() {

    private val viewModel: AliasesListViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so the loader it shows belongs to the host
     * activity and not to this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * This adapter is built on first use, which happens in onViewCreated when it is assigned to
     * the list.
     */
    private val emailsAdapter by lazy {
        GenericHypeAdapter.create<PrettyAliasDto>()
            .register(R.layout.alias_layout, PrettyAliasDto::class.java) { data, holder ->
                holder.text(R.id.text_field, data.value.orEmpty())
                    .text(
                        R.id.subtext_field,
                        if (data.isActive == true) R.string.verificato else R.string.not_verificato
                    )
                    .clicked(R.id.field) {
                        // A primary alias cannot be opened, so tapping its row does nothing.
                        if (data.isPrimary != true) {
                            findNavController().navigate(
                                AliasesListFragmentDirections.toAliasesFragment(
                                    AliasType.EMAIL,
                                    data
                                )
                            )
                        }
                    }
                // Only the primary alias gets the check icon in its selection image.
                if (data.isPrimary == true) {
                    holder.findViewById<ImageView>(R.id.selection_image)
                        ?.setImageDrawable(getHypeDrawable(R.drawable.icon_check))
                }
            }
    }

    /**
     * This adapter binds rows the same way as the email adapter but opens the alias screen with
     * AliasType.PHONE.
     */
    private val phoneAdapter by lazy {
        GenericHypeAdapter.create<PrettyAliasDto>()
            .register(R.layout.alias_layout, PrettyAliasDto::class.java) { data, holder ->
                holder.text(R.id.text_field, data.value.orEmpty())
                    .text(
                        R.id.subtext_field,
                        if (data.isActive == true) R.string.verificato else R.string.not_verificato
                    )
                    .clicked(R.id.field) {
                        if (data.isPrimary != true) {
                            findNavController().navigate(
                                AliasesListFragmentDirections.toAliasesFragment(
                                    AliasType.PHONE,
                                    data
                                )
                            )
                        }
                    }
                if (data.isPrimary == true) {
                    holder.findViewById<ImageView>(R.id.selection_image)
                        ?.setImageDrawable(getHypeDrawable(R.drawable.icon_check))
                }
            }
    }

    private fun liveObserve() {
        viewModel.liveLoading.observe(viewLifecycleOwner) { show ->
            mainViewModel.showLoader(show)
        }
        viewModel.liveError.observe(viewLifecycleOwner) {
            // The error value is ignored; any error shows the same network message.
            showToast(R.string.errore_rete)
            findNavController().navigateUp()
        }
        // The emitted value is destructured into the email collection and the phone collection.
        viewModel.liveAliases.observe(viewLifecycleOwner) { (emails, phones) ->
            emailsAdapter.updateData(emails.toList())
            binding?.aggiungiEmail?.apply {
                // With 2 emails the add button is visible; at 3 or more it is hidden.
                setVisible(emails.size < 3)
                // The listener is set again on every emission and replaces the previous one.
                setOnClickListener {
                    findNavController().navigate(
                        AliasesListFragmentDirections.toAliasesFragment(AliasType.EMAIL, null)
                    )
                }
            }
            phoneAdapter.updateData(phones.toList())
            binding?.aggiungiNumeri?.apply {
                setVisible(phones.size < 3)
                setOnClickListener {
                    findNavController().navigate(
                        AliasesListFragmentDirections.toAliasesFragment(AliasType.PHONE, null)
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment is passed as the binding's owner.
        return initBinding(ProfileAliasesListFragmentBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeAppBar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.emailsList?.adapter = emailsAdapter
        binding?.phonesList?.adapter = phoneAdapter
        // The observers use viewLifecycleOwner, so they are registered here after the view exists
        // and before the load is requested.
        liveObserve()
        viewModel.getAliases()
    }
}
