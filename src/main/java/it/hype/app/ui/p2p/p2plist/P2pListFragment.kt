/*
 * Shows the contact list for a P2P money flow, unless the session action is QRCODE, in which case
 * it goes straight to the QR code screen. The READ_CONTACTS permission is handled in two steps:
 * checkContactPermission first shows an in-app bottom sheet (once, as tracked by the view model),
 * and its buttons or a later call launch the system request, whose result either loads contacts or
 * shows the permission empty state. After setup, the UI is driven by the view model's LiveData,
 * which is observed in liveObserve: loaded pages go into the contact controller, selection counts
 * change the continue button, and flags switch between the list and the empty states. Tapping a
 * contact goes through the controller. A contact that is both business and customer opens a sheet
 * for choosing the alias group; any other contact is selected directly. The field isCheckedHypers
 * holds the consumer toggle state, and search, refresh and the permission result all read it.
 */
package it.hype.app.ui.p2p.p2plist

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.HypePermissionBottomSheet
import it.hype.app.databinding.FragmentP2pBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.p2p.listBizHypeAlias
import it.hype.app.ui.p2p.listConsumerHypeAlias
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.isConsumerFlavor
import it.hype.app.util.onTextChange
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.AuthenticationState
import it.hype.core.model.vo.p2p.HypeAliasGroup
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.repository.p2p.P2PSessionStorage
import kotlinx.coroutines.launch

/**
 * Holds the view binding through ViewBindingHolderImpl, so binding is nullable and every view
 * access goes through binding?. The fragment also acts as the listener for the permission sheet's
 * confirm and deny buttons.
 */
class P2pListFragment : Fragment(), ViewBindingHolder<FragmentP2pBinding>,
    HypePermissionBottomSheet.OnPermissionButtonListener {

    // --- DIALOGHE
    private var dialog: HypeBottomSheet? = null
    /**
     * Created on the first call to checkContactPermission that needs it and reused afterwards; it
     * is also dismissed when the auth state becomes UNAUTHENTICATED.
     */
    private var permissionBottomSheet: HypePermissionBottomSheet? = null

    private val viewBindingHolder: ViewBindingHolderImpl<FragmentP2pBinding> =
        ViewBindingHolderImpl()
    private val viewModel: P2pListViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * State of the consumer toggle, set by onToggle and starting as true. Calls pass it as the
     * second flag and its negation as the first; the business fallback below uses the reverse
     * order.
     */
    private var isCheckedHypers = true

    /*** *** *** PERMISSIONS *** ***/

    private val askReadContact =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGrant ->
            when {
                // Business flavor with permission granted: the checked chip picks the filter. With
                // neither the hypers chip nor the business chip checked, contacts are
                // force-loaded; with the default isCheckedHypers of true that means (true, false,
                // true).
                isGrant && isBusinessFlavor() -> {
                    // caricamento per Chip selezionato
                    if (binding?.hypersChip?.isChecked == true) {
                        viewModel.search(isOtherCheck = false, isConsumerCheck = true, isBusinessCheck = false)
                    } else if (binding?.businessChip?.isChecked == true) {
                        viewModel.search(isOtherCheck = false, isConsumerCheck = false, isBusinessCheck = true)
                    } else {
                        viewModel.forceLoadContacts(
                            isCheckedHypers,
                            !isCheckedHypers,
                            true
                        )
                    }
                }
                // Consumer flavor passes only two flags; with isCheckedHypers true this is (false,
                // true).
                isGrant && isConsumerFlavor() -> {
                    viewModel.forceLoadContacts(
                        !isCheckedHypers,
                        isCheckedHypers
                    )
                }
                else -> showPermissionEmptyState()
            }
        }

    /**
     * INFLATE LAYOUT
     * Inflate the layout for this fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The holder keeps the inflated binding, and the binding property reads it back from
        // there.
        return initBinding(FragmentP2pBinding.inflate(inflater), this)
    }

    override fun onResume() {
        super.onResume()
        // The search-bar listener is set on every resume. In the business flavor it sends the
        // query together with the three chip states; in the consumer flavor it sends the query
        // with the toggle-derived flags.
        viewModel.checkSelections()
        binding?.searchBar?.onTextChange { text ->
            if (isBusinessFlavor()) {
                viewModel.search(
                    text,
                    binding!!.allChip.isChecked,
                    binding!!.hypersChip.isChecked,
                    binding!!.businessChip.isChecked
                )
            } else viewModel.search(text, !isCheckedHypers, isCheckedHypers)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // se la action prevede un qrCode, navigo alla destination relativa
        if (P2PSessionStorage.p2pSession.enumAction == P2pAction.QRCODE) {
            findNavController().navigate(P2pListFragmentDirections.toQrcodeFragment())
        } else {
            // postValue delivers the value later, so the liveEnableButton observer registered in
            // liveObserve still receives it. The button starts enabled only if the session already
            // holds contacts.
            viewModel.liveEnableButton.postValue(!P2PSessionStorage.getSessionContacts().isEmpty())
            // Permessi
            showViewsForBusinessFlavor()
            // Runs on every view creation. When permission is already granted, the system request
            // returns a grant at once, and the result callback reloads the list.
            checkContactPermission()
            // This is the first access of the lazy contactController, which builds it here. The
            // initial load happens only when the controller holds no data and permission is
            // granted.
            if (contactController.isEmpty() && isContactPermissionGrant()) {
                // carico subito solo la prima volta che apro la pagina, e nel caso aveva i permessi
                viewModel.checkContacts()
            }
            // Back hides the keyboard, navigates up, and then clears the contacts stored in the
            // session.
            binding?.hypeappbar?.setNavigationOnClickListener {
                setSoftKeyboardVisibility(false)
                findNavController().navigateUp()
                P2PSessionStorage.clearSessionContact()
            }

            binding?.aggiungi?.setOnClickListener {
                setSoftKeyboardVisibility(false)
                findNavController().navigate(P2pListFragmentDirections.toNewContactFragment())
            }

            binding?.proseguiButton?.actionBlueButton = {
                findNavController().navigate(P2pListFragmentDirections.toInsertData())
            }

            binding?.recyclerView?.adapter = contactController.adapter;

            // Refresh reloads only when permission is granted. The business flavor sends the three
            // chip states; the consumer flavor sends the toggle-derived flags with the third flag
            // set to true.
            binding?.swipeRefreshLayout?.setOnRefreshListener {
                if (isContactPermissionGrant()) {
                    if (isBusinessFlavor()) {
                        viewModel.forceLoadContacts(
                            binding!!.allChip.isChecked,
                            binding!!.hypersChip.isChecked,
                            binding!!.businessChip.isChecked,
                        )
                    } else {
                        viewModel.forceLoadContacts(
                            isCheckedHypers.not(),
                            isCheckedHypers,
                            true
                        )
                    }
                }
            }
            // When the system says a rationale should be shown, the permission flow is started
            // again; otherwise the app's details settings page is opened, where the user can grant
            // the permission by hand.
            binding?.emptyStateButtonConfirm?.setOnClickListener {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    checkContactPermission()
                } else {
                    startInstalledAppDetailsActivity()
                }
            }
            binding?.emptyStateAddNew?.setOnClickListener {
                setSoftKeyboardVisibility(false)
                findNavController().navigate(P2pListFragmentDirections.toNewContactFragment())
            }
            liveObserve()
        }
    }

    /**
     * Shows the explanatory sheet only while permission is missing and the view model reports it
     * was never shown. In every other case it launches the system READ_CONTACTS request directly.
     */
    private fun checkContactPermission() {
        if (isContactPermissionGrant().not() && viewModel.permissionDialogWasNotShown()) {
            if (permissionBottomSheet == null) {
                permissionBottomSheet = HypePermissionBottomSheet(
                    icon = R.drawable.e_icon_user,
                    title = getString(R.string.contacts_access),
                    description = getString(R.string.give_us_permission_contacts_description),
                )
            }
            // A sheet that is already visible is dismissed before being shown again, so the same
            // instance is not shown twice.
            if (permissionBottomSheet?.isVisible == true) {
                permissionBottomSheet?.dismiss()
            }
            permissionBottomSheet?.setPermissionButtonsListener(this)
            permissionBottomSheet?.show(parentFragmentManager, "PermissionDialog")
        } else {
            askReadContact.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * Controlla se i permessi per la lettura della rubrica sono stati concessi.
     * @return true se i permessi sono stati concessi, altrimenti false.
     */
    private fun isContactPermissionGrant(): Boolean {
        // With no context the let returns null, null never equals PERMISSION_GRANTED, and a
        // detached fragment therefore counts as not granted.
        return (context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS)
        }
                == PackageManager.PERMISSION_GRANTED)
    }

    /*** *** *** OBSERVERS *** ***/

    private fun liveObserve() = viewModel.apply {
        // Mirrors the view model's loading flag on the activity-wide loader. When loading ends,
        // the swipe-refresh spinner is also stopped.
        bigLoader.observe(viewLifecycleOwner) { postReadLoader ->
            mainViewModel.showLoader(postReadLoader)
            if (!postReadLoader) binding?.swipeRefreshLayout?.isRefreshing = false
        }

        liveEnableButton.observe(viewLifecycleOwner) { isEnabled ->
            binding?.proseguiButton?.isEnabled  = isEnabled
        }

        // The pair carries a string resource for the toolbar title and the visibility of the
        // continue button.
        livePopulate.observe(viewLifecycleOwner) { titlePop ->
            binding?.hypeappbar?.title = getString(titlePop.first)
            binding?.proseguiButton?.setVisible(titlePop.second)
        }

        // controllo true o false per decidere la direzione
        showCompile.observe(viewLifecycleOwner) {
            // Hides the loader before leaving the screen. true goes to the popup version of the
            // insert-data screen, false to the regular one.
            mainViewModel.showLoader(false)
            findNavController().navigate(if (it) P2pListFragmentDirections.toInsertDataPopup() else P2pListFragmentDirections.toInsertData())
        }

        // lista contatti caricata
        loadContacts.observe(viewLifecycleOwner) { (totalCount, contacts) ->
            binding?.let { binding ->
                if (totalCount == 0 && contacts.isEmpty()) {
                    // The empty state is used only when totalCount is 0 and the list is empty. In
                    // the other branch the continue button is visible only for receive actions.
                    showNoContactEmptyState()
                } else {
                    binding.searchBar.setVisible(true)
                    // Se ci sono contatti, mostra la lista
                    binding.contactListContainer.setVisible(true)
                    binding.recyclerView.setVisible(true)
                    binding.proseguiButton.setVisible(P2PSessionStorage.p2pSession.enumAction.isReceive())
                    binding.emptyStateView.setVisible(false)
                }
            }
            // Runs in both branches, so an empty page is still passed to the controller, with
            // totalCount used as the offset.
            contactController.addData(list = contacts, offset = totalCount)
        }

        // contatto selezionato nella lista contatti
        selectContact.observe(viewLifecycleOwner) {
            // The controller marks the selected contact in the list.
            contactController.select(it)
        }

        // contatto aggiornato in lista per cambio di favorite
        liveChangeFavorite.observe(viewLifecycleOwner) { resultChangePos ->
            if (resultChangePos.updated) {
                // Only updated results move the contact within the list.
                contactController.changePosition(resultChangePos.superContact)
            }
        }
        noContactError.observe(viewLifecycleOwner) {
            // A load error shows the same no-contacts state as an empty list.
            showNoContactEmptyState()
        }

        // This is scoped to the view, so each collector started when the observers are set up
        // ends with its view. Logging out dismisses the permission sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            AuthHelper.collectAuthState { state ->
                if (state == AuthenticationState.UNAUTHENTICATED && permissionBottomSheet != null )
                    permissionBottomSheet?.dismiss()
            }
        }

        // Selezione di uno o n contatti nella lista
        selected.observe(viewLifecycleOwner) { int ->
            binding?.proseguiButton?.titleBlueButton = when (int) {
                // Continue button title by selection count: 0 and 1 have their own strings, and
                // larger counts are formatted into prosegui_n, so 3 is passed as "3".
                0 -> getString(R.string.prosegui)
                1 -> getString(R.string.prosegui_1)
                else ->  getString(R.string.prosegui_n, int.toString())
            }
        }
    }

    /**
     * Hides the list and shows the add-new action with the no-contacts text. The confirm button
     * stays hidden because there is no permission to ask for.
     */
    private fun showNoContactEmptyState() {
        binding?.let { binding ->
            // Nascondi gli elementi della lista contatti
            binding.searchBar.setVisible(false)
            binding.contactListContainer.setVisible(false)
            binding.recyclerView.setVisible(false)
            binding.proseguiButton.setVisible(false)
            // Mostra lo stato vuoto
            binding.emptyStateView.setVisible(true)
            binding.emptyStateButtonConfirm.setVisible(false)
            binding.emptyStateAddNew.setVisible(true)
            binding.emptyStateDesctiption.text = getString(R.string.no_contact_in_list)
        }
    }

    /**
     * Same layout as the no-contacts state, but it shows the confirm button (which leads to the
     * permission flow or to settings) instead of add-new, with the permission description text.
     */
    private fun showPermissionEmptyState() {
        binding?.let { binding ->
            // Nascondi gli elementi della lista contatti
            binding.searchBar.setVisible(false)
            binding.contactListContainer.setVisible(false)
            binding.recyclerView.setVisible(false)
            binding.proseguiButton.setVisible(false)
            // Mostra lo stato vuoto
            binding.emptyStateView.setVisible(true)
            binding.emptyStateButtonConfirm.setVisible(true)
            binding.emptyStateAddNew.setVisible(false)
            binding.emptyStateDesctiption.text = getString(R.string.give_us_permission_contacts_description)
        }
    }

    /*** *** *** Business *** ***/

    private fun showViewsForBusinessFlavor() {
        // The chip group is shown only in the business flavor. The listener reads the first
        // checked chip id, and each filter searches only when permission is granted; otherwise a
        // chip change does nothing.
        if (isBusinessFlavor()) {
            binding?.chipGroupType?.setVisible(true)
            binding?.chipGroupType?.setOnCheckedStateChangeListener { _, checkedIds ->
                if (checkedIds.isNotEmpty()) {
                    when (checkedIds.first() as? Int) {
                        R.id.hypers_chip -> {
                            // Filtra i Hypers ###
                            if (isContactPermissionGrant())
                                viewModel.search(isOtherCheck = false, isConsumerCheck = true, isBusinessCheck = false)
                        }

                        R.id.business_chip -> {
                            // Filtra i Business ###
                            if (isContactPermissionGrant())
                                viewModel.search(isOtherCheck = false, isConsumerCheck = false, isBusinessCheck = true)
                        }

                        R.id.all_chip -> {
                            // Filtra tutti ###
                            if (isContactPermissionGrant())
                                // Only isOtherCheck is given here; the remaining flags take the
                                // view model's defaults.
                                viewModel.search(isOtherCheck = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * requireContext throws if the fragment is not attached, so the first access has to happen
     * while it is attached; that first access is in onViewCreated. Click, favorite and toggle
     * callbacks are set up here as a chain.
     */
    private val contactController: P2PContactController by lazy {
        P2PContactController(requireContext())
            .onContactClick { superContact ->
                if (superContact.isBusinessAndCustomer()) {

                    // costruisco due liste differenti di Alias
                    val listConsumer = superContact.listConsumerHypeAlias()
                    // The alias lists are split by group. Each sheet item shows the first alias,
                    // or a fallback string when its list is empty.
                    val listBiz = superContact.listBizHypeAlias()
                    // The sheet is built only when a context exists; otherwise dialog becomes null
                    // and nothing is shown.
                    dialog = context?.let {
                        val items = listOf(
                            BottomItem(
                                title = getString(R.string.personal_contact),
                                subtitle = if (listConsumer.isNotEmpty()) listConsumer[0]?.alias else getString(R.string.personal_alias),
                            ) {
                                // se la lista contiene almeno un alias, salvo in storage il selezionato come alias preferito
                                if (listConsumer.isNotEmpty()) listConsumer.firstOrNull()?.alias?.let {
                                    // Stores the first personal alias as the chosen one for the
                                    // HYPE group, then selects the contact under that group.
                                    P2PSessionStorage.updateMultiAliasHYPE(
                                        it, HypeAliasGroup.HYPE.name
                                    )
                                }
                                viewModel.select(superContact, userType = HypeAliasGroup.HYPE)
                                viewModel.getSelected_2()
                            },
                            BottomItem(
                                title = getString(R.string.business_contact),
                                subtitle = if (listBiz.isNotEmpty()) listBiz[0]?.alias else getString(R.string.biz_alias),
                            ) {
                                // se la lista contiene almeno un alias, salvo in storage il selezionato come alias preferito
                                if (listBiz.isNotEmpty()) listBiz.firstOrNull()?.alias?.let {
                                    // Same as the personal item, but for the HYPE_BUSINESS group.
                                    P2PSessionStorage.updateMultiAliasHYPE(
                                        it, HypeAliasGroup.HYPE_BUSINESS.name
                                    )
                                }
                                viewModel.select(superContact, userType = HypeAliasGroup.HYPE_BUSINESS)
                                viewModel.getSelected_2()
                            },
                        )
                        // lista degli item con un listner sui due item
                        val title = if (P2pAction.get(P2PSessionStorage.p2pSession.action).isReceive()) R.string.choose_which_account_request else R.string.choose_which_account_send
                        // The sheet title depends on whether the session action is a receive
                        // (request) or a send.
                        HypeBottomSheet(
                            context = it,
                            listItem = items,
                            title = getString(title),
                        )
                    }
                    dialog?.showBottomSheetDialog()
                } else {
                    // A contact that is only a customer gets HYPE, one that is only business gets
                    // HYPE_BUSINESS, and anything else falls back to HYPE.
                    viewModel.select(
                        superContact,
                        userType = if (superContact.isOnlyCustomer()) HypeAliasGroup.HYPE else if (superContact.isOnlyBusiness()) HypeAliasGroup.HYPE_BUSINESS else HypeAliasGroup.HYPE
                    )
                    viewModel.getSelected_2()
                }
            }.onFavoriteClick { superContact, isCommercialize ->
                viewModel.changeFavorite(superContact, isCommercialize)
            }.onToggle { hyperActivated ->
                isCheckedHypers = hyperActivated
                // Stores the toggle, then searches with the current query, the negated toggle as
                // the first flag and true as the second.
                viewModel.search(
                    "${binding?.searchBar?.query}",
                    !hyperActivated,
                    true
                )
            }
    }

    /**
     * Opens this app's details page in system settings. The flags keep that page out of history
     * and out of recents.
     */
    private fun startInstalledAppDetailsActivity() {
        val intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setData(Uri.parse("package:" + context?.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context?.startActivity(intent)
    }

    /**
     * Records that the sheet was shown before requesting, so later calls to checkContactPermission
     * go straight to the system request.
     */
    override fun onButtonConfirm() {
        viewModel.setPermissionDialogShown()
        askReadContact.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * On deny, a missing permission shows the permission empty state. If permission is already
     * granted, the request is launched anyway, and its result loads the list.
     */
    override fun onButtonDeny() {
        if (isContactPermissionGrant()
                .not()
        ) showPermissionEmptyState() else askReadContact.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Returns null when no binding is held.
     */
    override val binding get() = viewBindingHolder.binding
    override fun initBinding(binding: FragmentP2pBinding, fragment: Fragment, onBound: (FragmentP2pBinding) -> Unit
    ): View = viewBindingHolder.initBinding(binding, fragment, onBound)
}
