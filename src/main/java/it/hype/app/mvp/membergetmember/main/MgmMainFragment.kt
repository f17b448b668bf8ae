/*
 * Shows the member-get-member screen. The presenter is bound in onViewCreated, asked to load the
 * contest in onStart and released in onDestroy. It calls back through MgmView to toggle the
 * activity loader, fill the card badge, app bar and bottom buttons, and hand over walkthrough
 * slides. Those slides are kept in ContestCache, where openWT checks them before navigating to the
 * walkthrough. A load error shows a toast and leaves the screen.
 */
package it.hype.app.mvp.membergetmember.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeBottomButton
import it.hype.app.components.dls.HypeCardBadge
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.membergetmember.ContestCache
import it.hype.app.mvp.membergetmember.shareRxInvitationUrl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.membergetmember.MgmCard
import it.hype.app.mvp.model.membergetmember.MgmMain
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

@Deprecated("Replaced by new Loyalty")
class MgmMainFragment: Fragment(R.layout.generic_mgm), MgmView, AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment, from which the presenter is resolved.
     */
    override val scope: Scope by fragmentScope()
    /**
     * Resolved lazily from the fragment's scope on first use in onViewCreated. NONE is
     * used because it is touched only from lifecycle and UI callbacks.
     */
    private val presenter: MgmPresenter by lazy(NONE) { scope.get<MgmPresenter>() }

    /**
     * While ContestCache.walkth is null, a badge click or the showWT flag does nothing.
     */
    private fun openWT() {
        if (ContestCache.walkth != null) {
            findNavController().navigate(MgmMainFragmentDirections.toMgmWalkThrough())
        }
    }

    /**
     * Casts the host activity to MainActivity, so this fragment must live inside it.
     */
    override fun loading(toShow: Boolean) {
        (activity as MainActivity).showLoader(toShow)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view and disposes any pending load, so a late response reaches no view.
        presenter.unsubscribe()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the walkthrough or invite screen reloads the
        // contest and binds the views again.
        presenter.contestActive()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must happen before onStart calls contestActive. Otherwise the presenter's view is null
        // and the results are silently dropped.
        presenter.subscribe(this)
        DeepLinksSharedPrefs.clear()
    }

    override fun showCardBadge(mainCard: MgmCard) {
        // view is null after onDestroyView, and the safe calls then skip the update.
        view?.findViewById<HypeCardBadge>(R.id.cardbadge)?.apply {
            setIcon(mainCard.icon.getImageFromCode())
            setTitle(mainCard.title)
            setSubtitle(mainCard.description)
            setOnClickListener {
                openWT()
            }
        }
    }

    override fun showError() {
        showToast(R.string.errore_rete)
        findNavController().navigateUp()
    }

    override fun showIsActive(mainData: MgmMain) {
        view?.findViewById<HypeAppBar>(R.id.hypeappbar)
            ?.apply {
                setTitle(getString(R.string.invita_amici))
                setsupportActionBar(activity as MainActivity)
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }

        view?.findViewById<HypeTextView>(R.id.description)?.text =
            getString(R.string.invita_amici_provare_hype)
        // The image and the badge swap: active shows the badge and hides the image, inactive does
        // the reverse.
        view?.findViewById<ImageView>(R.id.invita_amici_img)?.setVisible(!mainData.active)
        view?.findViewById<HypeCardBadge>(R.id.cardbadge)?.setVisible(mainData.active)
        // The white button opens the invite list by destination id. The blue button tracks the
        // share event, then starts sharing the invitation URL from the activity.
        view?.findViewById<HypeBottomButton>(R.id.hypeBottomButton)?.apply {
            setActionWhiteButton {
                findNavController().navigate(R.id.yourInviteFragment)
            }
            setActionBlueButton {
                HypeMixPanel.track("SHARE_FRIENDS_BTN")
                shareRxInvitationUrl(requireActivity())
            }
        }
    }

    override fun showWT(wt: List<WalkThroughSlide>) {
        // Caches the slides before openWT reads them. With showWT set, the walkthrough opens after
        // the first successful load only, so back from it the screen stays.
        ContestCache.walkth = wt

        this.arguments?.let { it ->
            if (MgmMainFragmentArgs.fromBundle(it).showWT) {
                // Writes false into the fragment's own arguments, the bundle fromBundle reads on
                // the next showWT.
                it.putBoolean("showWT", false)
                openWT()
            }
        }
    }

}
