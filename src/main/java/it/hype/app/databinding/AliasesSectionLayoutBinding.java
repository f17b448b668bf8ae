/*
 * Wraps the aliases_section_layout hierarchy: a ConstraintLayout root, a label text view and an
 * image named plusAction. inflate creates the views and hands them to bind, which requires both
 * children and otherwise throws with the missing id's resource name.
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
import it.hype.components.views.HypeTextView;

public final class AliasesSectionLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeTextView fieldLabel;

    @NonNull
    public final ImageView plusAction;

    private AliasesSectionLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull HypeTextView fieldLabel, @NonNull ImageView plusAction) {
        this.rootView = rootView;
        this.fieldLabel = fieldLabel;
        this.plusAction = plusAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AliasesSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AliasesSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach; when attachment is requested it is a separate addView
        // call on a parent that must not be null.
        View root = inflater.inflate(R.layout.aliases_section_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AliasesSectionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out to the throw below and skips the
        // constructor, so only a full set of views reaches the return.
        missingId: {
            id = R.id.field_label;
            HypeTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
            if (fieldLabel == null) {
                break missingId;
            }

            // Checked after field_label, so if both children are absent the message names
            // field_label.
            id = R.id.plus_action;
            ImageView plusAction = ViewBindings.findChildViewById(rootView, id);
            if (plusAction == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AliasesSectionLayoutBinding((ConstraintLayout) rootView, fieldLabel,
                    plusAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
