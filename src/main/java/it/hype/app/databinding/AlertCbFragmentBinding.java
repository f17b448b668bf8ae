/*
 * Holds typed references to the four required child views of the alert_cb_fragment layout and to
 * its ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order. It either builds the binding or stops at the first id not found, so a caller
 * gets a fully populated object or an exception.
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
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class AlertCbFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeButton backToMovement;

    @NonNull
    public final ImageView imageConfirm;

    @NonNull
    public final HypeTextView text;

    @NonNull
    public final HypeTextView title;

    private AlertCbFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull HypeButton backToMovement, @NonNull ImageView imageConfirm,
            @NonNull HypeTextView text, @NonNull HypeTextView title) {
        this.rootView = rootView;
        this.backToMovement = backToMovement;
        this.imageConfirm = imageConfirm;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertCbFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the parent's layout params are not applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertCbFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view itself afterwards; parent
        // must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.alert_cb_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertCbFragmentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.back_to_movement;
            HypeButton backToMovement = ViewBindings.findChildViewById(rootView, id);
            if (backToMovement == null) {
                break missingId;
            }

            id = R.id.image_confirm;
            ImageView imageConfirm = ViewBindings.findChildViewById(rootView, id);
            if (imageConfirm == null) {
                break missingId;
            }

            id = R.id.text;
            HypeTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            HypeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new AlertCbFragmentBinding((ConstraintLayout) rootView, backToMovement,
                    imageConfirm, text, title);
        }
        // Example: if both image_confirm and title are absent, the lookups stop at image_confirm,
        // so only that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
