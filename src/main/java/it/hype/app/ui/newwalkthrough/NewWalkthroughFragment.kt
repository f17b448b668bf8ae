/*
 * Shows walkthrough steps in a full-screen dialog, using a ViewPager2 that the user moves through
 * by tapping the left or right half of the screen. The view model holds the loaded content and
 * emits next/previous events, which the fragment turns into page changes. On each page change, the
 * toolbar icon, the title and the segmented progress bar take the selected step's text colour.
 * Back, close and CTA all mark the walkthrough complete. Close and CTA also send an analytics
 * event, navigate according to the key type, run the optional callback and dismiss.
 */
package it.hype.app.ui.newwalkthrough

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import it.hype.app.R
import it.hype.app.databinding.FragmentNewWalkthroughBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainFragmentDirections
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import it.hype.core.model.vo.wolf.WolfServiceStatus
import unnamed.NewWalkthroughAdapter

/**
 * The constructor arguments live only in fields and are never put in a Bundle. Only a directly
 * created instance holds the caller's data; poe is sent as point_of_engagement in every tracked
 * event.
 */
@Suppress("unused")
class NewWalkthroughFragment(
    val walkthrough: NewWalkthrough,
    val walkthroughKey: NewWalkthroughKey,
    val poe: String,
    val onWalkthroughFlowCompleted: (() -> Unit)? = null,
) : DialogFragment() {

    /**
     * The system recreates the dialog through this constructor; the caller's walkthrough, key and
     * callback are gone then, so onCreate closes it before it tracks anything.
     */
    constructor() : this(NewWalkthrough("", emptyList()), NewWalkthroughKey.AppAccessKey.AppAccessStart(), "")

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentNewWalkthroughBinding? = null
    private val binding get() = _binding!!

    private val viewModel: NewWalkthroughViewModel by viewModels()
    private lateinit var newWalkthroughAdapter: NewWalkthroughAdapter

    /**
     * Reads the step at the new position from the adapter, so the adapter must already hold that
     * step when a page is selected.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            newWalkthroughAdapter.getStepAt(position).textColor.hex
                .let { updateUIColors(it) }
        }
    }

    /**
     * Back only completes the walkthrough and dismisses. Unlike close and CTA, it tracks nothing,
     * navigates nowhere and skips onWalkthroughFlowCompleted.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.completeWalkthrough()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after a rotation or a restore, it closes; the screen can open it anew.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // setStyle must run here in onCreate, before the dialog is built, for the full-screen
        // theme to apply.
        track("WT_STORIES_VISUALIZZA")
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewWalkthroughBinding.inflate(inflater, container, false)

        // DialogFragment already has its dialog at this point, so the window animation can be set
        // before the view is returned.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregisters before clearing the binding, because the getter would throw once _binding is
        // null.
        binding.viewPagerSteps.unregisterOnPageChangeCallback(onPageChangeCallback)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true consumes every event, so ACTION_UP still reaches this listener. The
        // direction is chosen on ACTION_DOWN against half the root width: with a width of 1080,
        // x=540 goes back and x=541 goes forward.
        val stepTouchListener = View.OnTouchListener { v, event ->
            when (event.action) {
                // Touching the left half goes back, the right half goes forward
                MotionEvent.ACTION_DOWN -> {
                    val touchedX = event.x
                    val halfScreenWidth = binding.root.width / 2f

                    when {
                        touchedX <= halfScreenWidth -> viewModel.moveToPreviousStep()
                        touchedX > halfScreenWidth -> viewModel.moveToNextStep()
                    }
                }

                MotionEvent.ACTION_UP -> v.performClick()
            }
            true
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        newWalkthroughAdapter =
            NewWalkthroughAdapter(stepTouchListener, { onCtaButtonClick() }, requireContext())

        binding.apply {
            viewPagerSteps.apply {
                // Swiping is off, so pages change only through view model events.
                isUserInputEnabled = false
                adapter = newWalkthroughAdapter
                registerOnPageChangeCallback(onPageChangeCallback)
            }
            segmentedProgressBar.setViewPager(binding.viewPagerSteps)

            toolbarActionbar.setNavigationOnClickListener { onCloseButtonClick() }
        }

        // Both observers are registered before loading, so the first state and the first events
        // reach the UI.
        viewModel.state.observe(viewLifecycleOwner) { updateUIState(it) }
        viewModel.event.observe(viewLifecycleOwner) { handleEvent(it) }

        viewModel.loadWalkthrough(walkthrough, walkthroughKey)
    }

    private fun updateUIColors(hexColor: String) {
        // parseColor throws IllegalArgumentException on a malformed hex string, which would crash
        // on page selection.
        val parsedHexColor = Color.parseColor(hexColor)

        binding.toolbarActionbar.navigationIcon = getHypeDrawable(R.drawable.icon_cancel, hexColor)
        binding.title.setTextColor(parsedHexColor)
        binding.segmentedProgressBar.apply {
            // Alpha 128 makes the unselected segments roughly half transparent; for example, red
            // 0xFFFF0000 becomes 0x80FF0000.
            setSegmentBackgroundColor(ColorUtils.setAlphaComponent(parsedHexColor, 128))
            setSegmentSelectedBackgroundColor(parsedHexColor)
            setSegmentStrokeColor(ColorUtils.setAlphaComponent(parsedHexColor, 128))
            setSegmentSelectedStrokeColor(parsedHexColor)
        }
    }

    private fun updateUIState(state: NewWalkthroughViewModel.State) {
        when (state) {
            is NewWalkthroughViewModel.State.Content -> {
                val steps = state.walkthrough.steps
                binding.title.text = state.walkthrough.title
                newWalkthroughAdapter.setData(steps)
                // The segment count follows the step list, so the bar and the pager show the same
                // number of pages.
                binding.segmentedProgressBar.setSegmentCount(steps.size)
            }

            is NewWalkthroughViewModel.State.Error -> { /* nothing for now */
            }

            NewWalkthroughViewModel.State.Loading -> {}
        }
    }

    private fun handleEvent(event: NewWalkthroughViewModel.Event) {
        when (event) {
            NewWalkthroughViewModel.Event.NextStep -> incrementCurrentPagerItem()
            NewWalkthroughViewModel.Event.PreviousStep -> decrementCurrentPagerItem()
        }
    }

    private fun incrementCurrentPagerItem() {
        // ViewPager2 clamps the target to the valid range, so on the last page this does nothing
        // and no page-selected callback fires.
        binding.apply { viewPagerSteps.setCurrentItem(viewPagerSteps.currentItem + 1, false) }
    }

    private fun decrementCurrentPagerItem() {
        // On the first page the clamped target stays 0, so going back does nothing.
        binding.apply { viewPagerSteps.setCurrentItem(viewPagerSteps.currentItem - 1, false) }
    }

    private fun navigateToWolfPaywall() {
        // Pops the walkthrough destination inclusively, so back from the Flutter screen does not
        // return to the walkthrough.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.new_walkthrough_fragment, true)
            .build()

        val wolfServiceStatus = WolfServiceStatus.INACTIVE

        findNavController()
            .navigate(
                "android-app:/it.hype.app/flutter_fragment?initialRoot=/wolf_podcast/paywall/$wolfServiceStatus".toUri(),
                navOptions
            )
    }

    private fun navigateToWolfSection() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.new_walkthrough_fragment, true)
            .build()

        findNavController()
            .navigate(
                "android-app:/it.hype.app/flutter_fragment?initialRoot=/wolf_podcast".toUri(),
                navOptions
            )
    }

    private fun onCloseButtonClick() {
        track("WT_STORIES_CLOSE")
        viewModel.completeWalkthrough()
        // Close and CTA differ only for AppAccessKey: here it does nothing, while the CTA opens
        // the recharge card. ChatbotSection does nothing in either case.
        when (walkthroughKey) {
            is NewWalkthroughKey.AppAccessKey -> {
                /*NO-OP*/
            }

            is NewWalkthroughKey.SectionAccessKey.WolfSection -> navigateToWolfSection()
            is NewWalkthroughKey.SectionAccessKey.ChatbotSection -> {
                /*NO-OP*/
            }

            is NewWalkthroughKey.SectionAccessKey.WolfJoin -> navigateToWolfPaywall()
        }
        // The callback runs after navigation starts and before dismiss.
        onWalkthroughFlowCompleted?.invoke()
        dismiss()
    }

    private fun onCtaButtonClick() {
        track("WT_STORIES_CLICK")
        viewModel.completeWalkthrough()
        when (walkthroughKey) {
            is NewWalkthroughKey.AppAccessKey -> {
                // Uses MainFragmentDirections, so the current destination must have this action,
                // or navigate throws.
                findNavController()
                    .navigate(MainFragmentDirections.toRechargeCard())
            }

            is NewWalkthroughKey.SectionAccessKey.WolfSection -> navigateToWolfSection()
            is NewWalkthroughKey.SectionAccessKey.ChatbotSection -> {
                /*NO-OP*/
            }

            is NewWalkthroughKey.SectionAccessKey.WolfJoin -> navigateToWolfPaywall()
        }
        onWalkthroughFlowCompleted?.invoke()
        dismiss()
    }

    fun show(fragmentManager: FragmentManager) {
        // Uses TAG, the class name, so the fragment can be found again with findFragmentByTag.
        super.show(fragmentManager, TAG)
    }

    /**
     * Every event carries the same three properties: the point of engagement, the walkthrough
     * title and the key's enum value.
     */
    private fun track(eventName: String) = HypeMixPanel.track(
        eventName, mapOf(
            "point_of_engagement" to poe,
            "titolo" to walkthrough.title,
            "chiave" to walkthroughKey.keyEnum.value,
        )
    )

    companion object {
        val TAG: String = NewWalkthroughFragment::class.java.name

        // Forwards to the primary constructor and adds no arguments Bundle, so a recreated
        // instance gets only the empty constructor data.
        fun getInstance(
            walkthrough: NewWalkthrough,
            walkthroughKey: NewWalkthroughKey,
            poe: String,
            onWalkthroughFlowCompleted: (() -> Unit)? = null,
        ): NewWalkthroughFragment = NewWalkthroughFragment(
            walkthrough, walkthroughKey, poe, onWalkthroughFlowCompleted
        )
    }

}
