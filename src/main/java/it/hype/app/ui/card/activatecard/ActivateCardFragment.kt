/*
 * Lets the user type a three-character CVV and passes it, with the activation url from the
 * navigation arguments, to ActivateCardViewModel. The view model's loading state drives the
 * activity-wide loader, and its activationSuccessful value opens the card result screen with a
 * title and message picked by the outcome. The binding exists only between onCreateView and
 * onDestroyView, so every later access goes through a null-safe call. The card picture is the
 * image file from the arguments loaded through Picasso, or a bundled drawable when the arguments
 * carry none.
 */
package it.hype.app.ui.card.activatecard

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import it.hype.app.R
import it.hype.app.databinding.NewActiveCardFragmentBinding
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable

/**
 * Activates the physical card of the older card screen: the customer types the card's CVV and the
 * card's activation url is called with it; the outcome opens the card result screen.
 */
class ActivateCardFragment : Fragment() {

    private val viewModel: ActivateCardViewModel by viewModels()

    // Use mainViewModel only for starting/stopping loader
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private val args: ActivateCardFragmentArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view
     * hierarchy after it is gone; observers and image callbacks that arrive later find null and
     * change nothing.
     */
    private var binding: NewActiveCardFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewActiveCardFragmentBinding.inflate(inflater)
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
        // The button starts disabled and is enabled only while the CVV field holds exactly three
        // characters, so typing a fourth character disables it again.
        binding?.btnTrigger?.isEnabled = false
        binding?.cvvInsert?.doAfterTextChanged { binding?.btnTrigger?.isEnabled = it?.length == 3 }
        binding?.btnTrigger?.setOnClickListener {
            viewModel.activeCard(args.urlToActive, binding?.cvvInsert?.text.toString())
            // After the first tap the button stops taking clicks, so a second activation request
            // is not sent while the first is pending.
            it.isClickable = false
        }
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        // Both outcomes lead to the same result screen; success picks the activated title and
        // message, failure the error texts.
        viewModel.activationSuccessful.observe(viewLifecycleOwner) { success ->
            findNavController().navigate(
                ActivateCardFragmentDirections.toCardResultFragment(
                    success,
                    getString(if (success) R.string.carta_attivata_titolo else R.string.carta_attivata_text_no),
                    getString(if (success) R.string.ora_puoi_usare_la_carta_fisica else R.string.active_card_error_msg)
                )
            )
        }
        setCardImage()
    }

    private fun setCardImage() {
        val imgFile = args.imgFile
        if (imgFile == null) {
            binding?.card1?.background = getHypeDrawable(R.drawable.hype_card)
        } else {
            // Picasso keeps only a weak reference to a Target, so storing it as the view's tag
            // keeps it reachable until the bitmap arrives.
            val target: Target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    binding?.card1?.background = BitmapDrawable(resources, bitmap)
                }

                // While loading, and on failure, the background stays as the layout set it.
                override fun onPrepareLoad(drawable: Drawable?) {}
                override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {}
            }
            binding?.card1?.tag = target
            Picasso.get().load(imgFile).into(target)
        }
    }
}
