/*
 * Shows the address the user typed next to a list of suggested addresses, each in a checkable row,
 * and stores whichever one is picked in a view model shared across the navigation graph. Checking
 * a suggestion unchecks the typed-address row directly. Checking the typed-address row emits on
 * adapterCheckFlow, which each bound suggestion row collects in order to uncheck itself.
 * rowCheckJobs keeps one such collector per row view. The save button reads the stored selection
 * and picks one of three destinations, depending on the kind of user.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.CheckRowH66Binding
import it.hype.app.databinding.FragmentVerifyYourAddressBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartFragmentDirections
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartViewModel
import it.hype.core.generics.capitalize
import it.hype.core.generics.capitalizeAllWords
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.profile.AddressDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class VerifyCardShippingAddressFragment : Fragment(),
    ViewBindingHolder<FragmentVerifyYourAddressBinding> by ViewBindingHolderImpl() {

    private val args: VerifyCardShippingAddressFragmentArgs by navArgs()

    /**
     * Scoped to the request_physical_card_navigation graph, so the address chosen here is still
     * held there when save reads it and when later screens in that graph use it.
     */
    private val requestCardViewModel: RequestCardNuovoStartViewModel by navGraphViewModels(
        R.id.request_physical_card_navigation
    )

    /**
     * No replay and no buffer: a suggestion row bound after an emission does not receive it, and
     * emit waits until every current collector has taken the value.
     */
    private val adapterCheckFlow = MutableSharedFlow<Boolean>()

    /**
     * The collector currently attached to each suggestion row view.
     */
    private val rowCheckJobs = WeakHashMap<View, Job>()

    /**
     * Built once per fragment instance and reused when the view is recreated. Each bind runs the
     * block below on a possibly recycled itemView.
     */
    private val adapter by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(
                R.layout.check_row_h66,
                AddressDto::class.java
            ) { item, injector ->
                item as AddressDto
                val binding = CheckRowH66Binding.bind(injector.holder.itemView)

                val address = item.address?.capitalizeAllWords()
                val cap = item.cap
                val city = item.city?.capitalize()
                val province = item.province?.capitalize()

                // Missing parts still go through the string template, so a null city, for example,
                // appears as the word null in the row.
                binding.text.text = buildString {
                    append("$address, $cap, $city, $province.")
                }

                // Tapping the row body only ever checks the row. Tapping a row that is already
                // checked does nothing, so the body alone cannot deselect it.
                binding.element.setOnClickListener {
                    if (binding.check.isChecked) return@setOnClickListener

                    binding.check.isChecked = true
                    setSelectedSuggestedAddress(this@VerifyCardShippingAddressFragment, item)
                }

                // The checkbox has already toggled itself when this runs. If the tap unchecked it,
                // the stored selection is left as it was.
                binding.check.setOnClickListener {
                    if (!binding.check.isChecked) return@setOnClickListener

                    setSelectedSuggestedAddress(this@VerifyCardShippingAddressFragment, item)
                }

                // Uncheck this suggestion once the inserted address gets checked
                rowCheckJobs.remove(injector.holder.itemView)?.cancel()
                // The previous job for this view is cancelled first, so a recycled row keeps a
                // single collector rather than piling them up. The job runs in the view lifecycle
                // scope and ends when the view is destroyed.
                rowCheckJobs[injector.holder.itemView] = viewLifecycleOwner.lifecycleScope.launch {
                    adapterCheckFlow.collect {
                        // A false emission, meaning the typed address is not checked, leaves the
                        // suggestion rows unchanged.
                        if (it) {
                            binding.check.isChecked = false
                        }
                    }
                }
            }
    }

    /**
     * The typed address from the navigation args is stored as the selection whether the emit has
     * finished or not. The emitted value is the current checked state of that row.
     */
    private fun setSelectedInsertedAddress(fragment: VerifyCardShippingAddressFragment) {
        lifecycleScope.launch {
            val isAnotherAddressChecked = binding?.insertedAddress?.check?.isChecked ?: false

            adapterCheckFlow.emit(isAnotherAddressChecked)
        }

        requestCardViewModel.setSelectedAddress(args.selectedAddress)
    }

    private fun setSelectedSuggestedAddress(fragment: VerifyCardShippingAddressFragment, item: Any) {
        binding?.insertedAddress?.check?.isChecked = false
        item as AddressDto

        val selectedAddressType = item.type

        // A suggestion with no type takes the type of the typed address. The change is made on the
        // item object itself, so the adapter's list keeps it for later binds and saves.
        if (selectedAddressType.isNullOrEmpty()) {
            val typeHint = args.selectedAddress.type

            item.type = typeHint
        }

        requestCardViewModel.setSelectedAddress(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentVerifyYourAddressBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        val address = args.selectedAddress

        val addressText = address.address?.capitalizeAllWords()
        val cap = address.cap
        val city = address.city?.capitalize()
        val province = address.province?.capitalize()

        val fullAddress = "$addressText, $cap, $city, $province."

        binding?.insertedAddress?.text?.text = fullAddress
        binding?.insertedAddress?.element?.setOnClickListener {
            // Same check-only behaviour as the suggestion rows: tapping the body of an
            // already-checked row is ignored.
            if (binding?.insertedAddress?.check?.isChecked == true) return@setOnClickListener

            binding?.insertedAddress?.check?.isChecked = true
            setSelectedInsertedAddress(this@VerifyCardShippingAddressFragment)
        }
        binding?.insertedAddress?.check?.setOnClickListener {
            if (binding?.insertedAddress?.check?.isChecked == false) return@setOnClickListener

            setSelectedInsertedAddress(this@VerifyCardShippingAddressFragment)
        }

        binding?.suggestedAddress?.adapter = adapter
        // The suggestions array from the navigation args is turned into a list before it is handed
        // to the adapter.
        adapter.updateData(args.suggestedAddress.toList())

        binding?.saveAddress?.setOnClickListener {
            // If nothing has been selected yet, tapping save does nothing.
            val selectedAddresss = requestCardViewModel.selectedAddress ?: return@setOnClickListener

            // The upselling path passes the shipping price held in the view model's extra args.
            // The premium path uses a default CardNuovoStartShippingPrice built through the
            // request screen's directions. Every other user goes to the selection screen together
            // with the upgrade links.
            if (requestCardViewModel.userIsFromWolfUpselling()) {
                findNavController().navigate(
                    VerifyCardShippingAddressFragmentDirections
                        .toSummaryRequestCardNuovoStartFragment(
                            maskedCardPan = args.maskedCardPan,
                            address = selectedAddresss,
                            shippingPrice = requestCardViewModel.requestCardExtraArgs?.cardNuovoStartShippingPrice!!
                        )
                )
            } else if (requestCardViewModel.isPremiumUser()) {
                findNavController().navigate(
                    RequestCardNuovoStartFragmentDirections
                        .toSummaryRequestCardNuovoStartFragment(
                            maskedCardPan = args.maskedCardPan,
                            address = selectedAddresss,
                            shippingPrice = CardNuovoStartShippingPrice()
                        )
                )
            } else {
                findNavController().navigate(
                    VerifyCardShippingAddressFragmentDirections
                        .toSelectionRequest(
                            maskedCardPan = args.maskedCardPan,
                            address = selectedAddresss,
                            links = args.upgradeUrls
                        )
                )
            }
        }
    }
}
