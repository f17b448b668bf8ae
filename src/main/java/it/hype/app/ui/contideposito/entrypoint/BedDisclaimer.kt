/*
 * Renders a disclaimer screen from the disclaimer model stored in ContiDepositoSession.
 * onViewCreated makes the toolbar navigate up, then passes the session's disclaimer to
 * inflateDisclaimer. inflateDisclaimer only handles a BODY model: it sets the toolbar title, turns
 * each body element into a view appended to the template container, and maps footer entries onto
 * the bottom button's description and title. The toolbar and the footer button both navigate up.
 */
package it.hype.app.ui.contideposito.entrypoint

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
import it.hype.app.util.setMargins
import it.hype.app.util.toDp
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Body
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Description
import it.hype.core.repository.contideposito.ContiDepositoSession

class BedDisclaimer : Fragment(), ViewBindingHolder<FragmentRatingDisclaimerBinding> by ViewBindingHolderImpl() {

    private fun inflateDisclaimer(model: BEDModel) {
        // Any model that isn't BODY is ignored, leaving only the toolbar; the cast below relies on
        // this check.
        if (model.identifier != BEDIdentifierType.BODY) return

        with(model as Body) {
            binding?.hypeappbar?.title = this.title

            this.elements.forEach {
                // Views are appended in list order, so the container keeps the model's element
                // order.
                convertBedModelToView(it, requireActivity(), layoutInflater).let { view ->
                    binding?.containerTemplate?.addView(view)
                    if (it.identifier == BEDIdentifierType.CARD) {
                        // Only CARD views get a left margin of 16 dp converted to pixels; other
                        // views keep their layout margins.
                        view.setMargins(16.toDp().toInt(), 0, 0, 0)
                    }
                }
            }

            this.elements.forEach {
                if (it.identifier == BEDIdentifierType.HREF) {
                    binding
                }
            }

            // A null footer leaves the button at its layout defaults. If several DESCRIPTION or
            // BUTTON entries appear, the last one wins because each overwrites the same button
            // fields.
            this.footer?.forEach { footerComponent ->
                when (footerComponent.identifier) {
                    BEDIdentifierType.DESCRIPTION -> {
                        binding?.button?.description = (footerComponent as Description).description
                    }

                    BEDIdentifierType.BUTTON -> {
                        (footerComponent as Button).let { button ->
                            binding?.button?.run {
                                titleBlueButton = button.title
                                // The button ignores any action from the model and always returns
                                // to the previous destination.
                                actionBlueButton = {
                                    findNavController().navigateUp()
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is handed to the holder together with this fragment, and the
        // returned view becomes the fragment's root.
        return initBinding(FragmentRatingDisclaimerBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The disclaimer is read from the shared session each time the view is created, not passed
        // as a navigation argument.
        inflateDisclaimer(ContiDepositoSession.disclaimer)
    }
}
