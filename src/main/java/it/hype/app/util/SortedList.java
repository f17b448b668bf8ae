/*
 * Keeps its elements in natural order, or in reverse order when the inverted flag is set, by
 * overriding every add method of ArrayList. Single adds are placed by binary search. Bulk adds
 * append and then re-sort the whole list. Any index argument is ignored.
 */
package it.hype.app.util;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SortedList<T extends Comparable<T>> extends ArrayList<T> {

    private boolean inverted = false;

    public SortedList() {
        super();
    }

    public SortedList(@NonNull Collection<? extends T> c) {
        super(c);
        Collections.sort(this);
    }

    private int getPosition(T t) {
        if (inverted)
            return Collections.binarySearch(this, t, (t1, t2) -> t1.compareTo(t2) * -1);    //inverted
        else
            return Collections.binarySearch(this, t);
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> c) {
        if (super.addAll(c)) {
            if (inverted)
                Collections.sort(this, Collections.reverseOrder());
            else
                Collections.sort(this);
            return true;
        }
        return false;
    }

    public void addWithPosition(T t) {
        int index = getPosition(t);
        // Binary search returns the match index or -(insertion point) - 1. For [1, 3, 5], adding 4
        // gives -3, so 4 goes in at index 2. An equal element is inserted at the found index, so
        // duplicates are kept.
        if (index < 0)
            super.add((-index) - 1, t);
        else
            super.add(index, t);
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    @Override
    public boolean add(T t) {
        addWithPosition(t);
        return true;
    }

    @Override
    public void add(int index, T element) {
        // The requested index is dropped, and the element goes to its sorted position instead.
        add(element);
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> c) {
        return addAll(c);
    }


}
