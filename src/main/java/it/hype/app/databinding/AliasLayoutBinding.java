/*
 * Binds the alias_layout row: a ConstraintLayout root exposed twice (as rootView and as field), an
 * included divider wrapped in its own NewSimpleDividerBinding, an image and two text views.
 * inflate always routes through bind, which resolves the children in order and throws naming the
 * first id it cannot find. Every public field is therefore non-null once construction succeeds.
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

public final class AliasLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included divider layout rather than a raw View.
     */
    @NonNull
    public final NewSimpleDividerBinding divider;

    /**
     * Same object as rootView; bind takes it from the root rather than looking it up.
     */
    @NonNull
    public final ConstraintLayout field;

    @NonNull
    public final ImageView selectionImage;

    @NonNull
    public final HypeTextView subtextField;

    @NonNull
    public final HypeTextView textField;

    private AliasLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull NewSimpleDividerBinding divider, @NonNull ConstraintLayout field,
            @NonNull ImageView selectionImage, @NonNull HypeTextView subtextField,
            @NonNull HypeTextView textField) {
        this.rootView = rootView;
        this.divider = divider;
        this.field = field;
        this.selectionImage = selectionImage;
        this.subtextField = subtextField;
        this.textField = textField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AliasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AliasLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.alias_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AliasLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            // Fetched as a plain View because it is handed to NewSimpleDividerBinding.bind, which
            // produces the typed wrapper.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the divider is bound even when a later child
            // turns out to be missing.
            NewSimpleDividerBinding binding_divider = NewSimpleDividerBinding.bind(divider);

            // No lookup and no null check: the root itself is the field, so this step has no
            // missing-id path.
            ConstraintLayout field = (ConstraintLayout) rootView;

            id = R.id.selection_image;
            ImageView selectionImage = ViewBindings.findChildViewById(rootView, id);
            if (selectionImage == null) {
                break missingId;
            }

            id = R.id.subtext_field;
            HypeTextView subtextField = ViewBindings.findChildViewById(rootView, id);
            if (subtextField == null) {
                break missingId;
            }

            id = R.id.text_field;
            HypeTextView textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            return new AliasLayoutBinding((ConstraintLayout) rootView, binding_divider, field,
                    selectionImage, subtextField, textField);
        }
        // getResourceName turns the numeric id left in id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
