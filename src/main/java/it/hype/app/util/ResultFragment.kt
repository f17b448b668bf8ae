package it.hype.app.util

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.util.review.HypeReviewManager
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView
import kotlinx.coroutines.launch

/**
 * Outcome page at the end of a flow: an icon for [type], a title, a body and a main button, with
 * an optional white button. The close icon and the back key do what the main button does. After a
 * successful outcome, pages with [requestReviewFlow] ask for a store review when remote config
 * allows it.
 */
abstract class ResultFragment(@LayoutRes layoutId: Int = R.layout.fragment_generic_result) : Fragment(layoutId) {

    open val type: ResultType = ResultType.KO

    abstract val titleText: String?

    abstract val bodyText: String?

    abstract val buttonText: String

    abstract val buttonAction: (View) -> Unit

    /** A null text hides the white button. */
    open val buttonWhiteText: String? = null

    open val buttonWhiteAction: (View) -> Unit = {}

    open val requestReviewFlow: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.image_confirm)?.let { image ->
            when (type) {
                ResultType.OK -> image.setImageDrawable(getHypeDrawable(R.drawable.icon_check, R.color.white))
                ResultType.KO -> {
                    image.background = getHypeDrawable(R.drawable.background_error_icon)
                    image.setImageDrawable(getHypeDrawable(R.drawable.icon_cancel, R.color.white))
                }
                ResultType.WARNING -> image.setImageDrawable(getHypeDrawable(R.drawable.icon_check_alert_orange))
                ResultType.WAITING -> image.setImageDrawable(getHypeDrawable(R.drawable.icon_small_pending))
            }
        }
        view.findViewById<HypeTextView>(R.id.title_text)?.text = titleText
        view.findViewById<HypeTextView>(R.id.body)?.text = bodyText?.fromHtml()
        view.findViewById<HypeButton>(R.id.button)?.apply {
            text = buttonText
            setOnClickListener { buttonAction(it) }
        }
        view.findViewById<HypeButton>(R.id.buttonWhite)?.apply {
            setVisible(buttonWhiteText != null)
            text = buttonWhiteText
            setOnClickListener { buttonWhiteAction(it) }
        }
        view.findViewById<HypeAppBar>(R.id.hypeappbar)?.setNavigationOnClickListener { buttonAction(it) }
        // Hidden unless the page shows a banner itself.
        view.findViewById<View>(R.id.remote_banner)?.setVisible(false)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                buttonAction(view)
            }
        })

        if (requestReviewFlow && type.isOk()) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (RemoteConfigHelperImpl.getShouldShowRating() == true) {
                    activity?.let { HypeReviewManager().launchFlow(it) }
                }
            }
        }
    }
}
