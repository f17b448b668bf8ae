/*
 * Orders chart entries by ascending x, with nulls last: sorting [null, x=3, x=1] gives [x=1, x=3,
 * null].
 */
package it.hype.app.mvp.evrovex

import com.github.mikephil.charting.data.Entry
import java.util.Comparator

object EvrovexEntryComparator : Comparator<Entry?> {
    // Non-null entries come first; a NaN x value is rejected
    override fun compare(first: Entry?, second: Entry?): Int = when {
        first == null && second == null -> 0
        first == null && second != null -> 1
        first != null && second == null -> -1
        // All null cases are handled above, so both non-null assertions hold here.
        first!!.x < second!!.x -> -1
        first.x > second.x -> 1
        first.x == second.x -> 0
        else -> throw IllegalStateException("Entry state is not valid")
    }
}
