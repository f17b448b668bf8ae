/*
 * Edits one of three profile addresses, chosen by the addressType navigation argument. It prefills
 * the fields from the matching address passed in the arguments and, for domicile and shipping,
 * offers shortcut rows that copy another stored address. Text watchers enable saving only when the
 * postal code has five characters and city, province and street are filled, and every postal-code
 * edit asks the view model for matching cities. Saving hands the fields to the view model, and the
 * LiveData observers in liveObserve then navigate to a result or verification screen or open a
 * dialog with extra info.
 */
package it.hype.app.ui.profile.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.databinding.AddressFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.core.generics.capitalize
import it.hype.core.generics.capitalizeAllWords
import it.hype.core.model.vo.profile.AddressType

/**
 * The binding comes from the delegated holder and is read as nullable; the !! reads inside
 * listeners assume the view still exists when they fire.
 */
class AddressFragment: Fragment(), ViewBindingHolder<AddressFragmentBinding> by ViewBindingHolderImpl() {

  /**
   * Scoped to the activity and used here only to show or hide the shared loader.
   */
  private val mainViewModel by activityViewModels<MainActivityViewModel>()
  private val viewModel by viewModels<AddressViewModel>()

  /**
   * Carries addressType plus three address objects, any of which may be null.
   */
  private val args by navArgs<AddressFragmentArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return initBinding(AddressFragmentBinding.inflate(inflater), this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.hypeappbar?.apply {
      title = getString(args.addressType.title)
      setNavigationOnClickListener {
        findNavController().navigateUp()
      }
    }

    // Runs before the text watchers below are attached, so prefilling the fields cannot reach
    // those watchers or trigger a city lookup.
    populateAddressField()
    showOtherAddressShortcut()

    binding?.subtitle?.text = getString(args.addressType.subtitle)

    binding?.indirizzo?.onAfterTextChanged {
      // Example: a postal code "2010" with every other field filled disables saving, while "20100"
      // enables it.
      if (binding!!.cap.input?.length == 5 &&
        binding!!.citta.text?.isNotEmpty() == true &&
        binding!!.provincia.text?.isNotEmpty() == true &&
        binding!!.indirizzo.input?.isNotEmpty() == true
      ) {
        // The current state is checked first so the property is written only when it actually
        // changes.
        if (!binding!!.saveAddress.isEnabled) binding!!.saveAddress.isEnabled = true
      } else {
        if (binding!!.saveAddress.isEnabled) binding!!.saveAddress.isEnabled = false
      }
    }

    binding?.cap?.onAfterTextChanged {
      if (binding!!.cap.input?.length == 5 &&
        binding!!.citta.text?.isNotEmpty() == true &&
        binding!!.provincia.text?.isNotEmpty() == true &&
        binding!!.indirizzo.input?.isNotEmpty() == true
      ) {
        if (!binding!!.saveAddress.isEnabled) binding!!.saveAddress.isEnabled = true
        // Both branches query cities with the new postal code text, so partial codes are looked up
        // too.
        viewModel.findCitiesByCap(it)
      } else {
        if (binding!!.saveAddress.isEnabled) binding!!.saveAddress.isEnabled = false
        viewModel.findCitiesByCap(it)
      }
    }

    // mostro info aggiuntive se richiesto
    if (args.addressType == AddressType.INDIRIZZO_SPEDIZIONE) {
      // Only shipping addresses show the extra-info section and the info icon.
      binding?.altreInfo?.isVisible = true
      binding?.info?.setImageResource(R.drawable.icon_faq)
    }

    // Observers are bound to viewLifecycleOwner, so they stop with the view and start again if the
    // view is recreated.
    liveObserve()

    // Clic su salva indirizzo
    binding?.saveAddress?.setOnClickListener {
      viewModel.validateAddress(
        address = binding!!.indirizzo.input,
        city = binding!!.citta.text,
        province = binding!!.provincia.text,
        cap = binding!!.cap.input,
        addressType = when (args.addressType) {
          // The when covers all three address types and maps each to the code that validateAddress
          // receives.
          AddressType.DOMICILIO -> "IDO"
          AddressType.RESIDENZA -> "IRE"
          AddressType.INDIRIZZO_SPEDIZIONE -> "IPO"
        },
        country = "",
        otherInfo = binding!!.altroText.input,
      )
    }

    // The answer comes back through liveOtherInfoFields, which opens OtherInfoDialog.
    binding?.info?.setOnClickListener {
      // Recupero dal CMS le info aggiuntive sull'indirizzo
      viewModel.getOtherInfoFromCms("/cms/json/address/additionalinfo")
    }
  }

  /**
   * Inserisco i dati degli indirizzi recuperati dalla gestione profilo
   */
  private fun populateAddressField() {
    // A null address sets every field to null rather than leaving earlier text.
    val addressDto = when (args.addressType) {
      AddressType.DOMICILIO -> args.livingAddress
      AddressType.RESIDENZA -> args.residentialAddress
      AddressType.INDIRIZZO_SPEDIZIONE -> args.shippingAddress
    }

    binding?.cap?.input = addressDto?.cap
    binding?.provincia?.text = addressDto?.province?.capitalize()
    binding?.citta?.text = addressDto?.city?.capitalize()
    binding?.indirizzo?.input = addressDto?.address?.capitalizeAllWords()
  }

  /**
   * Mostro la possibilità di usare un altro indirizzo
   * - Se stò modificando il domicilio (in profilo) mostro [come residenza, altro]
   *    se ho indirizzo sped. e ho già scelto "come residenza" lo mostro.
   *
   * - Se stò modificando il sped.(in profilo) mostro [come residenza, come domicilio, altro] e mostro la @ corrente.
   *    se ho indirizzo sped. e ho già scelto "come ..." lo mostro.
   * */
  private fun showOtherAddressShortcut() {
    // All three rows get this setup for every type, but only the DOMICILIO and shipping branches
    // make rows visible and attach listeners; RESIDENZA falls through to else.
    binding?.asResidenzaRow?.left(isChecked = true)
    binding?.asDomicilioRow?.left(isChecked = true)
    binding?.altroRow?.left(isChecked = true)

    when (args.addressType) {
      AddressType.DOMICILIO -> {
        // The initial choice compares the shipping address, not the living address, with the
        // residential one; if they differ, "other" is preselected.
        if (args.shippingAddress?.isSameAddressThan(args.residentialAddress) == true)
          binding?.asResidenzaRow?.check(true)
        else binding?.altroRow?.check(true)
        binding?.asResidenzaRow?.setVisible(true)
        binding?.altroRow?.setVisible(true)

        // Each shortcut listener unchecks the other rows, autofills only when its own row reads as
        // unchecked inside the listener, and then enables saving without the five-character
        // postal-code check.
        binding?.asResidenzaRow?.checkBoxClickListener {
          // The domicile row is unchecked even though it is not shown in this branch.
          binding!!.asDomicilioRow.check(false)
          binding!!.altroRow.check(false)
          if (!binding!!.asResidenzaRow.isChecked)
            autofillResAddress()
          binding!!.saveAddress.isEnabled = true
        }
        binding?.altroRow?.checkBoxClickListener {
          binding!!.asResidenzaRow.check(false)
          binding!!.asDomicilioRow.check(false)
          if (!binding!!.altroRow.isChecked)
            emptyAddressFields()
          binding!!.saveAddress.isEnabled = true
        }
      }

      AddressType.INDIRIZZO_SPEDIZIONE -> {
        // Residence is tested first, so a shipping address equal to both residence and domicile
        // preselects residence.
        if (args.shippingAddress?.isSameAddressThan(args.residentialAddress) == true) {
          binding?.asResidenzaRow?.check(true)
        } else if (args.shippingAddress?.isSameAddressThan(args.livingAddress) == true) {
          binding?.asDomicilioRow?.check(true)
        } else {
          binding?.altroRow?.check(true)
        }
        binding?.asResidenzaRow?.setVisible(true)
        binding?.asDomicilioRow?.setVisible(true)
        binding?.altroRow?.setVisible(true)

        binding?.asDomicilioRow?.checkBoxClickListener {
          binding!!.asResidenzaRow.check(false)
          binding!!.altroRow.check(false)
          if (!binding!!.asDomicilioRow.isChecked)
            autofillDomAddress()
          binding!!.saveAddress.isEnabled = true
        }
        binding?.asResidenzaRow?.checkBoxClickListener {
          binding!!.asDomicilioRow.check(false)
          binding!!.altroRow.check(false)
          if (!binding!!.asResidenzaRow.isChecked)
            autofillResAddress()
          binding!!.saveAddress.isEnabled = true
        }
        binding?.altroRow?.checkBoxClickListener {
          binding!!.asResidenzaRow.check(false)
          binding!!.asDomicilioRow.check(false)
          if (!binding!!.altroRow.isChecked)
            emptyAddressFields()
          binding!!.saveAddress.isEnabled = true
        }
      }

      else -> Unit
    }
  }

  private fun autofillDomAddress() {
    // A null stored address leaves the fields as they are.
    args.livingAddress?.let {
      binding?.cap?.input = it.cap
      binding?.provincia?.text = it.province?.capitalize()
      binding?.citta?.text = it.city?.capitalize()
      binding?.indirizzo?.input = it.address?.capitalizeAllWords()
    }
  }

  private fun autofillResAddress() {
    args.residentialAddress?.let {
      binding?.cap?.input = it.cap
      binding?.provincia?.text = it.province?.capitalize()
      binding?.citta?.text = it.city?.capitalize()
      binding?.indirizzo?.input = it.address?.capitalizeAllWords()
    }
  }

  /**
   * Used when the user picks "other", so a new address can be typed from scratch.
   */
  private fun emptyAddressFields() {
    binding?.cap?.input = ""
    binding?.provincia?.text = ""
    binding?.citta?.text = ""
    binding?.indirizzo?.input = ""
  }

  /**
   * Observers
   */
  private fun liveObserve() {
    // Forwards every loading change to the activity, which owns the loader.
    viewModel.liveLoading.observe(viewLifecycleOwner) { mainViewModel.showLoader(it) }

    viewModel.liveError.observe(viewLifecycleOwner) {
      // The error value is ignored, and every error goes to the failure result screen.
      val (title, body) = requireContext().getAddressResultStrings(false)
      findNavController().navigate(
        AddressFragmentDirections.toResult(
          ResultType.get(false),
          title,
          body
        )
      )
    }
    // The emitted pair is split into the entered address and the suggested alternatives for the
    // verification screen.
    viewModel.liveSuggestions.observe(viewLifecycleOwner) { (addressDto, suggestions) ->
      findNavController().navigate(AddressFragmentDirections.toVerify(addressDto, suggestions))
    }

    // The province field is filled from the first entry's country; an empty list makes getOrNull
    // return null, which clears both province and city.
    viewModel.liveCities.observe(viewLifecycleOwner) { addressList ->
      binding?.provincia?.text = addressList.getOrNull(0)?.country?.capitalize()
      // With several matches the first city is preselected, and tapping the city field opens a
      // sheet that lists every match.
      if (addressList.size > 1) {
        binding?.citta?.text = addressList.getOrNull(0)?.city?.capitalize()
        binding?.citta?.setOnClickListener {
          HypeBottomSheet(
            requireContext(),
            addressList.map { address ->
              BottomItem(
                title = address.city?.capitalize() ?: "",
                action = {
                  binding!!.citta.text = address.city?.capitalize()
                }
              )
            }
          ).showBottomSheetDialog()
        }
      } else {
        binding?.citta?.text = addressList.getOrNull(0)?.city?.capitalize()
      }
      // Runs for every lookup result, including an empty list.
      binding?.indirizzo?.reset()
    }

    // The success flag picks both the result type and the title and body strings.
    viewModel.liveSave.observe(viewLifecycleOwner) { success ->
      val (title, body) = requireContext().getAddressResultStrings(success)
      findNavController().navigate(
        AddressFragmentDirections.toResult(
          ResultType.get(success),
          title,
          body
        )
      )
    }

    viewModel.liveOtherInfoFields.observe(viewLifecycleOwner) {
      // Opened on parentFragmentManager under a fixed tag.
      OtherInfoDialog(it).show(parentFragmentManager, "OtherInfoDialogFragment")
    }
  }
}
