/*
 * Collects a name and an alias for a new peer-to-peer contact, checks them, and passes them to
 * NewContactViewModel. The view model resolves the contact and emits it through showContact. The
 * observer on that emission does one of three things: it launches the add-to-phonebook request, it
 * shows a bottom sheet to choose between the personal and business alias, or it navigates to the
 * compile screen or back. The dialog field, isRubricaEmpty and the shared P2PSessionStorage
 * connect these paths. The sheet is rebuilt from each emission before the navigation observer
 * reads it, and its items write the chosen alias into the session.
 */
package it.hype.app.ui.p2p.newcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.views.hypetextfield.onBeforeTextChanched
import it.hype.app.databinding.NewContactFragmentNewBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.p2p.listBizHypeAlias
import it.hype.app.ui.p2p.listConsumerHypeAlias
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.p2p.HyperType
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.repository.p2p.P2PSessionStorage
import it.hype.core.utils.checkEmail
import it.hype.core.utils.checkValidMobileNumber
import timber.log.Timber

class NewContactFragment : Fragment() {
    private lateinit var binding: NewContactFragmentNewBinding
    /**
     * Assigned in onViewCreated before any observer can call showBottomSheetDialog on it, and
     * replaced on every showContact emission.
     */
    lateinit var dialog: HypeBottomSheet
    private val viewModel: NewContactViewModel by viewModels()
    /**
     * Holds the second element of the latest showContact pair. It picks the RECEIVE branch when
     * sendMoney is false, and it makes the sheet items go to the compile screen.
     */
    private var isRubricaEmpty = false
    /**
     * Read once when the fragment is constructed. Any action other than RECEIVE counts as sending, and
     * later changes to the session action, including the one below, do not update it.
     */
    private var sendMoney = P2PSessionStorage.p2pSession.action != P2pAction.RECEIVE.id

    /**
     * Launched only from the showContact observer, when the add-contact checkbox is ticked. On a
     * granted result the checkbox is cleared, so a later showContact emission takes the navigation
     * path instead of launching this request again. On refusal the user goes back.
     */
    private val addContactRequest =
        registerForActivityResult(AddContact()) { isGrant ->
            if (isGrant) {
                viewModel.showContact.value?.let {
                    it.first?.let { hypeContactVO ->
                        binding.checkAddContact.isChecked = false
                        // Marks the contact selected and refreshes the session contact before
                        // handing both the contact and the rubrica flag from the same emission to
                        // storeContact.
                        hypeContactVO.selected = true
                        P2PSessionStorage.refreshContact()
                        viewModel.storeContact(hypeContactVO, isRubricaEmpty)
                    }
                }
            } else {
                findNavController().navigateUp()
            }
        }

    /**
     * Only shows inline errors or asks the view model to resolve the contact. The outcome arrives
     * later through showContact.
     */
    private fun execute() {
        val lastName = binding.nomeEdittext.text.toString()
        val firstName = binding.cognomeEditText.text.toString()
        val alias =
            binding.aliasEditText.text.toString()
                .trim()
        // The alias is trimmed first, so an all-space alias fails. It must pass as an email or a
        // mobile number. Otherwise only the alias error is shown, and the name fields are not
        // checked at all.
        if (alias.isNotBlank() && (alias.checkEmail() || alias.checkValidMobileNumber())) {
            // At least one of the two name fields must be non-blank. Both labels turn to the error
            // colour and the shared nomeError carries the message.
            if (lastName.isBlank() && firstName.isBlank()) {
                setColor(binding.cognomeLabel, true)
                setColor(binding.nomeLabel, true)
                setVisible(
                    binding.nomeError.apply {
                        text = getString(R.string.inserisci_o_nome_o_cognome)
                    },
                    true,
                )
            } else {
                val nome = if (lastName.isNotEmpty()) lastName else ""
                val cognome = if (firstName.isNotEmpty()) firstName else ""
                // Each part is trimmed but the separating space is always kept. For example, nome
                // " Ada " with an empty cognome gives "Ada ", and an empty nome with cognome "Ada"
                // gives " Ada".
                val beneficiaryName = "${nome.trim()} ${cognome.trim()}"
                viewModel.getContact(alias, beneficiaryName)
            }
        } else {
            setVisible(
                binding.aliasError.apply {
                    text = getString(R.string.inserisci_alias_valido)
                },
                true,
            )
            setColor(binding.aliasLabel, true)
        }
    }

    private fun liveObserve() =
        viewModel.apply {
            // The host activity is assumed to be MainActivity; any other host makes this cast
            // throw.
            liveLoading.observe(viewLifecycleOwner) {
                (activity as MainActivity).showLoader(it)
            }
            liveError.observe(viewLifecycleOwner) {
                // Every error emission shows the same network-error toast, whatever its value.
                showToast(R.string.errore_rete)
            }
            // The first element of the pair is the resolved contact and may be null. A null
            // contact, or one whose type is not HyperType.BOTH, never opens the sheet.
            showContact.observe(viewLifecycleOwner) {
                val hypeContactVO = it.first
                isRubricaEmpty = it.second
                // The checkbox takes priority over every navigation branch. If the launch fails,
                // the failure is only logged and the user stays on this screen.
                if (binding.checkAddContact.isChecked) {
                    runCatching { addContactRequest.launch(hypeContactVO) }.exceptionOrNull()
                        ?.let { e -> Timber.d(e) }
                } else {
                    // Branch order matters. sendMoney is checked before isRubricaEmpty, so the
                    // action is switched to RECEIVE only when the fragment was created for a
                    // receive flow. In the last branch a contact that is not BOTH just returns to
                    // the previous screen.
                    when {
                        sendMoney -> if (hypeContactVO?.typeOfHyper == HyperType.BOTH) dialog.showBottomSheetDialog()
                        else findNavController().navigate(
                            NewContactFragmentDirections.toCompile(),
                        )

                        isRubricaEmpty -> {
                            P2PSessionStorage.setAction(P2pAction.RECEIVE)
                            if (hypeContactVO?.typeOfHyper == HyperType.BOTH) dialog.showBottomSheetDialog()
                            else findNavController().navigate(NewContactFragmentDirections.toCompile())
                        }

                        else -> {
                            if (hypeContactVO?.typeOfHyper == HyperType.BOTH) dialog.showBottomSheetDialog()
                            else findNavController().navigateUp()
                        }
                    }
                }
            }
        }

    /**
     * Passing true applies the mushroom colour, which every error path here uses. Passing false
     * restores stone_lightest, as the text-change callbacks do.
     */
    private fun setColor(
        view: HypeTextView,
        state: Boolean,
    ) {
        view.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (state) {
                    R.color.mushroom
                } else {
                    R.color.stone_lightest
                },
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NewContactFragmentNewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt whenever showContact emits. Until it has emitted, both lists are null, so the
        // sheet shows the placeholder strings and its items store no alias.
        fun buildDialog() {
        // Only the first alias of each list is shown as the subtitle and stored on selection.
        val personalAccount = viewModel.showContact.value?.first?.listConsumerHypeAlias()
        val bizAccount = viewModel.showContact.value?.first?.listBizHypeAlias()
        dialog =
            HypeBottomSheet(
                requireContext(),
                listOf(
                    BottomItem(
                        title = getString(R.string.personal_contact),
                        subtitle =
                            if (personalAccount.isNullOrEmpty()) {
                                getString(R.string.personal_alias)
                            } else {
                                personalAccount[0]?.alias
                            },
                    ) {
                        // Both branches store the same alias and differ only in destination: the
                        // compile screen when sending or when the rubrica was empty, otherwise
                        // back. With a null or empty list nothing is stored, but navigation still
                        // happens.
                        if (sendMoney || isRubricaEmpty) {
                            personalAccount?.let {
                                if (it.isNotEmpty()) {
                                    it[0]?.alias?.let { alias ->
                                        P2PSessionStorage.updateMultiAliasHYPE(alias, "HYPE")
                                    }
                                }
                            }

                            findNavController().navigate(
                                NewContactFragmentDirections.toCompile(),
                            )
                        } else {
                            personalAccount?.let {
                                if (it.isNotEmpty()) {
                                    it[0]?.alias?.let { alias ->
                                        P2PSessionStorage.updateMultiAliasHYPE(alias, "HYPE")
                                    }
                                }
                            }
                            findNavController().navigateUp()
                        }
                    },
                    BottomItem(
                        title = getString(R.string.business_contact),
                        subtitle =
                            if (bizAccount.isNullOrEmpty()) {
                                getString(R.string.biz_alias)
                            } else {
                                bizAccount[0]?.alias
                            },
                    ) {
                        // Mirrors the personal item, storing the first business alias under
                        // "HYPE_BUSINESS" instead of "HYPE".
                        if (sendMoney || isRubricaEmpty) {
                            bizAccount?.let {
                                if (it.isNotEmpty()) {
                                    it[0]?.alias?.let { alias ->
                                        P2PSessionStorage.updateMultiAliasHYPE(
                                            alias,
                                            "HYPE_BUSINESS",
                                        )
                                    }
                                }
                            }
                            findNavController().navigate(
                                NewContactFragmentDirections.toCompile(),
                            )
                        } else {
                            bizAccount?.let {
                                if (it.isNotEmpty()) {
                                    it[0]?.alias?.let { alias ->
                                        P2PSessionStorage.updateMultiAliasHYPE(
                                            alias,
                                            "HYPE_BUSINESS",
                                        )
                                    }
                                }
                            }
                            findNavController().navigateUp()
                        }
                    },
                ),
                getString(if (P2pAction.get(P2PSessionStorage.p2pSession.action).isReceive()) R.string.choose_which_account_request else R.string.choose_which_account_send),
            )
        }
        buildDialog()
        // Registered before liveObserve() so the dialog is rebuilt before it can be shown.
        viewModel.showContact.observe(viewLifecycleOwner) { buildDialog() }

        // Tapping outside the fields hides the keyboard.
        view.setOnClickListener { setSoftKeyboardVisibility(false) }
        binding.hypeappbar.setNavigationOnClickListener {
            setSoftKeyboardVisibility(false)
            findNavController().navigateUp()
        }

        // Hides the keyboard before validating, so error messages and the loader are not covered.
        binding.btnProsegui.actionBlueButton = {
            setSoftKeyboardVisibility(false)
            execute()
        }

        // The parameters match the callback shape that onBeforeTextChanched expects and are
        // ignored. Any edit to either name field clears the name error and resets both name
        // labels.
        fun wa(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ): Unit = with(binding) {
            setVisible(nomeError, false)
            setColor(cognomeLabel, false)
            setColor(nomeLabel, false)
        }

        // Clears only the alias error state; the name errors stay as they are.
        fun aliasW(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ): Unit = with(binding) {
            setVisible(aliasError, false)
            setColor(aliasLabel, false)
        }

        binding.nomeEdittext.onBeforeTextChanched(::wa)
        binding.cognomeEditText.onBeforeTextChanched(::wa)
        binding.aliasEditText.onBeforeTextChanched(::aliasW)

        // Tapping a label moves focus to its field.
        binding.nomeLabel.setOnClickListener {
            binding.nomeEdittext.requestFocus()
        }

        binding.cognomeLabel.setOnClickListener {
            binding.cognomeEditText.requestFocus()
        }
        binding.aliasLabel.setOnClickListener {
            binding.aliasEditText.requestFocus()
        }

        // Called last, so these observers run after the one registered above that rebuilds the
        // dialog.
        liveObserve()
    }
}
