/*
 * Holds a month count with its selection state and list index; selectable stays true unless the
 * four-argument constructor sets it.
 */
package it.hype.core.model.vo.creditboost.instantcredit;

public class SelectableSimpleMonth {
    /**
     * This is a boxed Long, so it can be null.
     */
    public Long monthsNumber;
    public boolean selected;
    public int index;
    public boolean selectable = true;

    public SelectableSimpleMonth(Long monthsNumber, boolean selected, int index) {
        this.monthsNumber = monthsNumber;
        this.selected = selected;
        this.index = index;
    }

    public SelectableSimpleMonth(Long monthsNumber, boolean selected, int index, boolean selectable) {
        this.monthsNumber = monthsNumber;
        this.selected = selected;
        this.index = index;
        this.selectable = selectable;
    }
}
