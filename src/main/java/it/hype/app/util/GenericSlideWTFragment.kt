package it.hype.app.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.hype.app.databinding.GenericSlideWalkthroughBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl

/**
 * One page of a [GenericWalkThroughFragment]: title, description, image and optional footer image
 * of a [SlideBundle]. When the page comes into view it shows its own buttons on the walkthrough.
 */
class GenericSlideWTFragment : Fragment(),
    ViewBindingHolder<GenericSlideWalkthroughBinding> by ViewBindingHolderImpl() {

    private var slide: SlideBundle? = null
    private var walkThrough: GenericWalkThroughFragment? = null

    companion object {
        fun getInstance(slide: SlideBundle, walkThrough: GenericWalkThroughFragment) =
            GenericSlideWTFragment().also {
                it.slide = slide
                it.walkThrough = walkThrough
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(GenericSlideWalkthroughBinding.inflate(inflater, container, false), this) { binding ->
            val slide = slide ?: return@initBinding
            binding.title.text = slide.title
            binding.desc.text = slide.description.fromHtml()
            when (slide) {
                is LocalSlideBundle -> {
                    binding.image.setImageResource(slide.image)
                    binding.imageFooter.setVisible(slide.footerImage != null)
                    slide.footerImage?.let { binding.imageFooter.setImageResource(it) }
                }
                is RemoteSlideBundle -> {
                    binding.image.load(slide.imageUrl)
                    binding.imageFooter.setVisible(!slide.footerImageUrl.isNullOrBlank())
                    binding.imageFooter.load(slide.footerImageUrl)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        slide?.let { walkThrough?.setButtons(it.mainAction, it.secondaryAction) }
    }
}
