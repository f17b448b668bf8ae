/*
 * Shows a rating disclaimer screen built from the BEDModel held by RatingSession. onCreateView
 * inflates the binding through the ViewBindingHolder delegate. onViewCreated then wires the app
 * bar's back arrow and renders the disclaimer, so the binding is set before inflateDisclaimer
 * runs. Body elements become views in a container, and footer entries set up the bottom button's
 * description, a logo, or the button's label and action.
 */
package it.hype.app.ui.investments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.FragmentRatingDisclaimerBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.bed.convertBedModelToView
import it.hype.app.util.load
import it.hype.app.util.setMargins
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Body
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.FooterLogo
import it.hype.core.repository.investments.RatingSession

class RatingDisclaimer : Fragment(), ViewBindingHolder<FragmentRatingDisclaimerBinding> by ViewBindingHolderImpl() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentRatingDisclaimerBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            hypeappbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // The disclaimer is read from RatingSession each time the view is created, so it reflects
        // whatever the session holds at that moment.
        inflateDisclaimer(RatingSession.getDisclaimer())
    }

    private fun inflateDisclaimer(model: BEDModel) {
        // Only a BODY model renders content; any other identifier leaves the screen with just the
        // app bar.
        when (model.identifier) {
            BEDIdentifierType.BODY -> {
                // This hard cast throws if a model tagged BODY is not a Body instance.
                val body = model as Body
                binding?.hypeappbar?.title = body.title
                model.elements.forEach {
                    val v =
                        convertBedModelToView(bedModel = it, activity = requireActivity(), layoutInflater = layoutInflater)
                    binding?.containerTemplate?.addView(v)
                    // Only CARD elements get a left margin, computed from 16 through toDp; other
                    // views keep the container's defaults.
                    if (it.identifier == BEDIdentifierType.CARD) v.setMargins(16.toDp().toInt(), 0, 0, 0)
                }
                // A null footer skips this whole block, leaving the button and logo as they are in
                // the layout.
                body.footer?.forEach {
                    when (it.identifier) {
                        // This cast is unchecked, unlike the safe cast used for the logo.
                        BEDIdentifierType.DESCRIPTION -> {
                            binding?.button?.descriptionVisibility(true)
                            binding?.button?.description = (it as Description).description
                        }
                        BEDIdentifierType.LOGO_IMAGE -> {
                            // A non-FooterLogo entry or a null URL does nothing here, so the
                            // description stays in its current state.
                            val dataUrl = (it as? FooterLogo)?.imageUrl
                            dataUrl?.let {
                                // Showing a logo hides the description. Footer order matters: a
                                // later DESCRIPTION entry would make the description visible
                                // again.
                                binding?.button?.descriptionVisibility(false)
                                binding?.logo?.apply {
                                    setVisible(true)
                                    load(it)
                                }
                            }
                        }
                        // The button's action only navigates up, the same as the app bar's back
                        // arrow.
                        BEDIdentifierType.BUTTON -> (it as Button).let {
                            binding?.button?.apply {
                                titleBlueButton = it.title
                                actionBlueButton = {
                                    findNavController().navigateUp()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }
}
