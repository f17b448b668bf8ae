/*
 * Builds two list adapters for the dashboard: a row of summary badges, and a short list of recent
 * movements under date headers with a see-all footer. Both bind functions run on recycled views.
 * Every margin, background or visibility they change is therefore either reset on the next bind or
 * cached in the view's tag under R.id.element and restored from there. Badge taps go to the
 * caller's onClick, with a string tag on the view naming the badge kind. Movement and see-all taps
 * navigate through the dashboard's NavController and pick cloud or classic destinations from
 * AvailableServicesManager when the tap happens.
 */
package it.hype.app.mvp.dashboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.amountSpanned
import it.hype.app.components.dls.MovementRow
import it.hype.app.mvp.model.dashboard.BadgeType
import it.hype.app.mvp.model.dashboard.PrettyBadge
import it.hype.app.mvp.model.movement.MovementSubtype
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.movement.Movement
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager

import net.idik.lib.slimadapter.SlimAdapter

import org.apache.commons.text.StringEscapeUtils

import timber.log.Timber

/**
 * Maps each PrettyBadge to a dashboard_andamento_row. Its badge type sets the icon, the background
 * and a click handler that tags the view before calling onClick, and activeBadges decides between
 * the amount and an empty-state title.
 */
fun getBadgesAdapter(
    onClick: (View) -> Unit,
    context: Context
): GenericHypeAdapter<PrettyBadge> {
    return GenericHypeAdapter.create<PrettyBadge>()
        .register(R.layout.dashboard_andamento_row, PrettyBadge::class.java) { d, injector ->
            val badge = d as PrettyBadge
            // Three times the movements margin, given only to GOALS and MMH_BALANCE rows; if
            // margin_movimenti resolves to 16 px, bigMargin is 48 px.
            val bigMargin = context.resources.getDimensionPixelSize(R.dimen.margin_movimenti) * 3
            val viewContainer = injector.findViewById<ConstraintLayout>(R.id.element)
            val containerLayoutParams =
                viewContainer?.layoutParams as ViewGroup.MarginLayoutParams
            // The first bind of a view stores its right margin in the tag, and later binds read it
            // back. A recycled view that once held a GOALS row's 48 px margin thus returns to its
            // original value, say 0, before the type-specific code runs.
            containerLayoutParams.rightMargin = (viewContainer.getTag(R.id.element) as? Int)
                ?: containerLayoutParams.rightMargin.also { viewContainer.setTag(R.id.element, it) }
            viewContainer.layoutParams = containerLayoutParams

            // In each branch the `?.run { }.run` chain registers the click handler whether or not
            // the ImageView was found, because the second run is called on the nullable result
            // without a safe call.
            when (badge.badgeType) {
                BadgeType.BALANCE -> injector.findViewById<ImageView>(R.id.image)?.apply {
                    setImageDrawable(getHypeDrawable(R.drawable.icon_invia_denaro, R.attr.mushroomIcon, context))
                    setBackgroundResource(R.drawable.circle_light_mushroom)
                }?.run { }.run {
                    // The tag is set on the clicked view just before onClick, so the callback
                    // tells badges apart by v.tag; this string is the only thing that differs
                    // between the handlers.
                    injector.clicked(R.id.element) { v ->
                        v.tag = "BALANCE"
                        onClick(v)
                    }
                }
                BadgeType.CASHBACK -> injector.findViewById<ImageView>(R.id.image)?.apply {
                    setImageDrawable(getHypeDrawable(R.drawable.icon_offerte, R.attr.spyroIcon, context))
                    setBackgroundResource(R.drawable.circle_spyro_alpha_20)
                }?.run { }.run {
                    injector.clicked(R.id.element) { v ->
                        v.tag = "CASHBACK"
                        onClick(v)
                    }
                }
                BadgeType.GOALS -> {
                    injector.findViewById<ImageView>(R.id.image)?.apply {
                        setImageDrawable(getHypeDrawable(R.drawable.icon_risparmio, R.attr.spyroIcon, context))
                        setBackgroundResource(R.drawable.circle_spyro_alpha_20)
                    }?.run { }.run {
                        injector.clicked(R.id.element) { v ->
                            v.tag = "GOALS"
                            onClick(v)
                        }
                    }
                    // Only GOALS and MMH_BALANCE widen the right margin; the other branches keep
                    // the original value restored above.
                    containerLayoutParams.rightMargin = bigMargin
                    viewContainer.layoutParams = containerLayoutParams
                }
                BadgeType.MMH_BALANCE -> {
                    injector.findViewById<ImageView>(R.id.image)?.apply {
                        setImageDrawable(getHypeDrawable(R.drawable.ic_icon_stats, R.attr.blueAppIcon, context))
                        setBackgroundResource(R.drawable.circle_lightblue_alpha20)
                    }?.run { }.run {
                        injector.clicked(R.id.element) { v ->
                            v.tag = "MMH_BALANCE"
                            onClick(v)
                        }
                    }
                    containerLayoutParams.rightMargin = bigMargin
                    viewContainer.layoutParams = containerLayoutParams
                }
                BadgeType.CREDITBOOSTEXPIRED -> {
                    injector.findViewById<ImageView>(R.id.image)?.apply {
                        // Unlike the other branches, this uses the two-argument getHypeDrawable
                        // with a color resource instead of a theme attribute and context.
                        this.setImageDrawable(getHypeDrawable(R.drawable.cb_rockets, R.color.gold))
                        this.setBackgroundResource(R.drawable.circle_yellow_opacity30)
                    }?.run { }.run {
                        // This badge reports itself as CB_SCADENZA, not as its enum name, so the
                        // receiver must match that string.
                        injector.clicked(R.id.element) { v ->
                            v.tag = "CB_SCADENZA"
                            onClick(v)
                        }
                    }
                }
            }
            // The value view is set VISIBLE again here because an earlier inactive bind of the
            // same recycled view may have hidden it.
            if (badge.activeBadges) {
                injector.text(R.id.title, badge.subtitle)
                injector.text(R.id.value, badge.prettyAmount.amountSpanned(context))
                injector.visibility(R.id.value, View.VISIBLE)
            } else {
                // Only GOALS and CASHBACK have an empty-state title; other inactive types get no
                // title set here and only lose the value view.
                when (badge.badgeType) {
                    BadgeType.GOALS -> {
                        injector.text(R.id.title, context.getString(R.string.non_hai_obiettivi_attivi))
                    }
                    BadgeType.CASHBACK -> {
                        injector.text(R.id.title, context.getString(R.string.non_hai_guadagnato_cashback))
                    }
                    else -> {
                    }
                }
                injector.visibility(R.id.value, View.GONE)
            }
        }
}

/**
 * Returns a SlimAdapter with three cell kinds: PrettySectionCell as a date header,
 * PrettyMovementCell as a movement row and PrettySeeAllMovementCell as a footer. With a null
 * dashboard, taps navigate nowhere and images use the type-based lookup.
 */
fun getDashboardLastMovementsAdapter(
    dashboard: Dashboard?,
    context: Context
): SlimAdapter {

    return SlimAdapter.create()
        .register(R.layout.dashboard_top_movimenti) { posBalance: PrettySectionCell, injector ->
            injector.text(R.id.data, posBalance.cell.title)
            val viewContainer = injector.findViewById<LinearLayout>(R.id.element)
            val containerLayoutParams =
                viewContainer.layoutParams as ViewGroup.MarginLayoutParams
            // The first cell gets a top margin and the rounded top background, and the others get
            // no margin and plain white. The topMargin test records which state a recycled view is
            // in, so layout params and background are reassigned only when that state changes.
            if(posBalance.cell.isFirst){
                val marginSize = context.resources.getDimensionPixelSize(R.dimen.margin_movimenti)
                if(containerLayoutParams.topMargin == 0){
                    containerLayoutParams.topMargin = marginSize
                    viewContainer.layoutParams = containerLayoutParams
                    viewContainer.setBackgroundResource(R.drawable.background_top_movimenti)
                }
            }else if(containerLayoutParams.topMargin > 0){
                containerLayoutParams.topMargin = 0
                viewContainer.layoutParams = containerLayoutParams
                viewContainer.setBackgroundResource(R.color.white)
            }
        }
        .register(R.layout.dashboard_movimenti_row) { movSection: PrettyMovementCell, injector ->
            val posMovimenti = movSection.cell
            val viewContainer = injector.findViewById<MovementRow>(R.id.element)
            val containerLayoutParams = viewContainer.layoutParams as ViewGroup.MarginLayoutParams
            val marginSize = context.resources.getDimensionPixelSize(R.dimen.margin_movimenti)
            // Caches the layout's original bottom margin on first bind; this is the value the last
            // row gets back. For example, a base of 16 px survives a middle-row bind that set the
            // margin to 0.
            val baseBottomMargin = (viewContainer.getTag(R.id.element) as? Int)
                ?: containerLayoutParams.bottomMargin.also { viewContainer.setTag(R.id.element, it) }
            if(posMovimenti.isFirst){
                if(containerLayoutParams.topMargin == 0){
                    containerLayoutParams.topMargin = marginSize
                    viewContainer.layoutParams = containerLayoutParams
                    viewContainer.setBackgroundResource(R.drawable.background_top_movimenti)
                }
            }else if(containerLayoutParams.topMargin > 0){
                containerLayoutParams.topMargin = 0
                viewContainer.layoutParams = containerLayoutParams
                viewContainer.setBackgroundResource(R.color.white)
            }
            // Default subtitle from type and subtype; the memo check below may replace it.
            val subtitle = getMessageMovement(posMovimenti.movement.type, posMovimenti.movement.subType)
            viewContainer.setSubtitle(subtitle)

            // p2p rows use their own formatted title and bon rows show the reference, which leaves
            // titleFormatted free to become the subtitle below.
            val title = when(posMovimenti.movement.subType){
                "p2p" -> posMovimenti.movement.p2pTitleFormatted
                "bon" -> posMovimenti.movement.reference
                else -> posMovimenti.movement.titleFormatted
            }
            viewContainer.setTitle(title)

            // Overrides the subtitle with the memo or, for bon rows, with titleFormatted, which
            // wins when both exist; a bon row with an empty titleFormatted falls back to the memo.
            // unescapeJava turns Java-style escape sequences in the text into real characters.
            if(!posMovimenti.movement.memo.isNullOrEmpty() || (posMovimenti.movement.subType=="bon" && !posMovimenti.movement.titleFormatted.isNullOrEmpty()))
                viewContainer.setSubtitle(StringEscapeUtils.unescapeJava(if(posMovimenti.movement.subType=="bon" && !posMovimenti.movement.titleFormatted.isNullOrEmpty()) posMovimenti.movement.titleFormatted else posMovimenti.movement.memo))

            // Uses the category image for p2p rows with a category, for p2b rows and for
            // non-income crd rows, but only while the dashboard and its activity are non-null.
            // Every other case, and the null case, uses the type and subtype lookup.
            fun getImagePreview(movement: Movement): Drawable {
                return if (((movement.subType == "p2p") && (movement.category != null)) ||
                    (movement.subType == "p2b") || ((movement.subType == "crd") && (movement.type != "income")))
                    dashboard?.activity?.let {
                        getImageFromMap(category = movement.category, context = context) } ?:
                        getImageFromMap(type = movement.type, subtype = movement.subType, context = context)
                else
                    dashboard?.activity?.let {
                        getImageFromMap(type = movement.type, subtype = movement.subType, context = context) } ?:
                        getImageFromMap(type = movement.type, subtype = movement.subType, context = context)
            }

            viewContainer.setImagePreview(posMovimenti.movement, getImagePreview(posMovimenti.movement))
            // The euro suffix is stripped from the formatted amount before display, and the
            // boolean flags outgoing movements.
            viewContainer.setAmount(posMovimenti.movement.amountFormatted.toString().removeSuffix("€"), posMovimenti.movement.type == "outcome")
            // A row is checked only for the five listed subtypes with a dateContab above -1; a
            // null dateContab becomes -1 and leaves the row unchecked.
            viewContainer.isChecked =
                arrayOf(
                    MovementSubtype.CRD, MovementSubtype.RIC, MovementSubtype.P2P,
                    MovementSubtype.P2B, MovementSubtype.BON
                ).any { it.match(posMovimenti.movement.subType) } &&
                    (posMovimenti.movement.dateContab?.toLong() ?: -1) > -1

            // The cloud service is checked at tap time, so the detail screen follows the current
            // service state rather than the one at bind time.
            viewContainer.setOnClickListener {
                val isCloudEnabled = AvailableServicesManager.check(EnumAvailableServices.MMH_CLOUD)
                dashboard?.findNavController()?.navigate(
                    DashboardDirections.toDettaglioMovimentoFragment(
                        movSection.cell.movement.id.toString(),
                        if (isCloudEnabled)
                            DetailUrlsType.CLOUD_MOVEMENT
                        else
                            DetailUrlsType.MOVEMENT,
                        url = posMovimenti.movement.detailUrl
                    )
                )
            }

            // Non-last rows drop their bottom margin and show a separator so consecutive rows join
            // into one block, and the first row keeps its rounded background. The last row gets
            // back the cached base margin and hides the separator. Both changes apply only when
            // the current margin differs from the target.
            if(!movSection.cell.isLast){
                val containerLayoutParams = viewContainer.layoutParams as ViewGroup.MarginLayoutParams
                if(containerLayoutParams.bottomMargin > 0){
                    containerLayoutParams.bottomMargin = 0
                    viewContainer.layoutParams = containerLayoutParams
                    if(!posMovimenti.isFirst) viewContainer.setBackgroundResource(R.color.white)
                    viewContainer.setSeparatorVisibility(true)
                }
            }else if(containerLayoutParams.bottomMargin != baseBottomMargin){
                containerLayoutParams.bottomMargin = baseBottomMargin
                viewContainer.layoutParams = containerLayoutParams
                viewContainer.setSeparatorVisibility(false)
            }
        }
        .register(R.layout.vedi_tutti_layout) { _: PrettySeeAllMovementCell, injector ->
            injector.clicked(R.id.element) {
                Timber.d("MOVIMENTI_VEDI_TUTTI click")
                // Opens the full movements list, choosing the newer or older list screen from the
                // MMH_CLOUD state at the moment of the tap.
                dashboard?.findNavController()?.navigate(
                    if (AvailableServicesManager.check(EnumAvailableServices.MMH_CLOUD))
                        R.id.movementsListFragmentNew
                    else
                        R.id.movementsListFragment
                )
            }
        }
}
