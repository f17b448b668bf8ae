/*
 * This fragment edits the note and the tag set of the movement named by the navigation arguments,
 * showing each chosen tag as a removable chip. Tags come from the JSON array in the arguments,
 * from typed text, or from a suggestion list filtered out of the personal tags that the view model
 * loads. Two ConstraintSets built in onViewCreated describe a collapsed and an expanded layout,
 * and openLayout and closeLayout animate between them. Save sends the chip texts and the note to
 * the view model, and the result either navigates up or shows a network error toast.
 */
package it.hype.app.ui.details.tags

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentTagNoteBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.app.util.toPX
import org.koin.android.ext.android.getKoinScope

class TagNoteFragment : Fragment(), ViewBindingHolder<FragmentTagNoteBinding> by ViewBindingHolderImpl() {
    private val args: TagNoteFragmentArgs by navArgs()
    private val viewModel: TagNoteViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Both sets are lateinit and only assigned in onViewCreated. closeLayout reads
     * baseConstraintSet only once baseLayout is false, which needs a finished openLayout
     * transition first.
     */
    private lateinit var baseConstraintSet: ConstraintSet
    private lateinit var finalConstraintSet: ConstraintSet
    /**
     * True while collapsed. It is changed only in transition-end callbacks, so while an animation
     * runs it still reports the state the animation started from.
     */
    private var baseLayout = true
    /**
     * Source of suggestions. The list is replaced on each personalTags emission, and both
     * openLayout and the text-change filter read from it.
     */
    private val knownTags = mutableListOf<String>()
    /**
     * Each suggestion row shows one tag. Tapping it adds that tag as a chip and collapses the
     * panel.
     */
    private val tagAdapter = GenericHypeAdapter.create<String>()
        .register(layout = R.layout.text_item_on_left_layout) { item: String, inject ->
            inject
                .text(R.id.element, item)
                .clicked(R.id.element) {
                    addTag(item)
                    closeLayout()
                }
        }

    @SuppressLint("SetTextI18n")
    fun addTag(tagName: String) {
        // Blank input such as "  " is ignored; isNotBlank already rejects empty strings too.
        if (tagName.isNotEmpty() && tagName.isNotBlank()) {
            // Duplicates are skipped after stripping '#' and trimming, so "#food " is not added
            // when a "food" chip exists.
            if (!containsChip(tagName)) {
                binding?.selectedTags?.let { chipGroup ->
                    val newTag = LayoutInflater.from(context)
                        .inflate(R.layout.chip_mmh, binding!!.selectedTags, false) as Chip

                    newTag.id = tagName.hashCode()
                    // Every '#' is removed and the result is trimmed, so "#food " shows as "food".
                    // containsChip and save read this text back, which means saved tags never
                    // contain '#'.
                    newTag.text = tagName.replace("#", "").trim()
                    newTag.isSelected = true
                    newTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    newTag.closeIcon = getHypeDrawable("e90d", R.color.white)
                    newTag.isCloseIconVisible = true
                    // Tapping a chip is the only way to drop a tag once it has been added.
                    newTag.setOnClickListener { view ->
                        binding!!.selectedTags.removeView(view)
                    }
                    chipGroup.addView(newTag)
                }
            }
        }
    }

    /**
     * Hides the keyboard, empties the suggestion list and clears the input. It animates back to
     * the collapsed layout only when the panel is currently expanded.
     */
    fun closeLayout() {
        setSoftKeyboardVisibility(false)
        binding?.tagList?.run {
            visibility = View.GONE
            tagAdapter.updateData(listOf())
        }
        binding?.tags?.run {
            text = ""
            clearFocus()
        }

        // The panel is hidden and baseLayout reset only when the animation ends, so the panel
        // stays visible while it fades out.
        if (!baseLayout) {
            val autoTransition =
                AutoTransition().apply {
                    ordering = TransitionSet.ORDERING_TOGETHER
                    duration = 600
                    interpolator = DecelerateInterpolator()
                    addListener(object : TransitionListenerAdapter() {
                        override fun onTransitionEnd(transition: Transition) {
                            super.onTransitionEnd(transition)
                            binding?.tagsPanel?.visibility = View.GONE
                            baseLayout = true
                        }
                    })
                }

            // beginDelayedTransition must run before applyTo so that the constraint change is
            // animated rather than applied at once.
            TransitionManager.beginDelayedTransition(binding?.baseLayout!!, autoTransition)
            baseConstraintSet.applyTo(binding!!.baseLayout)
        }
    }

    /**
     * Returns false when there is no binding. Otherwise it compares chip texts with '#' removed
     * against the input with '#' removed and trimmed, so chip "food" against input "#food " gives
     * true.
     */
    private fun containsChip(tagName: String): Boolean {
        val chips = binding
            ?.selectedTags
            ?.children
            ?.map { ((it as Chip).text as String).replace("#", "") }
            ?.toList()
            ?: return false
        return chips.contains(tagName.replace("#", "").trim())
    }

    private fun observeLiveData() {
        // Loading state is forwarded to the activity-wide loader.
        viewModel.loader.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.personalTags.observe(viewLifecycleOwner) {
            // Each emission replaces the previous list, so knownTags holds only the latest one.
            knownTags.clear()
            knownTags.addAll(it)
        }
        // True means the save succeeded and the screen closes; false keeps the user here with an
        // error toast.
        viewModel.tagsAndNoteSaved.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigateUp()
            } else {
                showToast(R.string.errore_rete)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragBinding = FragmentTagNoteBinding.inflate(inflater)
        // initBinding keeps the binding for this fragment; everywhere else it is accessed as
        // nullable.
        return initBinding(fragBinding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeAppBar?.setNavigationOnClickListener { findNavController().navigateUp() }
        // Collapsed state: a clone of the inflated layout with fakeTags flat, tagsPanel
        // transparent and the suggestion list gone. A missing binding falls back to id 0.
        baseConstraintSet =
            ConstraintSet().apply {
                clone(binding?.baseLayout)
                setElevation(binding?.fakeTags?.id ?: 0, 0.toDp())
                setAlpha(binding?.tagsPanel?.id ?: 0, 0f)
                setVisibility(binding?.tagList?.id ?: 0, View.GONE)
            }

        // Expanded state: fakeTags is pinned to the top of baseLayout with a 100.toPX() margin and
        // raised, the chips fade out, save is hidden, and the list and panel are shown.
        finalConstraintSet =
            ConstraintSet().apply {
                clone(binding?.baseLayout)
                setAlpha(binding?.tagsPanel?.id ?: 0, 1f)
                connect(
                    binding?.fakeTags?.id ?: 0,
                    ConstraintSet.TOP,
                    binding?.baseLayout?.id ?: 0,
                    ConstraintSet.TOP,
                    100.toPX().toInt(),
                )
                setAlpha(binding?.selectedTags?.id ?: 0, 0f)
                setElevation(binding?.fakeTags?.id ?: 0, 7.toDp())
                setVisibility(binding?.save?.id ?: 0, View.GONE)
                setVisibility(binding?.tagList?.id ?: 0, View.VISIBLE)
            }
        binding?.tags?.run {
            setImeActionLabel("Salva")
            setOnEditorActionListener { action, _ ->
                if (action == EditorInfo.IME_ACTION_DONE || action == KeyEvent.KEYCODE_ENTER) {
                    addTag(text ?: "")
                    closeLayout()
                }
            }
            onAfterTextChanged { name ->
                tagAdapter.updateData(knownTags.filter { it.contains(name) })
                // The regex matches optional leading spaces, one or more letters (including À-ÿ)
                // or digits, and exactly one trailing space. Typing "pizza " therefore commits
                // "pizza" at once, while "pizza" or "two words " does not.
                if ("( *[A-Za-zÀ-ÿ\\d]+ )".toRegex().matches(name)) {
                    addTag(name)
                    closeLayout()
                }
            }
            // Gaining focus expands the panel and losing it collapses the panel; closeLayout
            // itself clears the focus.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    openLayout()
                } else {
                    closeLayout()
                }
            }
        }
        binding?.fakeTags?.setOnClickListener {
            // Opens only from the collapsed state; taps during or after expansion do nothing.
            if (baseLayout) {
                openLayout()
            }
        }
        // Tapping the panel background commits whatever has been typed, then collapses the panel.
        binding?.tagsPanel?.setOnClickListener {
            addTag(binding!!.tags.text ?: "")
            closeLayout()
        }
        binding?.save?.setOnClickListener {
            // Chip texts are read back in display order with '#' stripped again, then sent with
            // the note and the argument flags.
            val tagsList = binding!!
                .selectedTags
                .children
                .map { chip -> ((chip as Chip).text as String).replace("#", "") }
                .toList()
            viewModel.updateMovementInfo(args.movementId, binding!!.note.text, tagsList, args.onlyHype)
        }
        binding?.note?.text = args.note
        // The tags argument is a JSON string array parsed with the Gson instance from the Koin
        // scope. Each entry goes through addTag, so blanks and duplicates are dropped.
        args.tags?.let { tags ->
            getKoinScope().get<Gson>().fromJson<Array<String>>(
                tags,
                object : TypeToken<Array<String>>() {}.type
            )?.forEach { tag -> addTag(tag) }
        }
        binding?.tagList?.adapter = tagAdapter
        // Observers are registered before getPersonalTags is requested, and the suggestion adapter
        // is attached first, so the loaded tags reach knownTags.
        observeLiveData()
        viewModel.getPersonalTags()
    }

    private fun openLayout() {
        // Only acts when collapsed. The full known-tag list is shown before the layout expands.
        if (baseLayout) {
            binding?.tagList?.run {
                visibility = View.VISIBLE
                tagAdapter.updateData(knownTags)
            }
            val autoTransition =
                AutoTransition().apply {
                    ordering = TransitionSet.ORDERING_TOGETHER
                    duration = 600
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : TransitionListenerAdapter() {
                        override fun onTransitionStart(transition: Transition) {
                            super.onTransitionStart(transition)
                            // The panel becomes visible at transition start so that its alpha
                            // change from 0 to 1 can be seen.
                            binding?.tagsPanel?.visibility = View.VISIBLE
                        }

                        override fun onTransitionEnd(transition: Transition) {
                            super.onTransitionEnd(transition)
                            baseLayout = false
                        }
                    })
                }
            TransitionManager.beginDelayedTransition(binding?.baseLayout!!, autoTransition)
            finalConstraintSet.applyTo(binding!!.baseLayout)
        }
    }
}
