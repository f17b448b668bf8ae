/*
 * Shows the user's residential, living and shipping addresses as three rows and opens an address
 * screen when a row is tapped. onViewCreated wires the app bar, registers observers through
 * liveObserve, then asks AddressesListViewModel to load. Loading state goes to the activity-scoped
 * loader, an error shows a network toast and leaves, and each address emission refills the rows.
 */
package it.hype.app.ui.profile.addresses_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.ProfileAddressesListFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.core.model.vo.profile.AddressType
import it.hype.core.model.vo.profile.getLivingAddress
import it.hype.core.model.vo.profile.getResidentialAddress
import it.hype.core.model.vo.profile.getShippingAddress
import it.hype.core.model.vo.profile.toPrettyString

/**
 * Mostra l'indirizzo di:
 * - residenza
 * - domicilio
 * - spedizione
 */
class AddressesListFragment : Fragment(), ViewBindingHolder<ProfileAddressesListFragmentBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to this fragment; it supplies the loading, error and address streams observed below.
     */
    private val viewModel: AddressesListViewModel by viewModels()
    /**
     * Shared with the hosting activity, so the loader shown is the activity's.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()


    private fun liveObserve() {
        // The method reference passes each loading value straight to showLoader.
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        // After the toast the screen is left, so the list is not kept open after a failed load.
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
            findNavController().navigateUp()
        }

        // Observing with viewLifecycleOwner ties delivery to the view's lifecycle; binding?. still
        // skips every row when the binding is null.
        viewModel.liveAddresses.observe(viewLifecycleOwner, { addresses ->
            // residenza
            binding?.residentialAddressRow?.apply {
                // A missing residential address leaves the subtitle null instead of failing.
                subtitle = addresses.getResidentialAddress()?.toPrettyString()
                left(getHypeDrawable(R.drawable.icon_marker, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20)
                // The lambda captures this emission's addresses; a later emission replaces the
                // action with one holding the newer list.
                action = {
                    findNavController().navigate(AddressesListFragmentDirections.Companion.toAddressFragment(
                        AddressType.RESIDENZA, addresses.getResidentialAddress(), addresses.getLivingAddress(), addresses.getShippingAddress()
                    ))
                }
            }
            // domicilio
            binding?.livingAddressRow?.apply {
                subtitle = addresses.getLivingAddress()?.toPrettyString()
                left(getHypeDrawable(R.drawable.icon_marker, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20)
                action = {
                    findNavController().navigate(AddressesListFragmentDirections.Companion.toAddressFragment(
                        AddressType.DOMICILIO, addresses.getResidentialAddress(), addresses.getLivingAddress(), addresses.getShippingAddress()
                    ))
                }
            }
            // consegna
            binding?.shippingAddressRow?.apply {
                subtitle = addresses.getShippingAddress()?.toPrettyString()
                left(getHypeDrawable(R.drawable.icon_marker, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20)
                // Same arguments as the other rows; only the AddressType differs.
                action = {
                    findNavController().navigate(AddressesListFragmentDirections.Companion.toAddressFragment(
                        AddressType.INDIRIZZO_SPEDIZIONE, addresses.getResidentialAddress(), addresses.getLivingAddress(), addresses.getShippingAddress()
                    ))
                }
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initBinding receives the inflated binding and this fragment, and its result is returned
        // as the view.
        return initBinding(ProfileAddressesListFragmentBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow leaves the screen the same way the error path does.
        binding?.hypeAppBar?.setNavigationOnClickListener { findNavController().navigateUp() }

        // Observers are attached before getAddresses runs, so the load's results have an observer
        // waiting.
        liveObserve()

        viewModel.getAddresses()

    }

}
