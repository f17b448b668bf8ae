/*
 * Loads the movements for the "url" argument through the screen's view model and shows them in a
 * RecyclerView backed by a MovementsController adapter. onViewCreated sets up the app bar, the
 * list and four LiveData observers before it calls getMovements, so every emission reaches a view
 * that is already configured. Loading state goes to the activity-scoped view model, errors become
 * toasts, and a tapped movement navigates to its detail. The file also defines a bounds-checked
 * element lookup on collections.
 */
package it.hype.app.ui.movements.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.databinding.FragmentMovementListFromCategoryBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.movements.MovementsController
import it.hype.app.util.showToast
import it.hype.core.model.vo.bed.FontStyle
import it.hype.core.model.vo.bed.RowSection

/**
 * The movements of one spending category, opened from the statistics chart: the category's url
 * comes as the "url" argument, each section is a title over its rows, and a movement opens its detail.
 */
class MovementsListFromCategoryFragment : Fragment(),
    ViewBindingHolder<FragmentMovementListFromCategoryBinding> by ViewBindingHolderImpl() {

    private val viewModel: MovementListFromCategoryViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * The controller is built when the fragment is constructed, using the fragment's
     * lifecycleScope. The click lambda resolves the nav controller only when a movement is tapped,
     * and passes pathType, id and isHype (as hypeNative) to the detail destination.
     */
    private val controller = MovementsController(lifecycleScope).onMovementClick { movement ->
        findNavController().navigate(
            MovementsListFromCategoryFragmentDirections.actionMovementsListFromCategoryFragmentToDetailFragment3(
                movement.pathType, movement.id, hypeNative = movement.isHype
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentMovementListFromCategoryBinding.inflate(inflater, container, false), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.movementsList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }

        viewModel.titleLiveData.observe(viewLifecycleOwner) { binding?.hypeappbar?.title = it }
        // Loading flags go to the activity-scoped view model, so the activity shows the loader,
        // not this fragment.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, mainViewModel::showLoader)
        // A null error message shows as an empty toast.
        viewModel.error.observe(viewLifecycleOwner) { showToast(it.message ?: "") }
        // Each RowSection becomes a SublistTitle in BODY_BOLD_18, and a null title becomes empty
        // text. All other elements pass through unchanged and keep their order.
        viewModel.listLiveData.observe(viewLifecycleOwner) { list ->
            controller.adapter.updateData(list.map { element ->
                if (element is RowSection) MovementsController.SublistTitle(element.title ?: "", font = FontStyle.BODY_BOLD_18) else element
            })
        }

        // This runs only after the observers are registered. A missing "url" falls back to an
        // empty string, while a missing arguments bundle makes requireArguments throw.
        viewModel.getMovements(requireArguments().getString("url") ?: "")
    }
}

/**
 * Returns null when index is at or past size: index 3 on a three-element collection gives null. A
 * negative index is not caught here, so elementAt throws.
 */
fun <T> Collection<T>.safeGet(index: Int) = if (index >= size) null else this.elementAt(index)
