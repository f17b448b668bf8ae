/*
 * Wraps a row layout whose LinearLayout root holds one HypeTextView with id title, which bind
 * checks and exposes as the title field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class HeaderGoalsRowLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HypeTextView title;

    private HeaderGoalsRowLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull HypeTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderGoalsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderGoalsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; the root is added to parent by the lines
        // below when attachToParent is true, and a null parent in that case makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.header_goals_row_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderGoalsRowLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // With one lookup, id can only be title when the block is left, so that is the only name
        // the exception can carry.
        missingId: {
            id = R.id.title;
            HypeTextView title = (HypeTextView) rootView.findViewById(id);
            if (title == null) {
              break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a LinearLayout, even
            // when title was found.
            return new HeaderGoalsRowLayoutBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
