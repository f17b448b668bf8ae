/*
 * Lets the user activate a card by typing a three-digit CVV and then shows a result screen. The
 * view model activates the card whose id comes from the navigation args. Its loading state drives
 * the activity-wide loader, and its success flag picks the title and message passed to the result
 * fragment. The card background is either a default drawable or an image loaded from the imgFile
 * argument.
 */
package it.hype.app.ui.nuovostartcard.activatecard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.maxLength
import it.hype.app.databinding.NewActiveCardFragmentNewBinding
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle

class ActivateCardNuovoStartFragment : Fragment() {

    private val viewModel: ActivateCardNuovoStartViewModel by viewModels()

    // Use mainViewModel only for starting/stopping loader
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private val args: ActivateCardNuovoStartFragmentArgs by navArgs()

    /**
     * Set only between onCreateView and onDestroyView, so every other access is null-safe and does
     * nothing once the view is gone.
     */
    private var binding: NewActiveCardFragmentNewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewActiveCardFragmentNewBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.let {
            it.title = getString(R.string.attiva_carta_string)
            it.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // The button below is enabled only at exactly three characters, which matches this limit.
        // Typing "12" leaves it disabled, and "123" enables it.
        binding?.cvvInsert?.inputView?.maxLength(3)

        binding?.cvvInsert?.onAfterTextChanged { binding?.btnTrigger?.isEnabled = it.length == 3 }

        binding?.btnTrigger?.setOnClickListener {
            val cvv = binding?.cvvInsert?.input.toString()
            viewModel.activateCard(
                cvv,
                args.cardId
            )
            // Blocking further taps stops a second activation request. Nothing in this fragment
            // makes the button clickable again, because the result observer navigates away.
            it.isClickable = false
        }

        // Collapse the app bar while the keyboard is shown
        binding?.btnTrigger?.keyboardChangeButtonStyle(activity as Activity) {
            binding?.hypeappbar?.setExpanded(
                !it,
                true
            )
        }

        observe()
        setCardImage()
    }

    private fun observe() {
        // Each loading value is forwarded as it is, so the shared loader is shown and hidden by
        // this screen's request.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.activationSuccessful.observe(viewLifecycleOwner) { success ->

            val resultMessage = if (success) {
                // With a serviceName, the service-specific text is formatted with it. Without one,
                // the generic text is used instead.
                args.serviceName?.let {
                    getString(R.string.puoi_usare_carta_fisica_service, it) ?: getString(R.string.ora_puoi_usare_la_carta_fisica)
                } ?: run { getString(R.string.ora_puoi_usare_la_carta_fisica) }

            } else {
                getString(R.string.active_card_error_msg)
            }

            val cardResultTitle = getString(if (success) R.string.carta_attivata_titolo else R.string.carta_attivata_text_no)

            findNavController().navigate(
                ActivateCardNuovoStartFragmentDirections.toCardResultFragment(success, cardResultTitle, resultMessage)
            )
        }
    }

    private fun setCardImage() {
        // Reads the same argument bundle that args wraps, so a missing imgFile selects the default
        // card drawable.
        val imgFile = arguments?.let { ActivateCardNuovoStartFragmentArgs.fromBundle(it).imgFile }
        if (imgFile == null) {
            binding?.card1?.background = getHypeDrawable(R.drawable.hype_card)
        } else {
            val target: Target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    binding?.card1?.background = BitmapDrawable(resources, bitmap)
                }

                override fun onPrepareLoad(drawable: Drawable?) {}
                override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {}
            }
            // The bitmap replaces the background only when loading succeeds. When it fails, the
            // layout's own background stays, because no default is set on this path.
            Picasso.get().load(imgFile).into(target)
        }
    }
}
