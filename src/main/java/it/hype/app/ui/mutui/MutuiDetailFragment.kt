/*
 * Builds the mortgage detail screen from a template model that the fragment's view model loads.
 * The model arrives through LiveData, and only a BODY model is rendered: its title goes into the
 * app bar, an optional splash animates, each element becomes a view in the template container, and
 * a footer button opens an external link. The footer button becomes visible only when the splash
 * height animation ends. Tapping a rich-text link asks the view model for a PDF, which comes back
 * through another LiveData and is opened.
 */
package it.hype.app.ui.mutui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentMutuiDetailBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.bed.convertBedModelToView
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.hypeColor
import it.hype.app.util.load
import it.hype.app.util.openPdf
import it.hype.app.util.setMargins
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.Body
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.RichTextLink
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Binding access goes through the delegated ViewBindingHolder, so every view access below is
 * null-safe on `binding`.
 */
class MutuiDetailFragment : Fragment(R.layout.fragment_mutui_detail),
    ViewBindingHolder<FragmentMutuiDetailBinding> by ViewBindingHolderImpl() {

    /**
     * Fragment-scoped model that loads the template and fetches PDFs; the activity-scoped model is
     * shared so its loader covers the whole activity.
     */
    private val viewModel: MutuiDetailViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private fun liveDataObserve() {
        // Loading state is forwarded straight to the activity's loader rather than shown inside
        // this fragment.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.liveError.observe(viewLifecycleOwner) { showToast(R.string.errore_rete) }

        viewModel.livePdfFile.observe(viewLifecycleOwner) { file ->
            activity?.let { openPdf(it, file) }
        }

        // Other model identifiers, and a null model, are ignored and leave the screen empty.
        viewModel.bedModel.observe(viewLifecycleOwner) { model ->
            activity?.runOnUiThread {
                if (model?.identifier == BEDIdentifierType.BODY) {
                    model as Body
                    binding?.hypeappbar?.apply {
                        title = model.title
                        setNavigationOnClickListener { findNavController().navigateUp() }
                    }
                    // Without a splash animation nothing in this fragment makes the footer button
                    // visible.
                    model.splashAnimation?.let { animation ->
                        binding?.splashContainer?.background =
                            binding?.splashContainer?.background?.hypeColor(animation.backgroundColor ?: "#FFFFFF")
                        binding?.logo?.load(animation.imageUrl)
                        val splashLoader = binding?.splashContainer
                        // Missing timers default to 0, so the shrink starts at once and finishes
                        // without a visible transition.
                        lifecycleScope.launch {
                            delay(animation.dispatchTimer ?: 0L)
                            splashLoader?.let {
                                // Animates from the container's current measured height to
                                // heightEnd passed through toDp, e.g. heightEnd 200 becomes
                                // toDp(200) as the end value.
                                ValueAnimator.ofInt(
                                    splashLoader.measuredHeight,
                                    (animation.heightEnd ?: 0L).toInt().toDp().toInt()
                                ).apply {
                                    addUpdateListener {
                                        val height = it.animatedValue as Int
                                        // Reassigning layoutParams, not only mutating them, is
                                        // what makes the view request a new layout on each frame.
                                        val layoutParams = splashLoader.layoutParams
                                        layoutParams.height = height
                                        splashLoader.layoutParams = layoutParams
                                    }
                                }.apply {
                                    duration = animation.timer ?: 0L
                                    addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(p0: Animator) {}

                                        // Only the end of the animation reveals the button; a
                                        // cancelled animation leaves it hidden.
                                        override fun onAnimationEnd(p0: Animator) {
                                            binding?.button?.visibility = View.VISIBLE
                                        }

                                        override fun onAnimationCancel(p0: Animator) {}

                                        override fun onAnimationRepeat(p0: Animator) {}
                                    })
                                }.start()
                            }
                        }
                    }
                    // Elements are appended in model order, so the container's child order matches
                    // the list.
                    model.elements.forEach {
                        if (it is Description) {
                            // A Description whose colour is #BAB7CC is recoloured to #6D7791, and
                            // any other colour to #505B7D; this mutates the model object itself.
                            it.foregroundColor =
                                if (it.foregroundColor == "#BAB7CC") "#6D7791" else "#505B7D"
                        }
                        convertBedModelToView(
                            it,
                            requireActivity(),
                            layoutInflater
                        ) { bedModel ->
                            when (bedModel) {
                                is RichTextLink -> {
                                    // The PDF result is delivered later through livePdfFile;
                                    // clicks on any other element type do nothing.
                                    viewModel.fetchPdf(bedModel.href?.link, bedModel.title)
                                }
                                else -> {}
                            }
                        }.let { view ->
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            // Every element gets full width, wrapped height and a start margin of
                            // 24 passed through toDp.
                            view.setMargins(
                                start = 24.toDp().toInt(),
                                layoutParams = layoutParams
                            )
                            binding?.containerTemplate?.addView(view)
                        }
                    }
                    // Only BUTTON entries are handled; with several, the last one's title, colour
                    // and click action stay on the single button.
                    model.footer?.forEach {
                        when (it.identifier) {
                            BEDIdentifierType.BUTTON -> {
                                it as Button
                                binding?.button?.text = it.title
                                binding?.button?.background =
                                    binding?.button?.background?.hypeColor(it.color)
                                // A button without an action ignores taps and sends no tracking
                                // event.
                                binding?.button?.setOnClickListener { _ ->
                                    it.action?.let { action ->
                                        HypeMixPanel.track("MUTUI_REDIRECT")
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(action.content)
                                        startActivity(intent)
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentMutuiDetailBinding.inflate(inflater), this)

    /**
     * Observers are attached before loadTemplate starts, so the loader, errors and the template it
     * emits reach this fragment's handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveDataObserve()
        viewModel.loadTemplate()
    }
}
