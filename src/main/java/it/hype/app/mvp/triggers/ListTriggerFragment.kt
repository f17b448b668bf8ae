/*
 * Shows the user's triggers in a list where each row can be swiped to delete it, and sends
 * loading, errors and removals through a presenter taken from the fragment's Koin scope. onStart
 * subscribes the presenter and asks it for the list, and onStop unsubscribes it. While subscribed,
 * the presenter calls back into showList, removeTrigger, showError and showLoader. Triggers live
 * in a local list that is checked with contains (equals) before each adapter update, so a trigger
 * passed as a navigation argument and an equal one loaded later appear once. The view binding
 * exists only between onCreateView and onDestroyView, so every access to it is null-safe.
 */
package it.hype.app.mvp.triggers

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.daimajia.swipe.SwipeLayout
import it.hype.app.R
import it.hype.app.databinding.FragmentTriggerListBinding
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.model.triggers.Trigger
import it.hype.app.util.fromHtml
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.getHypeLocale
import it.hype.core.generics.getSum
import kotlin.LazyThreadSafetyMode
import net.idik.lib.slimadapter.SlimAdapter
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class ListTriggerFragment : Fragment(R.layout.fragment_trigger_list), TriggerListView {

    private val scope: Scope by fragmentScope()
    /**
     * Resolved from the scope on first use; LazyThreadSafetyMode.NONE skips synchronization, so
     * the first access is expected from a single thread.
     */
    private val presenter: TriggerListPresenter by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<TriggerListPresenter>()
    }

    /**
     * The one list the adapter shows: it is changed in place and then passed to updateData. It
     * outlives view recreation because it belongs to the fragment, not to the binding.
     */
    private val triggers = arrayListOf<Trigger>()
    private var binding: FragmentTriggerListBinding? = null
    /**
     * The row binder runs for each bound Trigger and calls requireContext, so rows must only be
     * bound while the fragment is attached.
     */
    private val mAdapter: SlimAdapter = SlimAdapter.create()
        .register<Trigger>(R.layout.trigger_row) { data, injector ->

            val context = requireContext()
            injector.text(R.id.text, getHtmlText(data, context))

            val image = injector.findViewById(R.id.image) as ImageView
            image.setImageDrawable(getHypeDrawable(
                R.drawable.icon_bell,
                R.attr.spyroIcon,
                image.context
            ))
            image.setBackgroundResource(R.drawable.circle_spyro_alpha_20)

            // Config swipe layout
            val button = injector.findViewById(R.id.button) as ImageButton
            button.setImageDrawable(getHypeDrawable(
                R.drawable.icon_trash,
                R.color.white
            ))

            // Only asks the presenter to delete; the row leaves the list when the presenter calls
            // back removeTrigger.
            button.setOnClickListener { presenter.removeTrigger(data) }

            val swipeLayout = injector.findViewById(R.id.element) as SwipeLayout
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
            // The trash button sits under the row and is revealed by dragging from the left edge.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, button)
            swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onOpen(layout: SwipeLayout?) {
                    // The delete button is enabled when the row is fully open, and onClose
                    // disables it again.
                    button.isEnabled = true
                }

                override fun onStartOpen(layout: SwipeLayout?) {}

                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}

                override fun onStartClose(layout: SwipeLayout?) {}

                override fun onHandRelease(
                    layout: SwipeLayout?,
                    xvel: Float,
                    yvel: Float
                ) {}

                override fun onClose(layout: SwipeLayout?) {
                    button.isEnabled = false
                }
            })
        }

    private fun addTrigger(trigger: Trigger) {
        // Duplicates are found with equals, so an equal trigger that is already listed is not
        // added twice.
        if (!triggers.contains(trigger)) triggers.add(trigger)
        mAdapter.updateData(triggers)
    }

    /**
     * Picks the string templates by prefix. An operator starting with "<" uses minore_di_importo
     * and any other uses supera_importo. An indicator starting with "cat" fills noti_categoria
     * with the category name. Any other indicator fills noti_saldo, with il_saldo for a "sa"
     * prefix and il_puoi_spendere otherwise. For example, operator "<" with indicator "saldo"
     * gives noti_saldo(il_saldo, minore_di_importo, amount). The amount is value formatted by
     * getSum for the app locale.
     */
    private fun getHtmlText(data: Trigger, context: Context): Spanned {
        val operator = getString(if (data.operator.startsWith("<")) {
            R.string.minore_di_importo
        } else {
            R.string.supera_importo
        })
        val amount = getSum(data.value.toString(), getHypeLocale())
        val text = if (data.indicator.startsWith("cat")) {
            getString(R.string.noti_categoria, data.prettyCategoryName, operator, amount)
        } else {
            val indicator = context.getString(if (data.indicator.startsWith("sa")) {
                R.string.il_saldo
            } else {
                R.string.il_puoi_spendere
            })
            getString(R.string.noti_saldo, indicator, operator, amount)
        }
        return text.fromHtml()
    }

    private fun showEmptyPlaceHolder(show: Boolean) {
        // The placeholder image is set only when the placeholder is shown; hiding it leaves the
        // image as it was.
        binding?.emptylist?.setVisible(show)
        if (show) binding?.emptyImage?.setImageResource(R.drawable.ic_notify)
    }

// LIFECYCLE ------------------------------------------------------------------------------------ //

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Inflated without a parent, and the root is returned as ConstraintLayout to match the
        // declared return type.
        binding = FragmentTriggerListBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained; later binding?. calls then do
        // nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Subscribing first means the list requested next can be delivered back to this view.
        presenter.subscribe(this)

        // Load the trigger list
        presenter.getTriggerList()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart, so no view callbacks arrive while the fragment is
        // stopped.
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar navigate up
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }

        // Setup list
        binding?.list?.layoutManager = LinearLayoutManager(context)
        // The same adapter instance is reattached to each new view, so rows already loaded
        // reappear at once.
        binding?.list?.adapter = mAdapter

        // Setup button > dynamic style on keyboard visibility
        binding?.btnTrigger?.keyboardChangeButtonStyle(activity)
        binding?.btnTrigger?.setOnClickListener {
            // Goes to the add-trigger destination.
            findNavController().navigate(R.id.addTrigger)
        }

        // Add the trigger passed as navigation argument, if any
        (arguments?.let { ListTriggerFragmentArgs.fromBundle(it) }?.triggerToAdd)?.let { addTrigger(it) }
    }

// INTERFACE ------------------------------------------------------------------------------------ //

    override fun removeTrigger(trigger: Trigger) {
        // Removes an element equal to the given trigger. If none is present, the list is unchanged
        // but the adapter is still refreshed.
        triggers.remove(trigger)
        mAdapter.updateData(triggers)
        // Checks the adapter's data, so the placeholder appears after the last row is deleted.
        if (mAdapter.data.isEmpty()) showEmptyPlaceHolder(true)
    }

    override fun showError(e: Throwable?) {
        // Every error shows the same network-error toast, whatever Throwable is passed.
        showToast(R.string.errore_rete)
    }

    override fun showList(l: List<Trigger>) {
        // Results are merged: items not already present are appended and existing ones are kept.
        // An empty result only shows the placeholder and does not clear the list.
        if (l.isNotEmpty()) {
            l.forEach {
                if (!triggers.contains(it)) triggers.add(it)
            }

            mAdapter.updateData(triggers)
            showEmptyPlaceHolder(false)
        } else {
            showEmptyPlaceHolder(true)
        }
    }

    /**
     * Casts the host to MainActivity, which throws ClassCastException under any other activity.
     */
    override fun showLoader(toShow: Boolean) {
        (activity as MainActivity).showLoader(toShow)
    }

}
