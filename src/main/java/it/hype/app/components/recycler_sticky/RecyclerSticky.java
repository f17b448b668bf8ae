/*
 * Draws a sticky section header over a RecyclerView as an item decoration, with the section data
 * supplied by a StickyHeaderInterface. On every draw pass, onDrawOver asks the interface which
 * header belongs to the topmost visible item, inflates and binds a fresh view for it, and measures
 * it. It then looks for the child that crosses the header's bottom edge. If that child is itself a
 * header, the current header is drawn shifted up so the next one pushes it off. Otherwise it is
 * drawn pinned at the top. The last measured header height and header position are kept in fields,
 * read by getChildInContact and propagateTap.
 */
package it.hype.app.components.recycler_sticky;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSticky extends RecyclerView.ItemDecoration {

    private final StickyHeaderInterface mListener;
    /**
     * Height of the header measured in the latest draw pass; getChildInContact reads it, so
     * fixLayoutSize must run first.
     */
    public int mStickyHeaderHeight;
    /**
     * Adapter position of the header drawn last; propagateTap reports it.
     */
    private int headerPos;

    public RecyclerSticky(@NonNull StickyHeaderInterface listener) {
        this.mListener = listener;
    }

    /**
     * Draws the header at the list's top-left corner; a translate of (0, 0) leaves the origin
     * where it is.
     */
    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    /**
     * The header is never attached to the list, so it has to be measured and laid out here before
     * it can be drawn.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {

        // Specs for parent (RecyclerView)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Height is UNSPECIFIED so the header takes the height its own layout asks for; only the
        // width is forced to the list width.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Specs for children (headers)
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        // getChildMeasureSpec subtracts the list's padding and applies the header's layout params,
        // which inflating with the list as parent supplies.
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);

        mStickyHeaderHeight = view.getMeasuredHeight();
        // Laid out at the origin, so the header's bottom equals its height and serves as the
        // contact point.
        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight);
    }

    /**
     * Walks the visible children in index order and returns the first one whose vertical span
     * holds contactPoint, or null if none does.
     */
    private View getChildInContact(RecyclerView parent, int contactPoint, int currentHeaderPos) {
        View childInContact = null;

        for (int i = 0; i < parent.getChildCount(); i++) {
            int heightTolerance = 0;
            View child = parent.getChildAt(i);

            //measure height tolerance with child if child is another header
            if (currentHeaderPos != i) {
                boolean isChildHeader = mListener.isHeader(parent.getChildAdapterPosition(child));
                if (isChildHeader) {
                    // A shorter following header is stretched by the height difference, so it
                    // counts as touching earlier; e.g. a 60 px sticky header and a 40 px child
                    // header give a tolerance of 20.
                    heightTolerance = mStickyHeaderHeight - child.getHeight();
                }
            }

            //add heightTolerance if child top be in display area
            int childBottomPosition;
            // The tolerance is only added while the child's top is still below the top edge of the
            // list.
            if (child.getTop() > 0) {
                childBottomPosition = child.getBottom() + heightTolerance;
            } else {
                childBottomPosition = child.getBottom();
            }

            // A child touches when top <= contactPoint < adjusted bottom; e.g. contactPoint 60,
            // child top 50, bottom 90 plus tolerance 20 gives 110, so it matches.
            if (childBottomPosition > contactPoint) {
                if (child.getTop() <= contactPoint) {
                    // This child overlaps the contactPoint
                    childInContact = child;
                    break;
                }
            }
        }

        return childInContact;
    }

    /**
     * Inflates a new header view on each call and lets the interface fill it for that position.
     */
    private View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
        int headerLayout = mListener.getHeaderLayout(itemPosition);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View header = inflater.inflate(headerLayout, parent, false);
        mListener.bindHeaderData(header, itemPosition);
        return header;
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // Shifts the header by the next header's top minus its own height; e.g. next top 40 and
        // height 60 draw it at -20, so it slides up as the next one rises.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Child 0 is the topmost visible item; an empty list draws nothing.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A child without an adapter position cannot be mapped to a section, so nothing is drawn
        // for this frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // headerPos is updated here on every frame, so propagateTap always refers to the header
        // currently on screen.
        View currentHeader = getHeaderViewForItem(headerPos = mListener.getHeaderPositionForItem(topChildPosition), parent);
        fixLayoutSize(parent, currentHeader);
        int contactPoint = currentHeader.getBottom();
        View childInContact = getChildInContact(parent, contactPoint, headerPos);

        // Only a header in contact pushes the sticky header; an ordinary item passing under it
        // leaves it pinned.
        if (childInContact != null && mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact);
            return;
        }

        drawHeader(c, currentHeader);
    }

    /**
     * Passes the position of the header drawn last to the interface's tap handler.
     */
    public void propagateTap() {
        mListener.propatageTap(headerPos);
    }

    public interface StickyHeaderInterface {

        /**
         * Maps an item's adapter position to the adapter position of its section header.
         */
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        /**
         * Tells whether the item at that adapter position is a header; used both to push the
         * header and to size the contact tolerance.
         */
        boolean isHeader(int itemPosition);

        void propatageTap(int headerPos);

    }
}
