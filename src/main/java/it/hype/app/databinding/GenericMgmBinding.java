/*
 * Collects the eight views of the generic_mgm layout, namely an app bar, a card badge, a
 * description text, an image, a bottom button, a popup container and a loader frame with a
 * circular progress view, into final fields under a ConstraintLayout root. The two inflate
 * overloads inflate that layout and pass the result to bind, and bind can also be called on a view
 * inflated elsewhere. Each field is set once in the private constructor and never reassigned, so a
 * binding reflects the view tree as it was when bind ran.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeCardBadge;
import it.hype.components.views.HypeTextView;

public final class GenericMgmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeCardBadge cardbadge;

    @NonNull
    public final FrameLayout containerPopup;

    @NonNull
    public final HypeTextView description;

    @NonNull
    public final HypeBottomButton hypeBottomButton;

    @NonNull
    public final HypeAppBar hypeappbar;

    @NonNull
    public final ImageView invitaAmiciImg;

    @NonNull
    public final FrameLayout loaderView;

    @NonNull
    public final CircularProgressView progressView;

    /**
     * Only bind calls this, after checking each of the eight views, so every public field is
     * non-null on any instance that exists.
     */
    private GenericMgmBinding(@NonNull ConstraintLayout rootView, @NonNull HypeCardBadge cardbadge,
            @NonNull FrameLayout containerPopup, @NonNull HypeTextView description,
            @NonNull HypeBottomButton hypeBottomButton, @NonNull HypeAppBar hypeappbar,
            @NonNull ImageView invitaAmiciImg, @NonNull FrameLayout loaderView,
            @NonNull CircularProgressView progressView) {
        this.rootView = rootView;
        this.cardbadge = cardbadge;
        this.containerPopup = containerPopup;
        this.description = description;
        this.hypeBottomButton = hypeBottomButton;
        this.hypeappbar = hypeappbar;
        this.invitaAmiciImg = invitaAmiciImg;
        this.loaderView = loaderView;
        this.progressView = progressView;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout type, returning the same root that
     * bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericMgmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root takes no layout parameters from a parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericMgmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call so the root is added at most once, by the
        // lines below; parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.generic_mgm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericMgmBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each lookup stores its id in id before calling findViewById, so a break leaves id
        // pointing at the view that was not found; with the order below, a layout lacking both
        // loader_view and progress_view reports loader_view.
        missingId: {
            id = R.id.cardbadge;
            HypeCardBadge cardbadge = (HypeCardBadge) rootView.findViewById(id);
            if (cardbadge == null) {
                break missingId;
            }

            id = R.id.container_popup;
            FrameLayout containerPopup = (FrameLayout) rootView.findViewById(id);
            if (containerPopup == null) {
                break missingId;
            }

            id = R.id.description;
            HypeTextView description = (HypeTextView) rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.hypeBottomButton;
            HypeBottomButton hypeBottomButton = (HypeBottomButton) rootView.findViewById(id);
            if (hypeBottomButton == null) {
                break missingId;
            }

            id = R.id.hypeappbar;
            HypeAppBar hypeappbar = (HypeAppBar) rootView.findViewById(id);
            if (hypeappbar == null) {
                break missingId;
            }

            id = R.id.invita_amici_img;
            ImageView invitaAmiciImg = (ImageView) rootView.findViewById(id);
            if (invitaAmiciImg == null) {
                break missingId;
            }

            id = R.id.loader_view;
            FrameLayout loaderView = (FrameLayout) rootView.findViewById(id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.progress_view;
            // findViewById searches the whole subtree of rootView, so progress_view is found
            // wherever it sits below the root, including inside another container.
            CircularProgressView progressView = (CircularProgressView) rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            return new GenericMgmBinding((ConstraintLayout) rootView, cardbadge, containerPopup,
                    description, hypeBottomButton, hypeappbar, invitaAmiciImg, loaderView,
                    progressView);
        }
        // Reached only after a break; the thrown NullPointerException carries the full resource
        // name of the first absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
