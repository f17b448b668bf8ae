/*
 * Renders the confirmation screen for a peer-to-peer send or request of money, driven by
 * ConfirmViewModel. onViewCreated asks the view model for data, then draws the amount, the
 * description and the people involved: a fixed sender–arrow–receiver row for one counterpart, or a
 * horizontal list for several. Tapping confirm calls executeAction. The loading state shows the
 * progress view and disables the button, while errors and success navigate to the result screen as
 * KO or OK. When the view model asks for an OTP, the fragment launches the OTP contract and, on
 * success, runs executeAction again with the returned value. One Picasso instance is built lazily,
 * shared by every image load and shut down in onDestroy.
 */
package it.hype.app.ui.p2p.confirm

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentP2PsendNewBinding
import it.hype.app.ui.p2p.P2POtpContract
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.ResultType
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getTextDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.PrettyContactImageData
import org.apache.commons.text.StringEscapeUtils

class ConfirmFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed; every access uses safe calls, so a callback that arrives without a view does
     * nothing.
     */
    private var binding: FragmentP2PsendNewBinding? = null

    private val viewModel: ConfirmViewModel by viewModels()

    private var picassoInstance: Picasso? = null

    /**
     * Builds Picasso with HypePicassoDownloader on first use and caches it. After onDestroy clears
     * the cache, a later call would build a new instance. It needs an attached context because of
     * requireContext.
     */
    private fun picasso(): Picasso = picassoInstance
        ?: Picasso.Builder(requireContext()).downloader(HypePicassoDownloader()).build()
            .also { picassoInstance = it }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. The result is destructured into a success flag and an OTP
     * value; a failed result returns to the previous screen instead of retrying.
     */
    private val startOtp = registerForActivityResult(P2POtpContract()) { result ->
        val (successFromOtp, withOtp) = result
        if (!successFromOtp) {
            findNavController().navigateUp()
        } else {
            viewModel.executeAction(withOtp)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentP2PsendNewBinding.inflate(inflater).also { binding = it }.root


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shutting Picasso down here, not in onDestroyView, lets one instance survive when the view is
     * recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        picassoInstance?.shutdown()
        picassoInstance = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation. Observers registered below still receive the latest
        // LiveData value even if it was set before they subscribed.
        viewModel.getData()

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.confirmButton?.setOnClickListener {
            viewModel.executeAction()
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding?.progressView?.setVisible(it)
            // The button stays disabled while loading, so repeated taps cannot start a second
            // executeAction.
            binding?.confirmButton?.isEnabled = !it
        }

        // This error arrives as ready text and becomes the body as is; errorResId below carries a
        // string resource that is resolved with getString.
        viewModel.error.observe(viewLifecycleOwner) {
            val action = ConfirmFragmentDirections.actionConfirmFragmentToResultP2P(
                type = ResultType.KO,
                title = getString(R.string.azione_non_eseguita),
                body = it
            )
            findNavController().navigate(action)
        }

        viewModel.errorResId.observe(viewLifecycleOwner) {
            val action = ConfirmFragmentDirections.actionConfirmFragmentToResultP2P(
                type = ResultType.KO,
                title = getString(R.string.azione_non_eseguita),
                body = getString(it)
            )
            findNavController().navigate(action)
        }

        viewModel.showData.observe(viewLifecycleOwner) {
            binding?.sum?.text = it.sum.formatCurrencyMultiSource()

            binding?.confirmButton?.setText(
                when (it.action) {
                    P2pAction.RECEIVE -> R.string.richiedi_denaro
                    else -> R.string.invia_denaro
                }
            )

            // Turns Java escape sequences in the description into real characters; for example, a
            // backslash followed by n becomes a line break.
            binding?.puoiSpendere?.text = StringEscapeUtils.unescapeJava(it.description)

            val myDrawable =
                getHypeDrawable(if (it.action.isNotReceive()) R.drawable.icon_right_arrow else R.drawable.icon_left_arrow)
            val alreadyGeneratedTextAvatars = mutableMapOf<Char, Drawable>()

            // Exactly one counterpart shows the fixed row; more than one shows the recycler; zero
            // hides both. With three contacts, llS, llR and the arrow are hidden and the recycler
            // is shown.
            binding?.llS?.setVisible(it.otherContacts.size == 1)
            binding?.llR?.setVisible(it.otherContacts.size == 1)
            binding?.arrowImage?.setVisible(it.otherContacts.size == 1)
            binding?.horizontalRecyclerview?.setVisible(it.otherContacts.size > 1)

            // The single counterpart is cast to PrettyContactImageData, so any other element type
            // would throw ClassCastException.
            if (it.otherContacts.size == 1) {
                binding?.arrowImage?.setImageDrawable(myDrawable)

                val senderText = getTextDrawable(
                    requireContext(),
                    it.user.name,
                    size = 60,
                    fontSize = 20
                )

                val receiverText = getTextDrawable(
                    requireContext(),
                    (it.otherContacts[0] as PrettyContactImageData).name,
                    size = 60,
                    fontSize = 20
                )

                // A missing image falls back to an empty string; the text avatar serves as both
                // placeholder and error image, so the initials show until or instead of the photo.
                picasso().load(Uri.parse(it.user.userImage ?: ""))
                    .transform(ImageUtil.CircleTransformation()).placeholder(senderText)
                    .error(senderText).into(binding?.sender)

                binding?.nameS?.text = it.user.name

                picasso().load(Uri.parse((it.otherContacts[0] as PrettyContactImageData).userImage ?: ""))
                    .transform(ImageUtil.CircleTransformation()).placeholder(receiverText)
                    .error(receiverText).into(binding?.receiver)

                binding?.nameR?.text = (it.otherContacts[0] as PrettyContactImageData).name

                // Stroke colours are set only for a receive action in the single-counterpart
                // layout; other actions keep the views' default strokes.
                if (it.action.isReceive()) {
                    binding?.sender?.setStrokeColorResource(
                        getColorFromAttr(
                            R.attr.spyroIcon,
                            requireContext(),
                            true
                        )
                    )
                    binding?.receiver?.setStrokeColorResource(
                        getColorFromAttr(
                            R.attr.mushroomIcon,
                            requireContext(),
                            true
                        )
                    )
                }
            } else {
                binding?.horizontalRecyclerview?.apply {
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    val genericAdapter = GenericHypeAdapter.createGenericAdapter()
                        .register(R.layout.vertical_contact_layout, PrettyContactImageData::class.java) { data, binding ->
                            data as PrettyContactImageData
                            // Reuses a text avatar stored under the contact's first character if
                            // one exists, otherwise builds one from the name.
                            val myDrawable = alreadyGeneratedTextAvatars[data.firstChar]
                                ?: getTextDrawable(
                                    requireContext(),
                                    data.name,
                                    size = 60,
                                    fontSize = 20
                                )

                            binding.text(R.id.name, data.name)
                                .with(R.id.circle_image_view) { imageView: ShapeableImageView ->
                                    picasso().load(Uri.parse(data.userImage ?: ""))
                                        .transform(ImageUtil.CircleTransformation()).placeholder(myDrawable)
                                        .error(myDrawable).into(imageView)

                                    // The local user gets the spyroIcon stroke and everyone else
                                    // gets mushroomIcon.
                                    imageView.setStrokeColorResource(
                                        if (data.localUser) getColorFromAttr(
                                            R.attr.spyroIcon,
                                            requireContext(),
                                            true
                                        ) else getColorFromAttr(
                                            R.attr.mushroomIcon,
                                            requireContext(),
                                            true
                                        )
                                    )
                                }
                        }.register(R.layout.simple_arrow_layout, P2pAction::class.java) { type, binding ->
                            (binding.findViewById(R.id.imageView) as ImageView?)?.setImageResource(if (type != P2pAction.RECEIVE) R.drawable.icon_right_arrow else R.drawable.icon_left_arrow)
                        }
                    // Items are ordered user, action, then contacts, and each one is bound by the
                    // layout registered for its class. The P2pAction item becomes the arrow,
                    // pointing left for RECEIVE and right otherwise; with contacts A and B, the
                    // row reads user, arrow, A, B.
                    genericAdapter.updateData(
                        listOf(
                            it.user, it.action, *it.otherContacts.toTypedArray()
                        )
                    )
                    adapter = genericAdapter
                }
            }
        }

        // The pair's first value is the result title and its second value is the body.
        viewModel.showOkResult.observe(viewLifecycleOwner) {
            val action = ConfirmFragmentDirections.actionConfirmFragmentToResultP2P(
                type = ResultType.OK,
                title = it.first,
                body = it.second
            )
            findNavController().navigate(action)
        }

        // True launches the OTP flow with an empty input; false shows the wrong-code toast and
        // stays on this screen.
        viewModel.isOtpRequest().observe(viewLifecycleOwner) {
            if (it) {
                startOtp.launch("")
            } else {
                showToast(R.string.codice_otp_errato, Toast.LENGTH_LONG)
            }
        }
    }
}
