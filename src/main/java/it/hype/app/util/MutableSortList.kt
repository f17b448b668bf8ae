/*
 * Keeps elements in sorted order behind the MutableList interface. Single elements are inserted at
 * the position found by binary search over the backing list. Bulk adds either append and then
 * re-sort the whole list, or splice a block in at its first element's position. Reads, removals
 * and set pass straight through to the backing list.
 */
package it.hype.app.util

import java.util.Collections

class MutableSortList<T:Comparable<T>> : MutableList<T> {

    private val data = mutableListOf<T>()
    /**
     * When true, getPosition searches as if the list were in descending order.
     */
    private var reverse = false

    override fun contains(element: T) = data.contains(element)

    override fun containsAll(elements: Collection<T>) = data.containsAll(elements)

    override fun get(index: Int) = data[index]

    override val size get() = data.size

    override fun isEmpty() = data.isEmpty()

    override fun iterator(): MutableIterator<T> = data.iterator()

    override fun listIterator(): MutableListIterator<T> = data.listIterator()

    override fun listIterator(index: Int): MutableListIterator<T> = data.listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int) = data.subList(fromIndex, toIndex)


    override fun add(element: T) = addWithPosition(element) >= 0

    /**
     * The index is ignored, so the element goes to its sorted position instead.
     */
    override fun add(index: Int, element: T) {
        add(element)
    }

    /**
     * Inserts the element at its sorted position and returns that position.
     */
    fun addWithPosition(element: T): Int {
        // Example: for [1,3,5], adding 4 gives a search result of -3, so position becomes 2 and
        // the list becomes [1,3,4,5]. The returned position is never negative, so add always
        // returns true.
        var position = getPosition(element)
        if (position < 0) {
            position = -position - 1
            data.add(position,element)
        } else {
            data.add(position,element)
        }
        return position
    }

    override fun addAll(elements: Collection<T>) = addAll(elements,true)

    /**
     * When sort is false, the new elements stay unsorted at the end.
     */
    fun addAll(elements: Collection<T>, sort: Boolean = true): Boolean {
        val changed = data.addAll(elements)
        if (changed && sort)
            data.sort()
        return changed
    }

    override fun addAll(index: Int, elements: Collection<T>) = addAll(index, elements,true)

    fun addAll(index: Int, elements: Collection<T>, sort: Boolean = true): Boolean {
        val changed = data.addAll(index,elements)
        if (changed && sort)
            data.sort()
        return changed
    }

    /**
     * Only the first element picks the spot, and the block is inserted unchanged. An empty
     * collection throws at first().
     */
    fun addSubListWithPosition(elements: Collection<T>): Int {
        var position = getPosition(elements.first())
        if (position < 0)
            position = -position - 1
        data.addAll(position, elements)
        return position
    }

    override fun clear() {
        data.clear()
    }

    override fun remove(element: T) = data.remove(element)

    override fun removeAt(index: Int) = data.removeAt(index)

    override fun removeAll(elements: Collection<T>) = data.removeAll(elements)

    override fun retainAll(elements: Collection<T>) = data.retainAll(elements)

    override fun indexOf(element: T) = data.indexOf(element)

    override fun lastIndexOf(element: T) = data.lastIndexOf(element)

    override fun set(index: Int, element: T) = data.set(index, element)

    /**
     * Binary search result: the index if found, otherwise -(insertionPoint)-1.
     */
    private fun getPosition(element: T): Int {
        return if (reverse) {
            // Multiplying by -1 inverts natural ordering for the descending search.
            Collections.binarySearch(data, element) { o1, o2 -> o1!!.compareTo(o2!!) * -1 }
        } else {
            Collections.binarySearch(data, element)
        }
    }

    /**
     * Returns the backing list itself, so changes made through it bypass the sorted insertion.
     */
    fun toMutableList() = data

}
