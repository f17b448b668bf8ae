/*
 * Shows a horizontal, scrollable list where one item is marked selected, like a radio group. Each
 * item is wrapped in a Container that holds its value, display text, position and selected flag.
 * The adapter reads listOfData through lambdas, so that list alone decides item count and binding.
 * A tap, addAll with a preselected index, and select all go through setSelectedElement, which
 * clears the old Container's flag, sets the new one and then lets selectionListener report the
 * value.
 */
package it.hype.app.components.views.selectablehorizontalpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.views.Selectable
import it.hype.app.components.views.SelectableTextViewMk2
import it.hype.app.util.toDp

class HypeRecyclerRadioGroup<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Kept in insertion order, with each Container's index equal to its position here, which
     * notifyItemChanged in setSelectedElement relies on.
     */
    private val listOfData: MutableList<Container<T>> by lazy { mutableListOf() }
    private var selectedElement: Container<T>? = null
    /**
     * When false, setSelectedElement changes flags without notifying the adapter; addAll clears it
     * only around its own call.
     */
    private var notify: Boolean = true
    var selectionListener: ((T) -> Unit)? = null

    init {
        // Layout manager, padding and adapter are set up only when attributes are supplied;
        // defaults are selector_button and a text size of 16.
        attrs?.let {
            val vAttr = context.obtainStyledAttributes(
                attrs,
                R.styleable.HypeRecyclerRadioGroup
            )
            val layoutToInflate = vAttr.getResourceId(R.styleable.HypeRecyclerRadioGroup_itemLayout, R.layout.selector_button)
            val textSize = vAttr.getFloat(R.styleable.HypeRecyclerRadioGroup_itemTextSize, 16f)
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            setPadding(16.toDp().toInt(), paddingTop, paddingRight, paddingBottom)
            // Lets items scroll into the 16dp left padding instead of being clipped at it.
            clipToPadding = false
            rAdapter(layoutToInflate, textSize)
                .attachTo(this)
            vAttr.recycle()
        }
    }

    private fun rAdapter(layoutToInflate: Int, textSize: Float): RadioAdapter =
        RadioAdapter(
            layoutToInflate = layoutToInflate,
            itemCountAction = { listOfData.size },
            bindAction = { view, i ->
                listOfData[i]
                    .run {
                        (view.findViewById<TextView>(R.id.element)).apply {
                            (this as? SelectableTextViewMk2)?.textSize = textSize
                            // Falls back to value.toString() when no text was given.
                            text = this@run.text
                                ?: this@run.value.toString()
                            // Flags are updated before the listener runs, so getSelectedItem
                            // already returns the tapped value inside it.
                            setOnClickListener {
                                setSelectedElement(this@run)
                                selectionListener?.invoke(this@run.value)
                                this@HypeRecyclerRadioGroup.performClick()
                            }

                            (this as? Selectable)
                                ?.also { it.viewSelected = selected }
                                ?: throw Exception("The view inflated not implemented ISelectedView")
                        }
                    }
            })

    /**
     * Clears the old selection and sets the new one, notifying each changed row by its stored
     * index; null only clears, and reselecting the same item notifies its row twice and leaves it
     * selected.
     */
    private fun setSelectedElement(selectedElement: Container<T>?) {
        this.selectedElement?.run {
            selected = false
            if (this@HypeRecyclerRadioGroup.notify)
                adapter?.notifyItemChanged(index)
        }
        this.selectedElement = selectedElement
        selectedElement?.run {
            selected = true
            if (this@HypeRecyclerRadioGroup.notify)
                adapter?.notifyItemChanged(index)
        }
    }

    /**
     * Appends with index equal to the prior size, so the third item gets index 2; no adapter
     * notification is made here.
     */
    fun add(item: T, toStringAction: (T) -> String) =
        listOfData.size
            .let {
                listOfData.add(it, Container(item, index = it, text = toStringAction(item)))
            }

    /**
     * integer is a position within l, not within the whole list, and null selects nothing; with
     * two items already present and l = [a, b, c], integer = 1 marks b selected with index 3.
     */
    fun addAll(l: List<T>, integer: Int?, toStringAction: (T) -> String) {
        var selectedContainer: Container<T>? = null
        val start = listOfData.size
        l.mapIndexed { index, t ->
            Container(
                value = t,
                selected = ((index == integer ?: false)),
                index = start + index,
                text = toStringAction(t)
            )
        }.map { t ->
            if (t.selected)
                selectedContainer = t
            listOfData.add(t.index, t)
        }
        adapter?.apply {
            notifyItemRangeInserted(start, l.size)
        }
        // The listener fires before the selection is stored, so getSelectedItem still returns the
        // previous item during that call.
        selectedContainer?.let {
            selectionListener?.invoke(it.value)
            // the range was already notified above, so the selection is applied silently
            notify = false
            setSelectedElement(it)
            notify = true
        }
    }

    fun getSelectedItem(): T? = selectedElement?.value

    fun isEmpty(): Boolean = listOfData.isEmpty()

    /**
     * Defers the selection to a global layout pass; the flag stops later passes from reselecting,
     * though the listener stays registered, and a position outside listOfData throws when it runs.
     */
    fun select(position: Int) {
        viewTreeObserver.apply {
            // the selection is applied only on the first layout pass
            var isTheFirstTime = true
            addOnGlobalLayoutListener {
                if (isTheFirstTime) {
                    setSelectedElement(listOfData[position])
                    // Scrolls one past the selected item when one exists: with five items,
                    // position 2 scrolls to 3 and position 4 scrolls to 4.
                    selectedElement?.index?.let { index ->
                        if (listOfData.size > index + 1)
                            smoothScrollToPosition(index + 1)
                        else if (listOfData.size > index)
                            smoothScrollToPosition(index)
                    }
                    selectionListener?.invoke(getSelectedItem()!!)
                    isTheFirstTime = false
                }
            }
        }
    }

    override fun smoothScrollToPosition(position: Int) {
        // Passes a fresh State straight to the layout manager.
        layoutManager?.smoothScrollToPosition(this, State(), position)
    }

    /**
     * Equality ignores selected, index and text: two Containers are equal when their values'
     * toString() strings hash alike, with null mapped to a fixed string.
     */
    private data class Container<T>(
        val value: T,
        var selected: Boolean = false,
        var index: Int,
        val text: String? = null
    ) {
        override fun equals(other: Any?): Boolean =
            if (other is Container<*>)
                this.hashCode() == other.hashCode()
            else
                false

        override fun hashCode(): Int =
            (if (value == null) "null object" else value)
                .toString()
                .hashCode()

    }

    /**
     * Holds no data of its own; count and binding come from the group's lambdas, so each call
     * reflects listOfData at that moment.
     */
    private class RadioAdapter(
        private val layoutToInflate: Int = R.layout.selector_button,
        private val itemCountAction: () -> Int = { 0 },
        private val bindAction: (View, Int) -> Unit
    ) :
        Adapter<RecyclerView.ViewHolder>() {
        fun <T> attachTo(v: HypeRecyclerRadioGroup<T>) {
            v.adapter = this
        }

        override fun getItemCount(): Int =
            itemCountAction()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindAction(holder.itemView, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(layoutToInflate, parent, false)
            // Binding works on itemView and position only, so a bare anonymous holder is enough.
            return object : RecyclerView.ViewHolder(itemView) {}
        }

    }
}
