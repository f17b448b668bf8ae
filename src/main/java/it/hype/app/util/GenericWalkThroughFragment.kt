/*
 * Shows a full-screen dialog that pages through walkthrough slides, with a tab indicator, a button
 * that jumps to the last page and up to two action buttons. The companion turns a list of
 * WalkThroughSlide into bundles, converting each slide's actions with getSlideAction. Slide
 * fragments are built once, at construction, each holding a reference to this dialog.
 * onViewCreated wires the views, and setupViewPager links the pager and indicator. Every dismissal
 * ends in onWalkThroughFlowCompleted.
 */
package it.hype.app.util

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.tabs.TabLayoutMediator

import it.hype.app.R
import it.hype.app.components.extra.addOnTabSelectedCallback
import it.hype.app.databinding.FragmentGenericWalkthroughBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.components.views.HypeButton
import it.hype.components.views.isDarkTheme
import it.hype.core.model.vo.WalkThroughSlide

/**
 * bundles is used only to build the slides; cancelWt runs on the toolbar navigation click and by
 * default just dismisses the dialog.
 */
class GenericWalkThroughFragment(
    bundles: Array<SlideBundle> = emptyArray(),
    private val skipVisible: Boolean = true,
    private val cancelWt: (GenericWalkThroughFragment) -> Unit = { it.dismiss() },
    private val onWalkThroughFlowCompleted: (() -> Unit)? = null
) : DialogFragment(),
    ViewBindingHolder<FragmentGenericWalkthroughBinding> by ViewBindingHolderImpl() {
    // There is one slide fragment per bundle, in bundle order. Its size sets the pager's offscreen
    // limit and the last-page index used by saltaBtn and the indicator.
    private val listOfSlide =
        bundles
            .map { GenericSlideWTFragment.getInstance(it, this) }

    // This is read only in onViewCreated, so hideCancelWT must be called before the view is
    // created to have any effect.
    private var showBackButton = true

    companion object {
        val TAG: String = GenericWalkThroughFragment::class.java.name

        /**
         * A null list gives a dialog with no slides. A slide's action clicks call onAction and its
         * secondaryAction clicks call onSecondaryAction. A missing action, or one without a title,
         * gives a null SlideAction and so no button.
         */
        fun fromWtBean(
            activity: Activity,
            list: List<WalkThroughSlide>?,
            onAction: ((GenericWalkThroughFragment) -> Unit)? = null,
            onSecondaryAction: ((GenericWalkThroughFragment) -> Unit)? = null,
            skipVisible: Boolean = true,
            cancelWt: (GenericWalkThroughFragment) -> Unit = {
                it.dismiss()
            },
            onWalkThroughFlowCompleted: (() -> Unit)? = null
        ) =
            GenericWalkThroughFragment(
                list
                    .orEmpty()
                    .map { slide ->
                        RemoteSlideBundle(
                            title = slide.title,
                            description = slide.description,
                            imageUrl = slide.image,
                            footerImageUrl = slide.footerImage,
                            mainAction = slide.action?.getSlideAction(activity, onAction),
                            secondaryAction = slide.secondaryAction?.getSlideAction(activity, onSecondaryAction)
                        )
                    }.toTypedArray(),
                skipVisible = skipVisible,
                cancelWt = cancelWt,
                onWalkThroughFlowCompleted = onWalkThroughFlowCompleted
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the full-screen dialog
        // theme applies.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentGenericWalkthroughBinding = FragmentGenericWalkthroughBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With no slides none of the views are wired, leaving an empty full-screen dialog.
        if (listOfSlide.size > 0) {
            // This keeps every page alive offscreen; for example, 4 slides gives a limit of 4, so
            // no page is recreated while paging.
            binding?.pager?.offscreenPageLimit = listOfSlide.size
            binding?.saltaBtn?.let { saltaBtn ->
                saltaBtn.setOnClickListener {
                    // This jumps straight to the last slide; with 4 slides, currentItem becomes 3.
                    binding!!.pager.currentItem = listOfSlide.size - 1
                }
                saltaBtn.setVisible(skipVisible)
            }
            binding?.appbar?.setNavigationOnClickListener { cancelWt(this@GenericWalkThroughFragment) }
            binding?.indicator?.run {
                // The indicator background follows the theme, using primary_dark in dark theme and
                // grey_light otherwise.
                setBackgroundColor(ContextCompat.getColor(requireContext(), if (isDarkTheme(requireActivity())) R.color.primary_dark else R.color.grey_light))
            }
            if (!showBackButton) binding?.appbar?.hideBackButton()
            setSoftKeyboardVisibility(this, false)
            setupViewPager()
        }
    }

    private fun setupViewPager() {
        // The adapter must be set before TabLayoutMediator.attach, which needs a pager that
        // already has an adapter.
        binding?.pager?.adapter = ViewPagerAdapter(this, listOfSlide)
        binding?.indicator?.run {
            // On the last page both the indicator and saltaBtn are hidden. With 3 slides they show
            // at positions 0 and 1 and hide at position 2.
            addOnTabSelectedCallback { position ->
                binding!!.indicator.setVisible(position != listOfSlide.size - 1)
                binding!!.saltaBtn.setVisible(position != listOfSlide.size - 1)
            }
        }
        TabLayoutMediator(
            binding?.indicator!!,
            binding!!.pager,
            // tabs only serve as page indicators, so they need no setup
            TabLayoutMediator.TabConfigurationStrategy { _, _ ->
            }
        ).attach()
    }

    fun hideCancelWT() {
        showBackButton = false
    }

    fun setButtons(
        primaryAction: SlideAction?,
        secondaryAction: SlideAction?
    ) {
        // Both lookups go through binding, so nothing happens while binding is null.
        binding?.btnProsegui?.let { setActionButton(it, primaryAction) }
        binding?.secondaryAction?.let { setActionButton(it, secondaryAction) }
    }

    private fun setActionButton(
        button: HypeButton,
        action: SlideAction?
    ) {
        // The button shows only when action is non-null, and it takes the action's buttonText.
        button.setVisible(action != null)
        button.text = action?.buttonText
        // A null callback sets no listener, so any listener set earlier on this button stays.
        action?.action?.let { wtAction -> button.setOnClickListener { wtAction(this@GenericWalkThroughFragment) } }
    }

    fun show(manager: FragmentManager) {
        // TAG lets the dialog be found in the manager under the class name.
        super.show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after every dismissal, whether it comes from cancelWt, a slide action or the
        // system.
        onWalkThroughFlowCompleted?.invoke()
    }
}
