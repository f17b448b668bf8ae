/*
 * Looks up the five views that the terms-and-conditions layout must contain and holds them as
 * typed, non-null fields beside the layout's ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate overloads, both of which end in bind, or pass an already
 * inflated view straight to bind. bind checks the views in a fixed order and throws as soon as one
 * is absent, so an instance exists only when every field is filled.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.components.views.HypeTextView;

public final class FragmentTermsAndConditionsNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeBottomButton btnProsegui;

    @NonNull
    public final EnhancedSwitch gotTec1;

    @NonNull
    public final EnhancedSwitch gotTec2;

    @NonNull
    public final HypeAppBar hypeappbar;

    @NonNull
    public final HypeTextView tec2;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private FragmentTermsAndConditionsNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull HypeBottomButton btnProsegui, @NonNull EnhancedSwitch gotTec1,
            @NonNull EnhancedSwitch gotTec2, @NonNull HypeAppBar hypeappbar,
            @NonNull HypeTextView tec2) {
        this.rootView = rootView;
        this.btnProsegui = btnProsegui;
        this.gotTec1 = gotTec1;
        this.gotTec2 = gotTec2;
        this.hypeappbar = hypeappbar;
        this.tec2 = tec2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTermsAndConditionsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTermsAndConditionsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters for that kind of parent;
        // attaching is always left to the next lines. If attachToParent is true while parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_terms_and_conditions_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTermsAndConditionsNewBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Order matters only for the message: if both got_tec1 and tec2 are absent, id still holds
        // got_tec1 when the block is left, so that is the name reported.
        missingId: {
            id = R.id.btn_prosegui;
            HypeBottomButton btnProsegui = (HypeBottomButton) rootView.findViewById(id);
            if (btnProsegui == null) {
                break missingId;
            }

            id = R.id.got_tec1;
            EnhancedSwitch gotTec1 = (EnhancedSwitch) rootView.findViewById(id);
            if (gotTec1 == null) {
                break missingId;
            }

            id = R.id.got_tec2;
            EnhancedSwitch gotTec2 = (EnhancedSwitch) rootView.findViewById(id);
            if (gotTec2 == null) {
                break missingId;
            }

            id = R.id.hypeappbar;
            HypeAppBar hypeappbar = (HypeAppBar) rootView.findViewById(id);
            if (hypeappbar == null) {
                break missingId;
            }

            id = R.id.tec2;
            HypeTextView tec2 = (HypeTextView) rootView.findViewById(id);
            if (tec2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a
            // ConstraintLayout, even when all five children were found.
            return new FragmentTermsAndConditionsNewBinding((ConstraintLayout) rootView,
                    btnProsegui, gotTec1, gotTec2, hypeappbar, tec2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
