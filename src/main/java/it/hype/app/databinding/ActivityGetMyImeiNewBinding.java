/*
 * Binds the activity_get_my_imei_new layout: an OK button, an app bar, an image and a text view
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks
 * up the four views by id in order and returns a binding with final fields, or throws naming the
 * first id not found.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityGetMyImeiNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeButton btnOk;

    @NonNull
    public final HypeAppBar hypeappbar;

    @NonNull
    public final ImageView image;

    @NonNull
    public final HypeTextView imeiByMe;

    private ActivityGetMyImeiNewBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull HypeButton btnOk, @NonNull HypeAppBar hypeappbar,
                                        @NonNull ImageView image, @NonNull HypeTextView imeiByMe) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.hypeappbar = hypeappbar;
        this.image = image;
        this.imeiByMe = imeiByMe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetMyImeiNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment. The returned binding's root
        // stays detached until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetMyImeiNewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_get_my_imei_new, parent, false);
        // A true flag with a null parent fails at addView, so a caller asking for attachment must
        // supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetMyImeiNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_ok;
            HypeButton btnOk = (HypeButton) rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.hypeappbar;
            HypeAppBar hypeappbar = (HypeAppBar) rootView.findViewById(id);
            if (hypeappbar == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imei_by_me;
            HypeTextView imeiByMe = (HypeTextView) rootView.findViewById(id);
            if (imeiByMe == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast to ConstraintLayout assumes
            // the layout's root type.
            return new ActivityGetMyImeiNewBinding((ConstraintLayout) rootView, btnOk, hypeappbar,
                    image, imeiByMe);
        }
        // For example, a layout without imei_by_me passes the first three checks and breaks with
        // id set to that entry, so the message ends in ":id/imei_by_me".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
