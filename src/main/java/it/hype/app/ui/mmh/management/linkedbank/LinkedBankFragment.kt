/*
 * Shows the user's linked banks as a vertical list under a heading row, and lets each bank be
 * deleted, renewed or opened in detail. The list comes from the constructor when one is passed,
 * otherwise from the consents view model of the parent fragment. Each emission is prefixed with
 * the heading and handed to the controller. A delete goes through a confirmation dialog and then
 * the page view model, whose deleted event is written back into the same list, so the page
 * redraws. Loading and error events go to the activity-wide loader and a toast.
 */
package it.hype.app.ui.mmh.management.linkedbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.databinding.FragmentMmhLinkedBankBinding
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.mmh.management.ConsentsManagementFragmentDirections
import it.hype.app.ui.mmh.management.ConsentsManagementViewModel
import it.hype.app.ui.mmh.management.linkedbank.controller.LinkedBankController
import it.hype.app.ui.mmh.mmhTitleBank
import it.hype.app.util.showToast
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.FontStyle
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.movement.IdentifierType
import it.hype.core.model.vo.movement.TypeAction

class LinkedBankFragment(private val givenBanks: SingleLiveEvent<List<BEDModel>>?):
    Fragment(),
    ViewBindingHolder<FragmentMmhLinkedBankBinding> by ViewBindingHolderImpl(){

    /**
     * The system recreates the page through this constructor after a rotation or a restore; the
     * pager's list is gone then, so the page takes it from the consents screen that holds it.
     */
    constructor() : this(null)

    /**
     * Scoped to the parent fragment, so this page must be hosted as a child fragment;
     * requireParentFragment throws IllegalStateException otherwise.
     */
    private val consents by viewModels<ConsentsManagementViewModel>({ requireParentFragment() })
    /**
     * Lazy, so the parent is only asked on first access in onViewCreated; a list passed to the
     * constructor always wins over the parent's one.
     */
    private val linkedBanks by lazy { givenBanks ?: consents.banks }
    private val viewModel by viewModels<LinkedBankViewModel>()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Set in onViewCreated before any observer is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: LinkedBankController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentMmhLinkedBankBinding.inflate(layoutInflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before bindObservable, because the list observer calls controller.setData.
        controller = getController()

        binding?.linkedBankList?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = controller.adapter
        }

        binding?.root?.requestLayout()
        bindObservable()
    }

    private fun bindObservable() {
        // For an emission of two banks the controller gets three items, with the heading first; an
        // empty list still shows the heading alone.
        linkedBanks.observe(viewLifecycleOwner){
            val linkedList = mutableListOf<BEDModel>()
            linkedList.add(
                Description(
                    identifier = BEDIdentifierType.DESCRIPTION,
                    description = "Le tue Banche",
                    foregroundColor = "#B7BCCC",
                    font = FontStyle.SUBTITLE
                )
            )
            linkedList.addAll(it)

            controller.setData(linkedList)
        }

        viewModel.eventBankDeleted.observe(viewLifecycleOwner){
            // Writing to the same list re-fires the observer above, so the list returned after a
            // delete replaces the shown one.
            linkedBanks.value  = it
        }

        // The loader belongs to the activity's view model, so it covers the whole screen and not
        // only this page.
        viewModel.liveLinkedBankLoading.observe(viewLifecycleOwner){
            mainViewModel.showLoader(it)
        }

        viewModel.eventLinkedBankError.observe(viewLifecycleOwner){
            showToast(it)
        }

    }


     /**
      * Wires three item callbacks. Delete opens a confirmation dialog. Renew records an analytics
      * event, stores the bank name in the shared mmhTitleBank and opens the profiles screen with
      * the action's parameter, or null when the action is not REST. Detail opens the detail screen
      * with the action's parameter, or an empty string when it has none.
      */
     private fun getController(): LinkedBankController{
         // An item whose ui is null opens no dialog, so the tap does nothing.
         return LinkedBankController( deleteClickListener = {
             it.ui?.let { ui ->
                 val builder = AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                 builder.setTitle(ui.title)
                 builder.setMessage(ui.description)
                 // Button titles are chosen by button type; when no button of that type exists,
                 // the title is an empty string. The negative button only dismisses the dialog.
                 builder.setNegativeButton(
                     ui.buttons?.firstOrNull { buttons ->
                         buttons.getButtonType() == IdentifierType.CANCEL
                     }?.title ?: ""
                 ) { dialog, _ ->
                     dialog.dismiss()
                 }

                 // deleteBank gets the parameter of the ACTION button's action only when that
                 // action is REST; otherwise it gets null.
                 builder.setPositiveButton(
                     ui.buttons?.firstOrNull { buttons ->
                         buttons.getButtonType() == IdentifierType.ACTION
                     }?.title ?: ""
                 ) { _, _ ->
                     viewModel.deleteBank(
                         ui.buttons
                             ?.firstOrNull {
                                 it.getButtonType() == IdentifierType.ACTION
                             }
                             ?.action
                             ?.takeIf { action ->
                                 action.typeAction == TypeAction.REST
                             }?.parameter
                     )
                 }

                 builder.show()
             }
         }, renewClickListener = {action, bankName ->

             HypeMixPanel.track("MMH_RINNOVO_CONSENSI",
                 mapOf(
                     "point_of_engagement" to "dashboard_consensi"
                 )
             )

             mmhTitleBank = bankName

             findNavController().navigate(
                 ConsentsManagementFragmentDirections.toMmhProfilesFragment(
                     null,
                     true,
                     action.takeIf { action ->
                         action.typeAction == TypeAction.REST
                     }?.parameter,
                     null
                 )
             )

         }, detailClickListener = {
             findNavController().navigate(
                 ConsentsManagementFragmentDirections.toDetailFragment(
                     "0", DetailUrlsType.GENERIC, it.parameter ?: ""
                 )
             )
         })
    }
}
