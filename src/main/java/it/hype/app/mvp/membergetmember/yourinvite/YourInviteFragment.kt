/*
 * Runs the invitations screen: a horizontal list of badges, a list of invited people, a points
 * progress bar and a footer text with clickable web links. onViewCreated sets up the toolbar, the
 * share button and both lists, then subscribes to the presenter and asks it to load, and the
 * presenter answers through the YourInviteView callbacks below, which fill the binding and the
 * adapters. The footer text and the ContestCache URLs are stored when those callbacks arrive and
 * read later on clicks, so what a click does depends on which callbacks have already run.
 */
package it.hype.app.mvp.membergetmember.yourinvite

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.YourInviteMgmBinding
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.membergetmember.ContestCache
import it.hype.app.mvp.membergetmember.shareRxInvitationUrl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.membergetmember.InvitationCell
import it.hype.app.mvp.model.membergetmember.MgmBadge
import it.hype.app.mvp.model.membergetmember.MgmBadgeType
import it.hype.app.mvp.model.membergetmember.YourInviteFooter
import it.hype.app.mvp.model.membergetmember.YourInvitedPoints
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.browser
import it.hype.app.util.showToast
import it.hype.components.views.HypeTextView
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import net.idik.lib.slimadapter.SlimAdapter
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

@Deprecated(message = "Replaced by new Loyalty")
class YourInviteFragment : Fragment(R.layout.your_invite_mgm), YourInviteView, KoinScopeComponent, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    /**
     * Injected lazily, so the presenter is first resolved in onViewCreated.
     */
    private val presenter: YourInvitePresenter by inject()
    /**
     * Last footer text from setFooter, passed to the accumulated-rewards screen. It stays empty
     * until setFooter runs.
     */
    var footer = ""

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so callbacks
     * arriving without a view change nothing.
     */
    private var binding: YourInviteMgmBinding? = null

    /**
     * Built on the first invited row bind and shut down in onDestroy, so it outlives view
     * recreation just as the lazy adapters do.
     */
    private var picasso: Picasso? = null

    private val adapterBadge by lazy {
        SlimAdapter.create()
            .register<MgmBadge>(R.layout.mgm_badge) { badge, injector ->
                injector
                    .image(R.id.image, badge.image)
                    .text(R.id.title, badge.title)
                    .text(R.id.value, badge.counter)
                    .clicked(R.id.element) {
                        // A PREMI_ACCUMULATI badge opens the rewards screen with the footer text.
                        // Any other type opens the walkthrough only when ContestCache.walkth is
                        // non-null; otherwise the click does nothing.
                        when (badge.badgeType) {
                            MgmBadgeType.PREMI_ACCUMULATI -> {
                                findNavController().navigate(
                                    YourInviteFragmentDirections.toPremiAccumulati(footer)
                                )
                            }
                            else -> {
                                ContestCache.walkth?.let {
                                    findNavController().navigate(
                                        YourInviteFragmentDirections.toMgmWalkThrough()
                                    )
                                }
                            }
                        }
                    }
            }
    }

    /**
     * Binds two cell types: a row per invited person and a trailing show-all row.
     */
    private val adapterInvited by lazy {
        SlimAdapter.create()
            .register<InvitationCell.YourInvitedCell>(R.layout.mgm_row) { invited, injector ->

                val resources = resources

                // Multiplies the dimension value by the display density, e.g. 40 at density 2
                // gives 80.0, then toInt truncates it; the result sizes the letter placeholder.
                val px = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    resources.getDimension(R.dimen.image_movement_row_size),
                    resources.displayMetrics
                ).toInt()

                // Placeholder drawn from the first character of the name; an empty name makes
                // name[0] throw.
                val drawable = ImageUtil.getTextDrawable(
                    invited.name[0].toString(),
                    ContextCompat.getColor(requireContext(), R.color.pale_sky_blue_alpha_50),
                    ContextCompat.getColor(requireContext(), R.color.azure),
                    px
                )

                // One Picasso instance is built on first bind and reused. The letter drawable
                // shows while the image loads, and the result is cropped to a circle.
                (picasso ?: Picasso.Builder(requireContext()).downloader(HypePicassoDownloader(context)).build()
                    .also { picasso = it })
                    .load(invited.imageUrl)
                    .placeholder(drawable)
                    .transform(ImageUtil.CircleTransformation())
                    .into(injector.findViewById<ImageView>(R.id.icon))

                val titleTextView = injector.findViewById<HypeTextView>(R.id.title)
                titleTextView.text = invited.name
                titleTextView.setTextColor(
                    ContextCompat.getColor(
                        titleTextView.context,
                        if (invited.pending) R.color.cloudy_blue else R.color.grey_purple
                    )
                )

                injector.image(
                    R.id.circle,
                    if (invited.pending) R.drawable.yellow else R.drawable.green
                )
            }.register<InvitationCell.ShowAllCell>(R.layout.vedi_tutti_layout_no_margin) { _, injector ->
                injector.clicked(R.id.element) {
                    // Navigates by destination id rather than through the generated directions.
                    findNavController().navigate(R.id.allFriendsInvitedFragment)
                }
            }
    }

    /**
     * Inflates without a parent and keeps the binding for the callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = YourInviteMgmBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't held, and detaches the presenter, which
        // disposes a load still running; a view created anew subscribes and loads again.
        binding = null
        presenter.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The rebuild check at the bind site creates a new instance if the fragment binds rows
        // again after this.
        picasso?.shutdown()
        picasso = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            hypeappbar?.let {
                it.title = getString(R.string.tuoi_inviti)
                it.setsupportActionBar(activity as MainActivity)
                it.setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
                // The FAQ icon reads ContestCache.supportUrl when tapped, so it opens whatever
                // setSupportUrl or other code stored there last.
                it.toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                    activity?.browser(ContestCache.supportUrl)
                }
            }
        }
        binding?.hypeBottomButton?.setActionBlueButton {
            // The tap is tracked before the share starts.
            HypeMixPanel.track("SHARE_FRIENDS_BTN")
            shareRxInvitationUrl(requireActivity())
        }
        binding?.invitedList?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterInvited
        }
        binding?.badgeList?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterBadge
        }
        // subscribe must come before getAll so the results have a view to reach.
        presenter.run {
            subscribe(this@YourInviteFragment)
            getAll()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setFooter(footer: YourInviteFooter) {

        this.footer = footer.footer
        // Written to the shared cache so other screens can read the contest rules URL.
        ContestCache.rulesUrl = footer.urlContest

        binding?.haiGuadagnato?.run {
            text = footer.footer
            // Web URLs in the footer become links. The click listener opens them in the browser
            // and returns true so the default handling is skipped.
            movementMethod = BetterLinkMovementMethod.newInstance()
            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, this)
                .setOnLinkClickListener { textView, url ->
                    activity?.browser(url)
                    true
                }
        }

    }

    override fun setSupportUrl(url: String) {
        ContestCache.supportUrl = url
    }

    override fun showBadges(badges: List<MgmBadge>) {
        // The badge title and list become visible only once data arrives.
        binding?.titleAndamento?.visibility = View.VISIBLE
        binding?.badgeList?.visibility = View.VISIBLE
        adapterBadge.updateData(badges)
    }

    override fun showError() {
        // Only the badge title is hidden; the badge list and the other sections keep their state.
        binding?.titleAndamento?.visibility = View.GONE
        showToast(R.string.ops)
    }

    override fun showLoader(toShow: Boolean) {
        (activity as MainActivity).showLoader(toShow)
    }

    override fun showPoints(points: YourInvitedPoints) {
        binding?.pointsView?.visibility = View.VISIBLE
        // pointsToBonus is used directly as the count of filled segments.
        binding?.segmentedProgressbar?.setCompletedSegments(points.pointsToBonus)
    }

    override fun yourInvited(bundle: List<InvitationCell>) {
        // An empty list hides the view; nothing here shows it again, and the adapter gets the data
        // either way.
        if (bundle.isEmpty()) {
            binding?.invitedList?.visibility = View.GONE
        }
        adapterInvited.updateData(bundle)
    }
}
