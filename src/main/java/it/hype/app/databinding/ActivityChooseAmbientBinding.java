/*
 * Binds the six views of the activity_choose_ambient layout under a ConstraintLayout root: two
 * material switches, an image, a button, a spinner and a text view. Instances are created through
 * inflate or bind. bind looks up each view by id in a fixed order and returns an instance with
 * final fields only when every view is present. A missing view ends bind with a
 * NullPointerException that names its resource, so a layout edit that drops or renames an id shows
 * up on the first bind rather than later as a null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityChooseAmbientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Ids that are already camelCase, as here, keep their exact name as the field name. Snake_case
     * ids, such as btn_ok elsewhere, become camelCase fields.
     */
    @NonNull
    public final SwitchMaterial evrovexMocked;

    @NonNull
    public final SwitchMaterial featureTestSwitch;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final HypeButton salva;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final HypeTextView textView21;

    /**
     * Private: every argument comes from a successful lookup in bind, which is what lets the
     * fields be marked NonNull.
     */
    private ActivityChooseAmbientBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull SwitchMaterial evrovexMocked,
                                         @NonNull SwitchMaterial featureTestSwitch,
                                         @NonNull ImageView imageView14, @NonNull HypeButton salva,
                                         @NonNull Spinner spinner, @NonNull HypeTextView textView21) {
        this.rootView = rootView;
        this.evrovexMocked = evrovexMocked;
        this.featureTestSwitch = featureTestSwitch;
        this.imageView14 = imageView14;
        this.salva = salva;
        this.spinner = spinner;
        this.textView21 = textView21;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseAmbientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseAmbientBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout parameters for it, while false keeps
        // the root unattached and returned. addView below attaches it when asked.
        View root = inflater.inflate(R.layout.activity_choose_ambient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseAmbientBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so the throw below reports exactly the view that
        // broke the chain. Views after it are never searched.
        missingId: {
            id = R.id.evrovexMocked;
            SwitchMaterial evrovexMocked = (SwitchMaterial) rootView.findViewById(id);
            if (evrovexMocked == null) {
                break missingId;
            }

            id = R.id.featureTestSwitch;
            SwitchMaterial featureTestSwitch = (SwitchMaterial) rootView.findViewById(id);
            if (featureTestSwitch == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = (ImageView) rootView.findViewById(id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.salva;
            HypeButton salva = (HypeButton) rootView.findViewById(id);
            if (salva == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = (Spinner) rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.textView21;
            HypeTextView textView21 = (HypeTextView) rootView.findViewById(id);
            if (textView21 == null) {
                break missingId;
            }

            return new ActivityChooseAmbientBinding((ConstraintLayout) rootView, evrovexMocked,
                    featureTestSwitch, imageView14, salva, spinner, textView21);
        }
        // getResourceName converts the int id back into its package-qualified name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
