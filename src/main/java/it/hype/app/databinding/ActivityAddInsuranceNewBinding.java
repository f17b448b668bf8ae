/*
 * Binds the two views of the activity_add_insurance_new layout, an app bar and a RecyclerView, to
 * final fields. inflate builds the layout and delegates to bind, which finds both views by id and
 * throws an exception naming the first one that is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class ActivityAddInsuranceNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HypeAppBar hypeappbar;

    @NonNull
    public final RecyclerView selectDevice;

    private ActivityAddInsuranceNewBinding(@NonNull LinearLayout rootView,
                                           @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView selectDevice) {
        this.rootView = rootView;
        this.hypeappbar = hypeappbar;
        this.selectDevice = selectDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root. Attaching, if asked, is
        // done by addView on the given parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_add_insurance_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddInsuranceNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hypeappbar;
            HypeAppBar hypeappbar = (HypeAppBar) rootView.findViewById(id);
            if (hypeappbar == null) {
                break missingId;
            }

            id = R.id.select_device;
            RecyclerView selectDevice = (RecyclerView) rootView.findViewById(id);
            if (selectDevice == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a layout with a different root type fails
            // with ClassCastException rather than with the missing-id error.
            return new ActivityAddInsuranceNewBinding((LinearLayout) rootView, hypeappbar,
                    selectDevice);
        }
        // Reached only through a break. id still holds the lookup that failed, checked in the
        // order hypeappbar, then select_device.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
