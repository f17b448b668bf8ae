/*
 * Shows the user's triggers in a list whose rows swipe open to reveal a delete button, with an add
 * button and a placeholder for an empty list. The fragment keeps its own `triggers` list and
 * merges three sources into it: an optional trigger from the navigation arguments, each list the
 * view model emits, and each removal the view model confirms. Every change pushes the whole list
 * to the adapter. Views and observers are set up in onViewCreated, which runs before onStart, so
 * the load started in onStart always finds its observers attached.
 */
package it.hype.app.ui.triggers

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.daimajia.swipe.SwipeLayout

import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentTriggerListBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.fromHtml
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.triggers.Trigger

/**
 * Binding comes from ViewBindingHolderImpl once initBinding runs in onCreateView; it is nullable,
 * so all view access goes through safe calls.
 */
class ListTriggerFragment : Fragment(R.layout.fragment_trigger_list),
    ViewBindingHolder<FragmentTriggerListBinding> by ViewBindingHolderImpl() {

    private val viewModel: ListTriggerViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: ListTriggerFragmentArgs by navArgs()

    /**
     * Lives as long as the fragment instance and is never cleared, so reloads only append triggers
     * not already present (compared with equals).
     */
    private val triggers = mutableListOf<Trigger>()

    /**
     * Built once per fragment; the register lambda runs on every row bind and calls
     * requireContext, so rows must only be bound while attached.
     */
    private val mAdapter: GenericHypeAdapter<Trigger> = GenericHypeAdapter.create<Trigger>()
        .register(
            R.layout.trigger_row,
            Trigger::class.java
        ) { item, injector ->

            injector.text(R.id.text, getHtmlText(item, requireContext()).toString())
            injector.findViewById<ImageView>(R.id.image)?.apply {
                setImageDrawable(
                    getHypeDrawable(
                        id = R.drawable.icon_bell,
                        attrResId = R.attr.spyroIcon,
                        context = context
                    )
                )
                setBackgroundResource(R.drawable.circle_spyro_alpha_20)
            }
            val button = injector.findViewById<ImageButton>(R.id.button)?.apply {
                setImageDrawable(
                    getHypeDrawable(
                        drawable = R.drawable.icon_trash,
                        colorResId = R.color.white,
                    )
                )
                // Off on each bind until the row is swiped open (onOpen below). An ImageButton
                // ignores a layout's android:enabled, so it is set here.
                isEnabled = false
            }
            injector.findViewById<SwipeLayout>(R.id.element)?.apply {
                showMode = SwipeLayout.ShowMode.LayDown
                // The trash button is the surface revealed from the left edge, laid under the row.
                addDrag(SwipeLayout.DragEdge.Left, button)
            }?.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onStartOpen(layout: SwipeLayout?) = Unit
                override fun onStartClose(layout: SwipeLayout?) = Unit
                // The button is clickable only while the row is fully open, and is turned off
                // again on close.
                override fun onOpen(layout: SwipeLayout?) {
                    button?.isEnabled = true
                }

                override fun onClose(layout: SwipeLayout?) {
                    button?.isEnabled = false
                }

                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) = Unit
                override fun onHandRelease(layout: SwipeLayout?, xVelocity: Float, yVelocity: Float) =
                    Unit
            })

            // This only asks the view model; the row leaves `triggers` when removeTrigger emits
            // back.
            button?.setOnClickListener {
                viewModel.removeTrigger(item)
            }
        }

    /**
     * Skips a duplicate, then pushes the full list even when nothing was added.
     */
    private fun addTrigger(trigger: Trigger) {
        if (!triggers.contains(trigger)) triggers.add(trigger)
        mAdapter.updateData(triggers)
    }

    // Category triggers use the category text, the others the balance or spendable amount text
    private fun getHtmlText(item: Trigger, context: Context): Spanned {
        // Any operator starting with "<" picks the "below" text; every other operator picks the
        // "exceeds" text, e.g. "<=" gives minore_di_importo.
        val operator =
            if (item.operator.startsWith("<")) getString(R.string.minore_di_importo)
            else getString(R.string.supera_importo)
        val value = getSum(item.value, hypeLocale)

        return when {
            // Indicators starting with "cat" use the category template; otherwise a "sa" prefix
            // picks il_saldo and any other prefix il_puoi_spendere.
            item.indicator.startsWith("cat") ->
                getString(
                    R.string.noti_categoria,
                    item.prettyCategoryName, operator, value
                ).fromHtml()
            else ->
                getString(
                    R.string.noti_saldo, context.getString(
                        if (item.indicator.startsWith("sa")) R.string.il_saldo
                        else R.string.il_puoi_spendere
                    ), operator, value
                ).fromHtml()
        }
    }

    /**
     * Bound to viewLifecycleOwner, so observers drop when the view is destroyed and are re-added
     * on the next onViewCreated.
     */
    private fun liveObserve() = with(viewModel) {
        liveLoader.observe(viewLifecycleOwner, mainViewModel::showLoader)
        liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }
        // Merges instead of replacing: triggers missing from a new emission stay shown. An empty
        // emission shows the placeholder but leaves the adapter data as it was.
        liveList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                it.forEach { trigger ->
                    if (!triggers.contains(trigger))
                        triggers.add(trigger)
                }
                mAdapter.updateData(triggers)
                showEmptyPlaceHolder(false)
            } else {
                showEmptyPlaceHolder(true)
            }
        }
        // This path can only show the placeholder; hiding it again needs a non-empty liveList
        // emission.
        removeTrigger.observe(viewLifecycleOwner) { trigger ->
            triggers.remove(trigger)
            mAdapter.updateData(triggers)
            if (mAdapter.data.isEmpty()) {
                showEmptyPlaceHolder(true)
            }
        }
    }

    private fun showEmptyPlaceHolder(noTriggers: Boolean) {
        // The image is set only when showing, since the hidden case needs no image.
        binding?.emptylist?.setVisible(noTriggers)
        if (noTriggers) {
            binding?.emptyImage?.setImageResource(R.drawable.ic_notify)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTriggerListBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, e.g. when coming back from the add screen; duplicates are filtered
        // by the liveList observer.
        viewModel.getTriggerList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.list?.layoutManager = LinearLayoutManager(context)
        binding?.list?.adapter = mAdapter

        binding?.btnTrigger?.keyboardChangeButtonStyle(activity)

        binding?.btnTrigger?.setOnClickListener {
            findNavController().navigate(R.id.addTrigger)
        }

        // Added before observers attach, so it shows at once; the later list load skips it if
        // equal.
        args.triggerToAdd?.let { trigger ->
            addTrigger(trigger)
        }

        liveObserve()
    }

}
