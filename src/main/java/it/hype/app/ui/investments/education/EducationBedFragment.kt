/*
 * Builds an education screen from the model held by RatingSession: onViewCreated logs the event
 * and hands the model to educationBedElementInflate. Only a BODY model is drawn. Its title goes to
 * the app bar, its splash sets the header colour and logo, and each element becomes a view
 * appended to the template container. Footer entries set the bottom button's description, title
 * and action, and the action opens the pre-sign screen. A null model or any other identifier
 * leaves the screen unfilled.
 */
package it.hype.app.ui.investments.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.FragmentEducationBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.bed.convertBedModelToView
import it.hype.app.util.hypeColor
import it.hype.app.util.load
import it.hype.app.util.toDp
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Body
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Description
import it.hype.core.repository.investments.RatingSession

class EducationBedFragment : Fragment(), ViewBindingHolder<FragmentEducationBinding> by ViewBindingHolderImpl<FragmentEducationBinding>() {

    /**
     * A null model gives a null identifier, so it falls to the else branch and nothing is drawn.
     */
    private fun educationBedElementInflate(model: BEDModel?) {
        when (model?.identifier) {
            BEDIdentifierType.BODY -> {
                (model as Body).let { body ->

                    binding?.hypeappbar?.title = body.title

                    // Setup splash
                    body.minimizedSplash?.let { splash ->
                        binding?.run {
                            // The existing background is tinted with the splash colour, or white
                            // when no colour is given; a null background stays null.
                            splashContainer.background = splashContainer.background?.hypeColor(splash.backgroundColor ?: "#FFFFFF")
                            logo.load(splash.imageUrl)
                        }
                    }


                    body.elements.forEach {
                        // Elements are added in list order, each with a 24 dp top padding
                        // converted to pixels, so every block is spaced from the one above.
                        convertBedModelToView(it, requireActivity(), layoutInflater).run {
                            setPadding(0, 24.toDp().toInt(), 0, 0)
                            binding?.containerTemplate?.addView(this)
                        }
                    }

                    // setup button
                    body.footer?.forEach { bodyFooter ->

                        when (bodyFooter.identifier) {
                            BEDIdentifierType.DESCRIPTION -> {
                                // If the footer holds several entries of the same type, the last
                                // one processed overwrites the earlier values.
                                binding?.button?.description = (bodyFooter as Description).description
                            }
                            BEDIdentifierType.BUTTON -> {
                                (bodyFooter as Button).let {
                                    binding?.button?.run {
                                        titleBlueButton = it.title
                                        // The lambda runs only when the button is tapped, so
                                        // navigation uses the controller current at tap time.
                                        actionBlueButton = {
                                            findNavController().navigate(EducationBedFragmentDirections.toPreSignFragment())
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            else -> {}
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEducationBinding.inflate(inflater)
        // The binding is read later through the holder's nullable binding property, so every
        // access in this class uses safe calls.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow pops this screen off the navigation stack.
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }

        HypeMixPanel.track("INVESTIMENTI_EDUCATION")

        RatingSession.getEducationModel().let {
            educationBedElementInflate(it)
        }

    }


}
