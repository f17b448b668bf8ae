/*
 * Gives typed access to the annulla_pagamento layout, whose LinearLayout root holds a single
 * required HypeTextView. inflate builds the hierarchy and hands it to bind, which returns the
 * binding or throws if that one child is not found.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class AnnullaPagamentoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HypeTextView annullaButton;

    private AnnullaPagamentoBinding(@NonNull LinearLayout rootView,
            @NonNull HypeTextView annullaButton) {
        this.rootView = rootView;
        this.annullaButton = annullaButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnullaPagamentoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnullaPagamentoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added to parent afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.annulla_pagamento, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnullaPagamentoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.annulla_button;
            // Only one lookup, so a failure here always reports annulla_button.
            HypeTextView annullaButton = ViewBindings.findChildViewById(rootView, id);
            if (annullaButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the sibling
            // bindings; any other root type throws ClassCastException.
            return new AnnullaPagamentoBinding((LinearLayout) rootView, annullaButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
