/*
 * Binds the app_counter_row layout: two text views, an arc chart view from the decoviewlib library
 * and the ConstraintLayout root. The root is exposed both privately as rootView and publicly as
 * element. Views come from inflate or from an existing hierarchy via bind, which checks the three
 * children in order and throws naming the first absent one, so a returned binding never holds a
 * null view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hookedonplay.decoviewlib.DecoView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class AppCounterRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeTextView counterRange;

    @NonNull
    public final HypeTextView counterType;

    /**
     * DecoView comes from the com.hookedonplay.decoviewlib library.
     */
    @NonNull
    public final DecoView dynamicArcView;

    /**
     * Same instance as the root, so callers can reach it through a public field.
     */
    @NonNull
    public final ConstraintLayout element;

    private AppCounterRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull HypeTextView counterRange, @NonNull HypeTextView counterType,
            @NonNull DecoView dynamicArcView, @NonNull ConstraintLayout element) {
        this.rootView = rootView;
        this.counterRange = counterRange;
        this.counterType = counterType;
        this.dynamicArcView = dynamicArcView;
        this.element = element;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCounterRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCounterRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root to parent only when asked; parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.app_counter_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCounterRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.counter_range;
            HypeTextView counterRange = ViewBindings.findChildViewById(rootView, id);
            if (counterRange == null) {
                break missingId;
            }

            id = R.id.counter_type;
            HypeTextView counterType = ViewBindings.findChildViewById(rootView, id);
            if (counterType == null) {
                break missingId;
            }

            // Looked up last, after counter_range and counter_type, so it is reported only when
            // both of those were found.
            id = R.id.dynamicArcView;
            DecoView dynamicArcView = ViewBindings.findChildViewById(rootView, id);
            if (dynamicArcView == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it cannot trigger the missing-id error.
            ConstraintLayout element = (ConstraintLayout) rootView;

            return new AppCounterRowBinding((ConstraintLayout) rootView, counterRange, counterType,
                    dynamicArcView, element);
        }
        // Example: a layout lacking dynamicArcView but holding both text views ends here with id
        // still set to that view, giving a message with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
