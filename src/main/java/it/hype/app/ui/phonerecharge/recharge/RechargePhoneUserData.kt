/*
 * Collects the phone number and the operator for a phone recharge, and keeps both in
 * SessionPhoneRecharge so they survive navigation to the next screen and are put back when the
 * user returns. The number can be typed, or taken from a contact: the READ_CONTACTS permission is
 * requested first, and then the picked contact's phone rows are queried. The operator is chosen
 * from a bottom sheet built from the view model's operator list, plus one extra entry that opens
 * an assistance page in the web view. buttonEnable runs again after every change to either field,
 * so the recharge button is enabled only while both fields hold text.
 */
package it.hype.app.ui.phonerecharge.recharge

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.components.views.hypetextfield.onBeforeTextChanched
import it.hype.app.databinding.RechargePhoneFragmentUserBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.rechargephone.CutsOperator
import it.hype.core.repository.phonerecharge.SessionPhoneRecharge
import it.hype.core.utils.checkItalianPhoneNumber

class RechargePhoneUserData : Fragment(R.layout.recharge_phone_fragment_user) {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and a
     * callback that arrives after the view is gone does nothing.
     */
    private var binding: RechargePhoneFragmentUserBinding? = null
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: RechargePhoneViewModel by viewModels()
    /**
     * Last operator picked in the sheet. It is assigned together with
     * SessionPhoneRecharge.cutsOperator.
     */
    private var actualCutsOperator: CutsOperator? = null
    /**
     * Synthetic "other operators" entry, created only once the assistance URL arrives. Until then,
     * choosing the extra sheet entry sets the operator to null.
     */
    private var otherOperators: CutsOperator? = null
    private var urlOtherOperators: String? = null
    /**
     * Refilled on every emission of getRechargeBean. The sheet reads it at click time, so it
     * always shows the latest list.
     */
    private val allCutsOperators = arrayListOf<CutsOperator>()

    /**
     * Registered as a property initializer, so it exists before the fragment starts. If permission
     * is granted the contact picker opens, otherwise a toast explains that contacts are needed.
     */
    private val askRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                pickContact.launch(null)
            } else {
                showToast(R.string.ci_servono_i_contatti, Toast.LENGTH_LONG)
            }
        }

    /**
     * Suppresses the lint warning that getColumnIndex may return -1 for a missing column.
     */
    @SuppressLint("Range")
    private val pickContact =
        registerForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
            contactUri ?: return@registerForActivityResult
            val contentResolver = activity?.contentResolver ?: return@registerForActivityResult
            // apply makes count, moveToNext and close refer to this contact cursor.
            contentResolver.query(contactUri, null, null, null, null)?.apply {
                if (count != 0) {
                    while (moveToNext()) {
                        // HAS_PHONE_NUMBER is read as a string and parsed, and any value above
                        // zero means the contact has at least one number.
                        val hasPhone =
                            getString(getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                                .toInt()
                        if (hasPhone > 0) {
                            val id = getString(getColumnIndex(ContactsContract.Contacts._ID))
                            // Second query for the phone rows belonging to this contact id.
                            val phones = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                                arrayOf(id),
                                null,
                            )

                            // Falls back to column 0 when the phone cursor is null.
                            val columnIndex = phones?.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ) ?: 0

                            // With several rows, the numbers go into a set after all whitespace is
                            // removed. For example, "333 123 4567" and "3331234567" collapse into
                            // one entry, so the sheet may end up showing a single choice.
                            if ((phones?.count ?: 0) > 1) {
                                // Several numbers: let the user choose one from a bottom sheet
                                val phonesSet = hashSetOf<String>()
                                while (phones?.moveToNext() == true) {
                                    phonesSet.add(phones.getString(columnIndex).replace("\\s".toRegex(), ""))
                                }
                                val listPhone = arrayListOf<BottomItem>()
                                phonesSet.forEach { phoneNumFind ->
                                    listPhone.add(
                                        BottomItem(
                                            title = phoneNumFind,
                                            right = RightView(HypeRow.Type.NONE),
                                            action = {
                                                binding?.numeroText?.setText(phoneNumFind)
                                            },
                                        ),
                                    )
                                }
                                // Picking an entry fills numeroText, and its doAfterTextChanged
                                // listener then recomputes the button state.
                                HypeBottomSheet(
                                    requireContext(),
                                    listPhone,
                                ).showBottomSheetDialog()
                            } else if ((phones?.count ?: 0) > 0) {
                                // With exactly one row, the number is copied as stored, and
                                // whitespace is not stripped on this path.
                                if (phones?.count == 1) {
                                    while (phones?.moveToNext() == true) {
                                        binding?.numeroText?.setText(
                                            phones.getString(
                                                phones
                                                    .getColumnIndex(
                                                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                                                    ),
                                            ),
                                        )
                                    }
                                }
                            }

                            // The phone cursor is closed here on every path that opened it.
                            phones?.close()
                        } else {
                            // The contact exists but has no phone number.
                            showToast(
                                this@RechargePhoneUserData.getString(R.string.non_ce_contatto_telefonico),
                                Toast.LENGTH_LONG,
                            )
                        }
                    }
                }
                // Closes the contact cursor, then refreshes the button in case no number was set.
                close()
                buttonEnable()
            }
        }

    /**
     * Shared by system back and the app bar's navigation icon. An open web view is hidden first,
     * and only a second back leaves the screen.
     */
    private fun backPressed() {
        if (binding?.webView?.isVisible == true) {
            binding?.webView?.setVisible(false)
        } else {
            // Clears the session values so that setCompagnia does not restore them the next time
            // this screen is entered.
            SessionPhoneRecharge.phoneNumber = null
            SessionPhoneRecharge.cutsOperator = null
            findNavController().navigateUp()
        }
    }

    /**
     * Registered in onViewCreated against viewLifecycleOwner, and removed explicitly in
     * onDestroyView.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressed()
        }
    }

    /**
     * Checks only that both fields are non-empty. Number format is validated later, when the
     * button is clicked.
     */
    private fun buttonEnable() {
        binding?.btnRicaricaCellulare?.isEnabled =
            binding?.compagnia?.text?.isNotEmpty() == true && binding?.numeroText?.text?.isNotEmpty() == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return RechargePhoneFragmentUserBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disabled and removed so a callback left over from a destroyed view cannot handle back
        // presses.
        onBackPressedCallback.isEnabled = false
        onBackPressedCallback.remove()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the mobile-recharge disclaimer on the activity-scoped view model.
        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.MOBILE_RECHARGE_EVENT)
        liveDataObserve()
        setCompagnia()
        setRechargeButton()

        onBackPressedCallback.isEnabled = true
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback,
        )

        binding?.hypeAppBar?.apply {
            title = getString(R.string.title_ricarica_telefonica)
            setNavigationOnClickListener {
                backPressed()
            }
        }

        binding?.imgAddContact?.setOnClickListener {
            askRequest.launch(android.Manifest.permission.READ_CONTACTS)
        }

        // Runs before the text changes. It hides the error and restores the label colour, but its
        // buttonEnable still sees the old text, so the after-change listener below recomputes it
        // with the new text.
        binding?.numeroText?.onBeforeTextChanched { _, _, _, _ ->
            binding?.numeroError?.setVisible(false)
            buttonEnable()
            context?.let { ContextCompat.getColor(it, R.color.cloudy_blue) }?.let {
                binding?.numeroLabel?.setTextColor(it)
            }
        }
        binding?.numeroText?.doAfterTextChanged {
            buttonEnable()
        }
    }

    private fun setRechargeButton() {
        binding?.btnRicaricaCellulare?.keyboardChangeButtonStyle(activity)
        binding?.btnRicaricaCellulare?.setOnClickListener {
            // Saved to the session before validation, so an invalid number is also restored on
            // return.
            val phoneNumber = binding?.numeroText?.text.toString()
            SessionPhoneRecharge.phoneNumber = phoneNumber

            // Only a non-empty number that passes checkItalianPhoneNumber moves on. Otherwise the
            // error text is shown and the label turns the error colour.
            if (phoneNumber.isNotEmpty() && phoneNumber.checkItalianPhoneNumber()) {
                findNavController().navigate(
                    RechargePhoneUserDataDirections
                        .actionRechargePhoneUserDataToRechargePhone(),
                )
            } else {
                binding?.numeroError?.setText(R.string.mobile_phone_valid)
                binding?.numeroError?.setVisible(true)
                context?.let {
                    binding?.numeroLabel?.setTextColor(
                        ContextCompat.getColor(it, R.color.mushroom),
                    )
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setCompagnia() {
        // Restores a previous choice, for example when coming back from the next screen, and
        // updates the button for it.
        SessionPhoneRecharge.cutsOperator?.let {
            binding?.compagnia?.setText(it.operatorName)
            buttonEnable()
        }

        SessionPhoneRecharge.phoneNumber?.let {
            binding?.numeroText?.setText(it)
            buttonEnable()
        }

        // Built once, but the item list is mapped each time the sheet opens. The last item always
        // opens the assistance URL, using an empty string if none has arrived.
        val showOperators: (view: View?) -> Unit = {
            HypeBottomSheet(
                context = requireContext(),
                listItem = allCutsOperators.map { item ->
                    BottomItem(
                        title = item.operatorName.orEmpty(),
                        right = RightView(HypeRow.Type.NONE),
                        action = {
                            binding?.compagnia?.setText(item.operatorName)
                            actualCutsOperator = item
                            SessionPhoneRecharge.cutsOperator = item
                            buttonEnable()
                        },
                    )
                } +
                    BottomItem(
                        title = getString(R.string.altri_operatori_title),
                        subtitle = getString(R.string.altri_operatori_sub),
                        left = LeftView(resource = R.drawable.icon_faq),
                        right = RightView(HypeRow.Type.NONE),
                        action = {
                            // Other operators: show the assistance page in the web view
                            binding?.webView?.setVisible(true)
                            binding?.webView?.settings?.setJavaScriptEnabled(true)
                            binding?.webView?.webViewClient = WebViewClient()
                            binding?.webView?.loadUrl(urlOtherOperators.orEmpty())
                            actualCutsOperator = otherOperators
                            SessionPhoneRecharge.cutsOperator = otherOperators
                            binding?.compagnia?.setText(actualCutsOperator?.operatorName)
                        },
                    ),
            ).showBottomSheetDialog()
        }

        // Both the field and its label open the operator sheet.
        binding?.compagnia?.setOnClickListener(showOperators)
        binding?.compagniaLabel?.setOnClickListener(showOperators)
    }

    private fun liveDataObserve() {
        // Forwards the loading state to the host activity's loader. This cast requires the host to
        // be MainActivity.
        viewModel.liveLoading.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }
        viewModel.liveError.observe(viewLifecycleOwner) {
            // A null message falls back to the generic network error text.
            showToast(it ?: getString(R.string.errore_rete), Toast.LENGTH_LONG)
        }
        viewModel.liveErrorResId.observe(viewLifecycleOwner) {
            // The value is force-unwrapped, so a null resource id would throw here.
            showToast(it!!, Toast.LENGTH_LONG)
        }
        // A non-null URL also creates the "other operators" entry, with id "-1" and an empty list.
        viewModel.getAssistanceUrl()
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    urlOtherOperators = it
                    otherOperators = CutsOperator(
                        "-1",
                        getString(R.string.altri_operatori),
                        mutableListOf(),
                    )
                }
            }
        // Replaces the list rather than appending, so repeated emissions never duplicate
        // operators.
        viewModel.getRechargeBean().observe(viewLifecycleOwner) { cutsOperators ->
            allCutsOperators.clear()
            allCutsOperators.addAll(cutsOperators)
        }
    }
}
