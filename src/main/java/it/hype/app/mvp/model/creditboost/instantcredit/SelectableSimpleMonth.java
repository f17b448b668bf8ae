/*
 * One month option in a selectable list, holding its count, whether it is selected, whether it may
 * be selected and its position.
 */
package it.hype.app.mvp.model.creditboost.instantcredit;

public class SelectableSimpleMonth {

    /**
     * Boxed Long, so it can be null, unlike the primitive index.
     */
    public Long monthsNumber;
    public boolean selected;
    /**
     * Defaults to true, and only the four-argument constructor overrides it.
     */
    public boolean selectable = true;
    public int index;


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
