/*
 * Lets the user request a physical card: it shows a card image, sends the request through
 * RequestCardViewModel and moves to the result screen when the outcome arrives. The image comes
 * from the imgFile navigation argument when present, loaded by Picasso, and from a bundled
 * drawable otherwise. Loading state is forwarded to the activity-scoped MainActivityViewModel, so
 * the shared loader covers the request.
 */
package it.hype.app.ui.card.requestcard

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
import it.hype.app.databinding.NewRequestCardLayoutBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable

class RequestCardFragment : Fragment(), ViewBindingHolder<NewRequestCardLayoutBinding> by ViewBindingHolderImpl() {


    private val viewModel by viewModels<RequestCardViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    private val args: RequestCardFragmentArgs by navArgs()
    /**
     * Picasso keeps only a weak reference to a Target, so this field keeps the anonymous target
     * alive until its bitmap arrives.
     */
    private var cardTarget: Target? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(NewRequestCardLayoutBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            title = getString(R.string.richiedi_carta_fisica)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again if the view is recreated.
        observe()
        if (args.imgFile == null) {
            binding?.card1?.background = getHypeDrawable(R.drawable.hype_card)
        } else {
            Picasso.get().load(args.imgFile!!).into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    binding?.card1?.background = BitmapDrawable(resources, bitmap)
                }

                // Left empty, so a failed load keeps the background the layout already gives the
                // card.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {

                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }
            }.also { cardTarget = it })
        }
        binding?.btnTrigger?.setOnClickListener {
            viewModel.requestCard()
            // The button stays unclickable after the first tap, so repeated taps cannot send more
            // requests while one is pending.
            it.isClickable = false
        }
    }

    private fun observe() {
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        // One result screen serves both outcomes. When isSuccess is false, for example, it gets
        // the carta_non_richiesta_text_no title, the richiesta_fallita body and isOk false.
        viewModel.requestSuccessful.observe(viewLifecycleOwner) { isSuccess ->
            findNavController().navigate(
                RequestCardFragmentDirections.toCardResultFragment(
                    title = if (isSuccess) getString(R.string.carta_richiesta_titolo) else getString(
                        R.string.carta_non_richiesta_text_no
                    ),
                    body = if (isSuccess) getString(R.string.carta_richiesta_text) else getString(
                        R.string.richiesta_fallita
                    ),
                    isOk = isSuccess
                )
            )
        }
    }
}
