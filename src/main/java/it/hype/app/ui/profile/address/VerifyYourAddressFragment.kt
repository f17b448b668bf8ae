/*
 * Lets the user confirm a postal address by choosing between the one they typed and suggested
 * alternatives, both received as navigation arguments. The typed address starts as the selection
 * in AddressViewModel, and checkbox taps replace it. The save button asks the view model to save
 * whatever is selected. The view model's loading flag drives the activity's loader, and its save
 * result leads to a result screen.
 */
package it.hype.app.ui.profile.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentVerifyYourAddressBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.core.generics.capitalize
import it.hype.core.generics.capitalizeAllWords
import it.hype.core.model.vo.profile.AddressDto

class VerifyYourAddressFragment : Fragment(), ViewBindingHolder<FragmentVerifyYourAddressBinding> by ViewBindingHolderImpl() {

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    internal val viewModel: AddressViewModel by viewModels()

    internal val args: VerifyYourAddressFragmentArgs by navArgs()

    private fun liveObserve() {
        // Loading values go straight to the activity-scoped view model, so the loader shown is the
        // one owned by the hosting activity.
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.liveSave.observe(viewLifecycleOwner) { isSuccessful ->
            val (title, message) = requireContext().getAddressResultStrings(isSuccessful)

            // The save outcome picks the ResultType and the title and message, so success and
            // failure reach the same destination with different content.
            findNavController().navigate(
                AddressFragmentDirections.toResult(ResultType.get(isSuccessful), title, message)
            )
        }
    }

    //Adapter
    private val adapter: GenericHypeAdapter<Any> by lazy {
        // Built lazily on first access in onViewCreated; each AddressDto row shows its fields
        // joined by commas and ending with a period.
        GenericHypeAdapter.createGenericAdapter().register(
            R.layout.check_row_h66,
            AddressDto::class.java
        ) { item, injector ->
            item as AddressDto
            val address = item.address?.capitalizeAllWords()
            val cap = item.cap
            val city = item.city?.capitalize()
            val province = item.province?.capitalize()
            injector.text(R.id.text, "$address, $cap, $city, $province.")
            injector.clicked(R.id.check) {
                // A suggested address without a type inherits the one the user entered
                if ((it as CheckBox).isChecked) {
                    if (item.type.isNullOrEmpty()) {
                        // This writes onto the item object itself, so later taps see the copied
                        // type.
                        item.type = args.insertedAddress.type
                    }
                }
                // Runs on every tap, whether the box ends checked or unchecked, replacing the
                // previous selection with this suggestion.
                viewModel.setSelectedAddress(item)
            }
        }
    }
    //END Adapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentVerifyYourAddressBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val insertedAddress = args.insertedAddress
        // Preselects the typed address, so saving without tapping any checkbox saves it.
        viewModel.setSelectedAddress(insertedAddress)
        val address = insertedAddress.address?.capitalizeAllWords()
        val cap = insertedAddress.cap
        val city = insertedAddress.city?.capitalize()
        val province = insertedAddress.province?.capitalize()
        val userInputAddressString = "$address, $cap, $city, $province."
        binding?.insertedAddress?.text?.setText(userInputAddressString)
        // Only becoming checked changes the selection; unchecking leaves it as it was.
        binding?.insertedAddress?.check?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.setSelectedAddress(insertedAddress)
        }
        binding?.suggestedAddress?.run {
            adapter = this@VerifyYourAddressFragment.adapter
        }
        adapter.updateData(args.suggestedAddress.toList())
        binding?.saveAddress?.setOnClickListener {
            viewModel.saveAddress()
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        liveObserve()
    }
}
