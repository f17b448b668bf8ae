/*
 * Binds the auto_insurance_coerenza screen: an app bar, a text view and a link view, a button, a
 * LinearLayout, a FrameLayout and a CircularProgressView, all under a ConstraintLayout root. Both
 * inflate overloads end in bind, which checks seven children by id in order and throws before any
 * binding is built, naming the first one not found. A successful call therefore never leaves a
 * field null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class AutoInsuranceCoerenzaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeButton btnProsegui;

    @NonNull
    public final LinearLayout contButton;

    @NonNull
    public final HypeAppBar hypeappbar;

    @NonNull
    public final HypeTextView link;

    @NonNull
    public final FrameLayout loaderView;

    /**
     * CircularProgressView comes from the com.github.rahatarmanahmed.cpv library.
     */
    @NonNull
    public final CircularProgressView progressView;

    @NonNull
    public final HypeTextView text;

    private AutoInsuranceCoerenzaBinding(@NonNull ConstraintLayout rootView,
            @NonNull HypeButton btnProsegui, @NonNull LinearLayout contButton,
            @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView link,
            @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
            @NonNull HypeTextView text) {
        this.rootView = rootView;
        this.btnProsegui = btnProsegui;
        this.contButton = contButton;
        this.hypeappbar = hypeappbar;
        this.link = link;
        this.loaderView = loaderView;
        this.progressView = progressView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoInsuranceCoerenzaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoInsuranceCoerenzaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent afterwards only if attachToParent is true; a null
        // parent combined with true throws.
        View root = inflater.inflate(R.layout.auto_insurance_coerenza, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoInsuranceCoerenzaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_prosegui;
            HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
            if (btnProsegui == null) {
                break missingId;
            }

            // Looked up only after btn_prosegui is found; if both are missing, btn_prosegui is the
            // one reported.
            id = R.id.contButton;
            LinearLayout contButton = ViewBindings.findChildViewById(rootView, id);
            if (contButton == null) {
                break missingId;
            }

            id = R.id.hypeappbar;
            HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
            if (hypeappbar == null) {
                break missingId;
            }

            id = R.id.link;
            HypeTextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            // loader_view and progress_view are looked up separately; bind does not check how they
            // sit relative to each other.
            id = R.id.loader_view;
            FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.progress_view;
            CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.text;
            HypeTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the last check, so a root of another type throws
            // ClassCastException only after all seven lookups succeed.
            return new AutoInsuranceCoerenzaBinding((ConstraintLayout) rootView, btnProsegui,
                    contButton, hypeappbar, link, loaderView, progressView, text);
        }
        // Example: with text absent but the other six present, id still holds the id for text, so
        // the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
