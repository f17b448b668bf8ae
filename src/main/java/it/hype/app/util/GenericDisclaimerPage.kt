/*
 * Shows a full-screen dialog built from a DisclaimerPage, with a title, a description, images, an
 * optional footer link, a primary (blue) button and an optional secondary (white) button. Each
 * button's handler comes from getAction on the page's actions, and caller-supplied lambdas decide
 * what the buttons, the app bar navigation and the back key finally do. When the page has skipMax,
 * the view model loads a skip count for idContentCrm. That count toggles the skip button, and each
 * completed skip upsert runs navigationAction. The page and the callbacks live only in constructor
 * fields, so a restored instance closes itself.
 */
package it.hype.app.util

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import it.hype.app.R
import it.hype.app.databinding.GenericDisclaimerBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.getAction
import it.hype.app.util.activityresultcontract.SystemSettingsContract
import it.hype.app.util.genericdisclaimer.GenericDisclaiemerViewModel
import it.hype.core.model.vo.ActionType
import it.hype.core.model.vo.DisclaimerPage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GenericDisclaimerPage(
    page: DisclaimerPage? = null,
    private val titleAppBar: String? = null,
    private var tagMixpanel: String? = null,
    private var tagPOEMixpanel: HashMap<String, String>? = null,
    private val focused: Boolean = true,
    private val customAction: (GenericDisclaimerPage) -> Unit = { it.dismiss() },
    private val customSecondaryAction: (GenericDisclaimerPage) -> Unit = { it.dismiss() },
    private val closable: Boolean = true,
    private val navigationAction: (GenericDisclaimerPage) -> Unit = { it.dismiss() },
    private val imageSmall: Boolean = false,
    private val iconAppBar: Int? = null,
    private val onDisclaimerFlowCompleted: (() -> Unit)? = null,
    private val avoidDismiss: Boolean = false
) : DialogFragment(),
    ViewBindingHolder<GenericDisclaimerBinding> by ViewBindingHolderImpl() {

    // getInstance passes its arguments by position, in the constructor's order rather than its
    // own: tag becomes tagMixpanel, and avoidDismiss and navigationAction swap places. A new
    // parameter must go into the matching constructor slot.
    companion object {
        //region attributes
        val TAG = GenericDisclaimerPage::class.java.name
        //endregion

        fun getInstance(
            page: DisclaimerPage? = null,
            titleAppBar: String? = null,
            tag: String? = null,
            focused: Boolean = true,
            customAction: (GenericDisclaimerPage) -> Unit = { it.dismiss() },
            customSecondaryAction: (GenericDisclaimerPage) -> Unit = { it.dismiss() },
            closable: Boolean = true,
            tagPOEMixpanel: HashMap<String, String>? = null,
            imageSmall: Boolean = false,
            iconAppBar: Int? = null,
            avoidDismiss: Boolean = false,
            navigationAction: (GenericDisclaimerPage) -> Unit = { it.dismiss() },
            onDisclaimerFlowCompleted: (() -> Unit)? =  null
        ) =
            GenericDisclaimerPage(
                page,
                titleAppBar,
                tag,
                tagPOEMixpanel,
                focused,
                customAction,
                customSecondaryAction,
                closable,
                navigationAction,
                imageSmall,
                iconAppBar,
                onDisclaimerFlowCompleted,
                avoidDismiss
            )
    }

    private val viewModel: GenericDisclaiemerViewModel by viewModels()
    // Copies the page's fields once, when the fragment is built. A null page gives empty title and
    // description and a null action, which leaves the blue button disabled.
    private var bundle : PageDisclaimerBundle = PageDisclaimerBundle(
        title= page?.title.orEmpty(),
        description = page?.description.orEmpty(),
        imageUrl = page?.image,
        footerImageUrl = page?.footerImage,
        action = page?.action,
        secondaryAction = page?.secondaryAction,
        footerDisclaimer = page?.footer,
        skipMax = page?.skipMax,
        idContentCrm = page?.idContentCrm
    )
    // Only the skipsRemaining observer sets this. Until the view model reports a count, the back
    // key on a page with a skip limit takes the press-twice-to-exit path.
    private var canSkip = false
    private var systemSettingsResultCallback: ActivityResultLauncher<Any>? = null

    // Set by the first back press and cleared 3 seconds later. A second press while it is true
    // finishes the whole activity.
    var exit = false

    // region ---------- CONFIGURATION ----------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Recreated after a rotation or a restore, the caller's page and callbacks are gone, so it
        // closes; the screen can open it anew.
        if (savedInstanceState != null) dismiss()

        // registerForActivityResult has to run in onCreate, before the fragment starts. The
        // launcher exists only for ENABLE_NOTIFICATIONS actions, and on return from system
        // settings it runs onDisclaimerFlowCompleted. For any other action it stays null and is
        // passed to getAction as null.
        if (bundle.action?.type == ActionType.ENABLE_NOTIFICATIONS.type) {
            systemSettingsResultCallback = registerForActivityResult(SystemSettingsContract()) {
                onDisclaimerFlowCompleted?.invoke()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(GenericDisclaimerBinding.inflate(inflater), this)
    }

    /**
     * Initialize graphic components
     *
     * Here we set text and image into view, and we set the actions
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeAppBar?.run {
            title = titleAppBar ?: ""
            // The close icon shows only on a closable page with no skip limit. For example,
            // closable with skipMax 3 clears iconSx. When closable and skipMax is null but
            // iconAppBar is null, iconSx is left as the layout set it.
            if (closable && bundle.skipMax == null) iconAppBar?.let { iconSx = it }
            else iconSx = null
            setNavigationOnClickListener {
                // Runs the completion callback first, then navigationAction, which by default
                // dismisses the dialog.
                onDisclaimerFlowCompleted?.invoke()
                navigationAction.invoke(this@GenericDisclaimerPage)
            }
        }

        // Skips are requested only when both skipMax and idContentCrm are present. Otherwise
        // canSkip stays false and the skip button is never configured.
        if(bundle.skipMax!=null) bundle.idContentCrm?.let { viewModel.getNumberOfSkipsRemaining(it) }

        // TEXT
        binding?.titlePage?.text = bundle.title
        binding?.subtitle?.text = bundle.description

        //IMAGE
        if (imageSmall) binding?.imageSmall?.load(bundle.imageUrl)
        else binding?.image?.load(bundle.imageUrl)
        // The footer image view is made visible only when a URL exists. Otherwise it keeps the
        // visibility set in the layout.
        bundle.footerImageUrl?.let { footerImage ->
            binding?.footerImage?.visibility = View.VISIBLE
            binding?.footerImage?.load(footerImage)
        }

        // ACTIONS
        if (!focused) {
            // NOT FOCUSED - PROSEGUI LINK
            binding?.txtProsegui?.run {
                // In non-focused mode the primary action shows as a text link. Unlike the blue
                // button, this link passes no customAction to getAction.
                text = bundle.action?.title
                setOnClickListener(
                    bundle.action
                        ?.getAction(
                            this@GenericDisclaimerPage,
                            onDisclaimerFlowCompleted = onDisclaimerFlowCompleted,
                            systemSettingsResultCallback = systemSettingsResultCallback,
                            avoidDismiss = avoidDismiss
                        )
                )
                visibility = View.VISIBLE
            }
        }

        binding?.btnProsegui?.run {
            // Hiding the button view does not skip the setup below, so the white button and the
            // footer disclaimer are still configured.
            if (!focused) visibility = View.GONE

            // WHITE BUTTON
            bundle.secondaryAction?.let { secondaryAction ->
                this.initObjects(5)
                titleWhiteButton = secondaryAction.title
                actionWhiteButton = secondaryAction.getAction(
                    this@GenericDisclaimerPage,
                    customSecondaryAction,
                    onDisclaimerFlowCompleted,
                    systemSettingsResultCallback,
                    avoidDismiss
                )
            }

            // DISCLAIMER
            bundle.footerDisclaimer?.let { footerDisclaimer ->
                initObjects(1)
                description = footerDisclaimer.value
                descriptionLink = footerDisclaimer.link
                // When the footer's getAction returns null, tapping the link does nothing.
                descriptionLinkAction = {
                    footerDisclaimer.getAction(this@GenericDisclaimerPage)?.invoke(it)
                }
            }

            //BLUE BUTTON
            if(tagMixpanel==null && bundle.action?.trackingTag!=null) tagMixpanel = bundle.action?.trackingTag
            // The point_of_engagement map is built from trackingPOE only when the caller supplied
            // no map.
            if(tagPOEMixpanel==null) bundle.action?.trackingPOE?.let { tagPOEMixpanel = hashMapOf("point_of_engagement" to it) }
            titleBlueButton = bundle.action?.title
            enableButton(bundle.action != null)
            // On tap, it first sends the tracking event: with the map if there is one, with the
            // tag alone otherwise, and not at all without a tag. Then it runs the action's
            // handler.
            actionBlueButton = {
                (tagMixpanel)?.let { tag ->
                    tagPOEMixpanel?.let { map ->
                        HypeMixPanel.track(tag, map)
                    } ?: HypeMixPanel.track(tag)
                }
                bundle.action?.getAction(
                    this@GenericDisclaimerPage,
                    customAction,
                    onDisclaimerFlowCompleted,
                    systemSettingsResultCallback,
                    avoidDismiss
                )?.invoke(it)
            }
        }

        // ------ back button button ------
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action != KeyEvent.ACTION_DOWN) {

                // The key is handled on every event other than ACTION_DOWN, and returning true
                // consumes it. With no skip limit, back acts like app bar navigation. When a skip
                // is allowed, it records a skip, and navigation follows from the skipUpsertDone
                // observer. A missing idContentCrm is sent as an empty string.
                if (bundle.skipMax == null) {
                    navigationAction(this@GenericDisclaimerPage)
                } else if (canSkip) {
                    viewModel.upsertSkip(bundle.idContentCrm ?: "")
                } else {
                    if (exit) {
                        activity?.finish()
                    } else {
                        showToast(R.string.premi_back_per_chiudere)
                        exit = true
                        // Bound to the fragment's lifecycleScope, so the reset is dropped if the
                        // fragment is destroyed first.
                        lifecycleScope.launch {
                            delay(3000)
                            exit = false
                        }
                    }
                }
                true
            } else {
                false
            }
        }

        viewModel.skipsRemaining.observe(viewLifecycleOwner) { skipsRemaining ->
            skipsRemaining?.let {
                // Example: with skipMax 3, a value of 2 allows skipping and a value of 3 does not.
                // A null skipMax counts as 0, so skipping is never allowed.
                canSkip = skipsRemaining < (bundle.skipMax ?: 0)
                binding?.saltaBtn?.setVisible(canSkip)
                binding?.saltaBtn?.setOnClickListener {
                    viewModel.upsertSkip(bundle.idContentCrm ?: "")
                }
            }
        }
        // Fires after any completed upsert, whether it came from the skip button or the back key,
        // and closes the flow through navigationAction.
        viewModel.skipUpsertDone.observe(viewLifecycleOwner) { navigationAction(this@GenericDisclaimerPage) }
    }

    fun show(manager: FragmentManager) {
        // Uses the class name as the fragment tag, so callers can find the dialog with
        // findFragmentByTag(TAG).
        super.show(manager, TAG)
    }
}
