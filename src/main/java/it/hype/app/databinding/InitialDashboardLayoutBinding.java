/*
 * Binds the initial dashboard layout's button, two text views and image under its ConstraintLayout
 * root. Both inflate overloads end in bind, which finds the four views in declaration order and
 * builds the binding only when all of them exist; otherwise it throws NullPointerException naming
 * the first id it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class InitialDashboardLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeButton button5;

    @NonNull
    public final HypeTextView hypeTextView7;

    @NonNull
    public final ImageView initialimageView;

    @NonNull
    public final HypeTextView titolo;

    /**
     * Called only from bind, which passes the root it was given, cast to ConstraintLayout, and the
     * four views it found.
     */
    private InitialDashboardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull HypeButton button5, @NonNull HypeTextView hypeTextView7,
            @NonNull ImageView initialimageView, @NonNull HypeTextView titolo) {
        this.rootView = rootView;
        this.button5 = button5;
        this.hypeTextView7 = hypeTextView7;
        this.initialimageView = initialimageView;
        this.titolo = titolo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InitialDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InitialDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call so the root is added once, by the lines
        // below; parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.initial_dashboard_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InitialDashboardLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run button5, hypeTextView7, initialimageView, titolo; a layout that lacks both
        // hypeTextView7 and titolo fails with hypeTextView7 in the message.
        missingId: {
            id = R.id.button5;
            HypeButton button5 = (HypeButton) rootView.findViewById(id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.hypeTextView7;
            HypeTextView hypeTextView7 = (HypeTextView) rootView.findViewById(id);
            if (hypeTextView7 == null) {
                break missingId;
            }

            id = R.id.initialimageView;
            ImageView initialimageView = (ImageView) rootView.findViewById(id);
            if (initialimageView == null) {
                break missingId;
            }

            id = R.id.titolo;
            HypeTextView titolo = (HypeTextView) rootView.findViewById(id);
            if (titolo == null) {
                break missingId;
            }

            return new InitialDashboardLayoutBinding((ConstraintLayout) rootView, button5,
                    hypeTextView7, initialimageView, titolo);
        }
        // Shared exit for every break above; getResourceName turns the stored int id into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
