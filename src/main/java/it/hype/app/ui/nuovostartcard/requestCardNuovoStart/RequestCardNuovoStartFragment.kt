/*
 * Runs the physical-card request screen, where the user either keeps a preset shipping address or
 * types a new one and sends it for validation. onViewCreated copies the navigation extras into the
 * view model and wires the toolbar, the CAP and address fields and the continue button. It calls
 * liveObserve before setupCheckBoxes, so the observers exist before the first checkbox state is
 * set. Input reaches the view model through checkButtonEnable, findCitiesByCap and
 * validateAddress. Results come back as LiveData, which fill fields, open sheets and dialogs, or
 * navigate onward. The two checkboxes are kept mutually exclusive and decide both whether the
 * button is enabled and which address is validated.
 */
package it.hype.app.ui.nuovostartcard.requestCardNuovoStart

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.views.hypetextfield.onAfterTextChanged
import it.hype.app.databinding.RequestCardFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.profile.address.AddressFragmentDirections
import it.hype.app.ui.profile.address.getAddressResultStrings
import it.hype.app.ui.profile.address.OtherInfoDialog
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.core.generics.capitalize
import it.hype.core.generics.capitalizeAllWords
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.profile.AddressDto
import it.hype.core.model.vo.profile.SpedictionType

/**
 * The binding comes from the delegated holder and is nullable, so every view access below uses
 * safe calls and does nothing when no binding is held.
 */
class RequestCardNuovoStartFragment : Fragment() , ViewBindingHolder<RequestCardFragmentBinding> by ViewBindingHolderImpl() {

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Scoped to the request_physical_card_navigation graph, so requestCardExtraArgs and the other
     * state are shared with every destination of that graph and survive moving between them.
     */
    private val viewModel: RequestCardNuovoStartViewModel by navGraphViewModels(R.id.request_physical_card_navigation)
    private val args: RequestCardNuovoStartFragmentArgs by navArgs()

    private fun liveObserve() {
        // The loading flag is forwarded to the activity's loader, so the spinner covers the whole
        // activity rather than only this fragment.
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        // The emitted value is ignored: the failure strings and ResultType.get(false) are always
        // used, and navigation goes through AddressFragmentDirections.
        viewModel.liveError.observe(viewLifecycleOwner) { isSuccess ->
            requireContext().getAddressResultStrings(false).let { (title, body) ->
                findNavController().navigate(
                    AddressFragmentDirections.toResult(
                        type = ResultType.get(false),
                        title = title,
                        body = body
                    )
                )
            }
        }

        // Emitted enablement is applied only while the new-address checkbox is checked; with the
        // preset address selected, the button keeps the state setupCheckBoxes gave it.
        viewModel.liveButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            if (binding?.modifyAddress?.isCheckboxChecked() == true)
                binding?.proseguiButton?.setEnabled(isEnabled)
        }

        viewModel.liveSuggestions.observe(viewLifecycleOwner) { (addresses, cardShippingAddressSuggestions) ->
            findNavController().navigate(
                RequestCardNuovoStartFragmentDirections.toVerifyCardShippingAddress(
                    args.maskedCardPan,
                    addresses,
                    cardShippingAddressSuggestions,
                    args.upgradeUrls
                )
            )
        }

        // A null list is treated as empty, which sets province and city to null text. The province
        // always comes from the first entry, whether or not there are several.
        viewModel.liveCities.observe(viewLifecycleOwner) { citiesOrNull ->
            val cities = citiesOrNull.orEmpty()
            binding?.provincia?.text = cities.getOrNull(0)?.countryDescription?.capitalizeAllWords()
            // When several cities share a CAP, the first one is preselected and a tap opens a
            // bottom sheet. For example, three matches give three items, and each item's action
            // overwrites the city text with its own name.
            if (cities.size > 1) {
                binding?.citta?.text = cities.getOrNull(0)?.city?.capitalizeAllWords()
                binding?.citta?.setOnClickListener {
                    val dialog = HypeBottomSheet(
                        requireContext(), cities.map { city ->
                            BottomItem(
                                title = city.city?.capitalizeAllWords() ?: "",
                                action = { binding?.citta?.text = city.city?.capitalizeAllWords() })
                        })
                    dialog.showBottomSheetDialog()
                }
            } else {
                binding?.citta?.text = cities.getOrNull(0)?.city?.capitalizeAllWords()
            }
        }

        // The success flag chooses both the title and body strings and the result type shown on
        // the next screen.
        viewModel.liveSave.observe(viewLifecycleOwner) { isSucces ->
            requireContext().getAddressResultStrings(isSucces).let { (title, body) ->
                findNavController().navigate(
                    RequestCardNuovoStartFragmentDirections.toResult(
                        type = ResultType.get(isSucces),
                        title = title,
                        body = body
                    )
                )
            }
        }

        // Joins address, cap and city with ", ". By Kotlin string templates, any null part is
        // printed as the text null.
        viewModel.liveSpedAddress.observe(viewLifecycleOwner, {
            binding?.spedAddress?.title =
                "${
                    it.address?.capitalizeAllWords()
                }, ${it.cap}, ${it.city?.capitalize()}"
        })

        // Null emissions are skipped. The checks run in order (upselling, premium, free card, then
        // the default), and the first match navigates and returns.
        viewModel.liveSelectedAddress.observe(viewLifecycleOwner) { address ->
            if (address == null) return@observe

            // Only this branch takes the shipping price from the navigation extras.
            if (viewModel.userIsFromWolfUpselling()) {
                findNavController().navigate(
                    RequestCardNuovoStartFragmentDirections.toSummaryRequestCardNuovoStartFragment(
                        args.maskedCardPan,
                        address,
                        args.cardNuovoStartExtraArgs?.cardNuovoStartShippingPrice!!
                    )
                )
                return@observe
            }

            val userIsPremium = viewModel.isPremiumUser()

            // Premium users go straight to the summary with a price object built here instead of
            // one read from the arguments.
            if (userIsPremium) {
                navigateToRequestCardNuovoStartFragment(
                    args.maskedCardPan,
                    address,
                    CardNuovoStartShippingPrice("", null)
                )
                return@observe
            }

            // Free-card users take the same summary route and the same locally built price as
            // premium users.
            if (viewModel.userIsFromWolfFreePhysicalCard()) {
                navigateToRequestCardNuovoStartFragment(
                    args.maskedCardPan,
                    address,
                    CardNuovoStartShippingPrice("", null)
                )
                return@observe
            }

            // Every other user goes to the selection screen, which receives upgradeUrls instead of
            // a shipping price.
            findNavController().navigate(
                RequestCardNuovoStartFragmentDirections.toSelectionRequest(
                    args.maskedCardPan,
                    address,
                    args.upgradeUrls
                )
            )
        }

        // Both info events open the same dialog class under the same tag, passing the emitted
        // payload.
        viewModel.eventOtherInfoFields.observe(
            viewLifecycleOwner
        ) {
            OtherInfoDialog(it).show(
                parentFragmentManager,
                "OtherInfoDialogFragment"
            )
        }

        viewModel.eventPhysicalRequestInfoFields.observe(
            viewLifecycleOwner
        ) {
            OtherInfoDialog(it).show(
                parentFragmentManager,
                "OtherInfoDialogFragment"
            )
        }

        // The emitted Boolean becomes isModify, so the view model can restore which checkbox was
        // selected.
        viewModel.liveCheckBoxSelection.observe(
            viewLifecycleOwner,
            ::setupCheckBoxes
        )
        // Refills the new-address inputs from the view model's stored address.
        viewModel.liveStateAddress.observe(viewLifecycleOwner) { address ->
            binding?.citta?.text = address.city
            binding?.provincia?.text = address.province
            binding?.cap?.input = address.cap
            binding?.altroText?.input = address.additionalInfo
            binding?.indirizzoInputEdit?.setText(address.address)
        }
    }
    /**
     * Shared by the premium and free-card branches, which differ only in when they are chosen.
     */
    private fun navigateToRequestCardNuovoStartFragment(
        maskedCardPan: String,
        address: AddressDto,
        shippingCostRange: CardNuovoStartShippingPrice
    ) {
        findNavController().navigate(
            RequestCardNuovoStartFragmentDirections.toSummaryRequestCardNuovoStartFragment(
                maskedCardPan,
                address,
                shippingCostRange
            )
        )
    }

    /**
     * With the default false, the preset address is checked, the button is enabled and the
     * new-address fields are hidden. The click listeners keep exactly one box checked.
     */
    fun setupCheckBoxes(isModify: Boolean = false) {
        binding?.spedAddress?.left(isChecked = true)
        binding?.modifyAddress?.left(isChecked = true)
        binding?.spedAddress?.check(!isModify)
        binding?.modifyAddress?.check(isModify)
        binding?.proseguiButton?.setEnabled(!isModify)
        binding?.newAddressFields?.visibility = if (isModify) View.VISIBLE else View.GONE

        binding?.spedAddress?.checkBoxClickListener {
            binding?.spedAddress?.check(true)
            binding?.modifyAddress?.check(false)
            binding?.newAddressFields?.visibility = View.GONE
            binding?.proseguiButton?.setEnabled(true)
        }

        // Checking modify before calling checkButtonEnable matters: the recomputed value arrives
        // through liveButtonEnabled, whose guard only applies it while modify is checked.
        binding?.modifyAddress?.checkBoxClickListener {
            binding?.modifyAddress?.check(true)
            binding?.spedAddress?.check(false)
            binding?.newAddressFields?.visibility = View.VISIBLE
            binding?.proseguiButton?.setEnabled(false)
            viewModel.checkButtonEnable(
                binding?.cap?.input,
                binding?.citta?.text ?: "",
                binding?.provincia?.text ?: "",
                binding?.indirizzoInputEdit?.text.toString()
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // initBinding stores the inflated binding for the binding property and returns its root
        // view.
        val binding = RequestCardFragmentBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Extras are copied only when present; without them, the graph-scoped view model keeps any
        // value it already held.
        args.cardNuovoStartExtraArgs?.let { viewModel.requestCardExtraArgs = it }
        binding?.hypeappbar?.title = getString(R.string.richiesta_carta_fisica)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The FAQ icon records an analytics event, then loads info from a source chosen by the
        // request type: the two Wolf types use getWolfPhysicalRequestInfo, and every other type
        // uses the CMS.
        binding?.hypeappbar?.toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {

            HypeMixPanel.track("CARTA_FISICA_INFO")

            when {
                viewModel.requestCardExtraArgs?.requestCardType == RequestCardType.WOLF_UPSELLING ||
                        viewModel.requestCardExtraArgs?.requestCardType == RequestCardType.WOLF_FREE_CARD
                -> {
                    viewModel.getWolfPhysicalRequestInfo()
                }

                else -> {
                    viewModel.getPhysicalRequestInfoFromCms()
                }
            }
        }
        binding?.info?.setImageResource(R.drawable.icon_faq)
        // Observers are registered before setupCheckBoxes, so emissions arriving during setup are
        // not missed.
        liveObserve()
        setupCheckBoxes()

        binding?.indirizzoInputEdit?.apply {
            // The street field starts non-editable; the CAP listener below unlocks it.
            setInputType(InputType.TYPE_NULL)
            // The helper text under the street field is shown only while that field has focus.
            setOnFocusChangeListener { view, b -> binding?.indirizzoSubText?.setVisible(b) }
            onAfterTextChanged {
                viewModel.checkButtonEnable(
                    binding?.cap?.input,
                    binding?.citta?.text ?: "",
                    binding?.provincia?.text ?: "",
                    binding?.indirizzoInputEdit?.text.toString()
                )
            }
        }


        // The address field becomes editable only once a complete five-digit CAP is entered
        binding?.cap?.onAfterTextChanged { caps ->
            if (binding?.cap?.input?.length == 5) {
                // Typing the fifth digit makes the field editable and moves the cursor to the end.
                // Deleting back to four digits locks it again but keeps any text already typed.
                binding?.indirizzoInputEdit?.setInputType(InputType.TYPE_CLASS_TEXT)
                binding?.indirizzoInputEdit?.setSelection(
                    binding?.indirizzoInputEdit?.text?.length ?: 0
                )
            } else binding?.indirizzoInputEdit?.setInputType(InputType.TYPE_NULL)
            // The CAP changed, so the button state is recomputed from the current values of all
            // four fields.
            viewModel.checkButtonEnable(
                binding?.cap?.input,
                binding?.citta?.text ?: "",
                binding?.provincia?.text ?: "",
                binding?.indirizzoInputEdit?.text.toString()
            )
            // The lookup runs on every change, partial CAPs included, and its results arrive
            // through liveCities.
            viewModel.findCitiesByCap(caps)
        }


        binding?.info?.setOnClickListener {
            viewModel.getOtherInfoFromCms()
        }

        // When neither box is checked, the click does nothing. Otherwise the analytics event is
        // recorded before validation starts.
        binding?.proseguiButton?.setOnClickListener {
            when {
                binding?.spedAddress?.isCheckboxChecked() == true -> {
                    HypeMixPanel.track(
                        "CARTA_FISICA_INDIRIZZO",
                        mapOf(Pair("indirizzo", "precompilato"))
                    )
                    // The preset-address path passes no address object, only the spedition type.
                    return@setOnClickListener viewModel.validateAddress(SpedictionType.PRECOMPILED)
                }

                binding?.modifyAddress?.isCheckboxChecked() == true -> {
                    HypeMixPanel.track(
                        "CARTA_FISICA_INDIRIZZO",
                        mapOf(Pair("indirizzo", "nuovo"))
                    )
                    // The new address is built from the current field text, with city and province
                    // taken from the text views that liveCities or the bottom sheet filled.
                    return@setOnClickListener viewModel.validateAddress(
                        SpedictionType.NEW,
                        address = AddressDto(
                            binding?.indirizzoInputEdit?.text.toString(),
                            binding?.citta?.text,
                            binding?.provincia?.text,
                            binding?.cap?.input,
                            additionalInfo = binding?.altroText?.input
                        )
                    )
                }
            }
        }
    }

}
