/*
 * Shows one savings goal and lets the user rename it, edit it, pause or resume it, or delete it.
 * When the view is created it asks the view model for the goal identified by the navigation
 * argument's box id. It then observes the view model's live data to fill the title row, edit row,
 * pause switch and footer. Row taps decode the action's JSON data with Gson and navigate to the
 * rename or create-savings screens. The footer button and the pause switch open a confirmation
 * dialog whose action button sends a delete or pause/resume request, and a deletion event leads
 * back to the savings list.
 */
package it.hype.app.ui.risparmi.edit

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import it.hype.app.databinding.FragmentEditSavingsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.setFont
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.movement.IdentifierType
import it.hype.core.model.vo.movement.TypeAction
import it.hype.core.model.vo.movement.TypeContent
import it.hype.core.model.vo.movement.UiAction
import it.hype.core.model.vo.risparmi.EnumSavingsType
import it.hype.core.model.vo.risparmi.UpdateSavingsData
import it.hype.core.model.vo.risparmi.UpdateTitleData
import org.koin.java.KoinJavaComponent

/**
 * The binding comes from ViewBindingHolderImpl and may be null, so every access to it goes through
 * a safe call and silently does nothing when it is absent.
 */
class EditSavingsFragment : Fragment(), ViewBindingHolder<FragmentEditSavingsBinding> by ViewBindingHolderImpl() {

    private val args by navArgs<EditSavingsFragmentArgs>()
    private val viewModel by viewModels<EditSavingsViewModel>()

    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * A dialog appears only when the action's type is ALERT; for a null action or any other type
     * nothing is shown and the callback never runs. Button captions come from the first CANCEL and
     * first ACTION buttons, falling back to an empty string.
     */
    private fun createPopup(action: UiAction?, callback: () -> Unit = {}) {
        val alert = action.takeIf { it?.type == IdentifierType.ALERT }
        alert?.let {
            AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(it.title)
                .setMessage(it.description)
                .setNegativeButton(alert.buttons?.firstOrNull { it.getButtonType() == IdentifierType.CANCEL }?.title.orEmpty()) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(alert.buttons?.firstOrNull { it.getButtonType() == IdentifierType.ACTION }?.title.orEmpty()) { _, _ ->
                    callback()
                    // Because the callback has already run, the switch state read on the next step
                    // reflects the value the user confirmed, not the reverted one.
                    getPath(alert, TypeContent.DELETE_GOAL)?.let(viewModel::deleteSaving)
                    getPath(alert, TypeContent.PAUSE_RESUME_GOAL)?.let { path ->
                        binding?.pausedSwitch?.let { view ->
                            viewModel.pauseResume(path, view.isSwitchChecked())
                        }
                    }
                }
                .show()
        }
    }

    /**
     * Returns the parameter of the first ACTION button only when its action is a REST call of the
     * requested content. A NAVIGATION action, another content or a missing button gives null, so
     * at most one of the two requests in the dialog fires.
     */
    private fun getPath(action: UiAction, content: TypeContent) =
        action.buttons
            ?.firstOrNull { it.getButtonType() == IdentifierType.ACTION }
            ?.action
            ?.takeIf { it.typeAction == TypeAction.REST && it.typeContent == content }
            ?.parameter

    private fun goToChangeTitle(type: EnumSavingsType, id: Int?, list: List<String>?, title: String?) {
        // Navigation happens only when a keyword list exists; with null data the tap does nothing.
        list?.let {
            val action = EditSavingsFragmentDirections.toChooseNameFragment(
                type,
                it.toTypedArray(),
                title,
                id.toString(),
                true
            )
            findNavController().navigate(action)
        }
    }

    private fun liveObserve() {
        // Each fetch event reloads the same goal using the box id from the navigation arguments.
        viewModel.eventFetchData.observe(viewLifecycleOwner) {
            viewModel.getInfo(args.boxId)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showToast(it)
        }

        // Sets the switch to a state pushed by the view model without calling the pause/resume
        // flow again.
        viewModel.revertSwitch.observe(viewLifecycleOwner) {
            binding?.pausedSwitch?.let { view ->
                with(view) {
                    // Detach the listener so restoring the state does not trigger it again
                    val listener = actionSwitch
                    actionSwitch = null
                    setStatusSwitch(it)
                    actionSwitch = listener
                }
            }
        }

        viewModel.liveGoalTitle.observe(viewLifecycleOwner) { row ->
            binding?.savingsName?.let {
                with(it) {
                    label = row.title
                    text = row.text
                    setOnClickListener {
                        // Only NAVIGATION actions respond to taps. If the JSON cannot be parsed,
                        // runCatching yields null data, the keyword list is null and
                        // goToChangeTitle does nothing.
                        row.action?.takeIf { it.typeAction == TypeAction.NAVIGATION }?.let {
                            val data = row.action?.let { action ->
                                runCatching {
                                    KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, UpdateTitleData::class.java)
                                }.getOrNull()
                            }
                            val type = EnumSavingsType(row.action?.typeContent.toString())
                            goToChangeTitle(
                                type,
                                data?.id,
                                data?.keywords?.mapNotNull { it.description },
                                data?.title
                            )
                        }
                    }
                }
            }
        }

        viewModel.liveGoalEdit.observe(viewLifecycleOwner) { row ->
            binding?.editSavings?.let {
                with(it) {
                    title = row.title
                    subtitle = row.description
                    row.left?.let { d -> left(d) }
                    row.right?.let { d -> right(d) }
                    setOnClickListener {
                        row.action?.let {
                            if (it.typeAction == TypeAction.NAVIGATION) {
                                // Malformed action data is swallowed the same way here, leaving
                                // the tap without effect.
                                val data = runCatching {
                                    KoinJavaComponent.getKoin().get<Gson>().fromJson(it.data, UpdateSavingsData::class.java)
                                }.getOrNull()
                                // The decoded data travels to the create-savings screen both as
                                // the edit payload and as the source of its typology, with
                                // editMode set.
                                data?.let { action ->
                                    val navigation =
                                        EditSavingsFragmentDirections.toCreateSavings(
                                            type = action.enumTypology,
                                            dataByEdit = action,
                                            editMode = true
                                        )
                                    findNavController().navigate(navigation)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The pair holds the row to display and the switch's initial checked state; if the binding
        // is gone the whole block is skipped.
        viewModel.liveGoalPause.observe(viewLifecycleOwner) {
            it.first?.let { row ->
                with(binding?.pausedSwitch ?: return@let) {
                    setVisible(true)
                    title = row.title
                    subtitle = row.description
                    row.left?.let { d -> left(d) }
                    setStatusSwitch(it.second)
                    // A toggle is first shown as undone until the dialog is confirmed. For
                    // example, switching off to on gives current = true and the switch stays off.
                    // Confirming sets it on with the listener detached, and createPopup then sends
                    // pauseResume(path, true). Cancelling leaves it off.
                    actionSwitch = CompoundButton.OnCheckedChangeListener { _, current ->
                        setStatusSwitch(!current)
                        createPopup(row.action?.ui) {
                            val listener = actionSwitch
                            actionSwitch = null
                            setStatusSwitch(current)
                            actionSwitch = listener
                        }
                    }
                }
            }
        }

        // The footer button passes no callback, so confirming only sends whichever REST request
        // the alert's action button describes, such as a deletion.
        viewModel.liveFooterButton.observe(viewLifecycleOwner) {
            binding?.button?.let { view ->
                view.setText(it.title)
                view.setOnClickListener { _ ->
                    createPopup(it.action?.ui)
                }
            }
        }

        viewModel.liveFooterText.observe(viewLifecycleOwner) {
            binding?.footer?.let { view ->
                view.text = it.description
                view.setFont(it.font)
                // Color.parseColor throws IllegalArgumentException for colour text it cannot
                // parse.
                view.setTextColor(Color.parseColor(it.foregroundColor))
            }
        }

        // Leaves this screen for the savings list once the view model reports the goal was
        // deleted.
        viewModel.eventDeleteGoal.observe(viewLifecycleOwner) {
            val action = EditSavingsFragmentDirections.backToListaRisparmi()
            findNavController().navigate(action)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEditSavingsBinding.inflate(inflater)
        // initBinding stores the binding for the binding property used throughout the fragment and
        // returns its root view.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeAppBar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The first fetch is started before observers are attached. LiveData hands its latest
        // value to a new observer, so a result that arrives early is still shown.
        viewModel.getInfo(args.boxId)
        liveObserve()
    }

}
