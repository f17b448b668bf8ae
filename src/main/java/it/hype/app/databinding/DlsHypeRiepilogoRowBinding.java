/*
 * Binds the dls_hype_riepilogo_row layout, whose root is a LinearLayout, to typed references for
 * its separator, subtitle, subtitleBig and title children. Both inflate overloads inflate the
 * layout and pass the root to bind. Callers can also call bind directly on a view already inflated
 * from that layout. bind looks up each child by id and builds the immutable holder only after all
 * four are found.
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

public final class DlsHypeRiepilogoRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same LinearLayout instance as rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout row;

    @NonNull
    public final View separator;

    @NonNull
    public final HypeTextView subtitle;

    @NonNull
    public final HypeTextView subtitleBig;

    @NonNull
    public final HypeTextView title;

    private DlsHypeRiepilogoRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row,
            @NonNull View separator, @NonNull HypeTextView subtitle,
            @NonNull HypeTextView subtitleBig, @NonNull HypeTextView title) {
        this.rootView = rootView;
        this.row = row;
        this.separator = separator;
        this.subtitle = subtitle;
        this.subtitleBig = subtitleBig;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlsHypeRiepilogoRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlsHypeRiepilogoRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching happens below only when asked, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dls_hype_riepilogo_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlsHypeRiepilogoRowBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported in the exception.
        int id;
        missingId: {
            // The root itself is the row, so a root that is not a LinearLayout fails here with a
            // ClassCastException before any child lookup.
            LinearLayout row = (LinearLayout) rootView;

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.subtitle;
            HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.subtitleBig;
            HypeTextView subtitleBig = ViewBindings.findChildViewById(rootView, id);
            if (subtitleBig == null) {
                break missingId;
            }

            id = R.id.title;
            HypeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DlsHypeRiepilogoRowBinding((LinearLayout) rootView, row, separator, subtitle,
                    subtitleBig, title);
        }
        // Reached only through a break, when id still holds the resource id of the lookup that
        // failed. For example, a missing title leaves id equal to R.id.title, so the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
