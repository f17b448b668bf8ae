/*
 * Gives typed access to the associated_fragment screen: an app bar, two rows, two text views, a
 * container, an empty-state view and a save button under a ConstraintLayout root. inflate builds
 * the hierarchy and defers to bind, which resolves all eight children in a fixed order. The first
 * missing child stops the search and raises an exception with its resource name, so a returned
 * binding always has every field set. The binding holds only these view references and keeps no
 * other state.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeEmptyStateView;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class AssociatedFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * LinearLayoutCompat from the AndroidX appcompat library.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final HypeRow enableBio;

    @NonNull
    public final HypeAppBar hypeappbar;

    @NonNull
    public final HypeTextView info;

    @NonNull
    public final HypeRow infoDevice;

    @NonNull
    public final HypeTextView more;

    /**
     * Custom empty-state view, required like every other child.
     */
    @NonNull
    public final HypeEmptyStateView noDevicePanel;

    @NonNull
    public final HypeButton saveDeviceButton;

    private AssociatedFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat container, @NonNull HypeRow enableBio,
            @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView info,
            @NonNull HypeRow infoDevice, @NonNull HypeTextView more,
            @NonNull HypeEmptyStateView noDevicePanel, @NonNull HypeButton saveDeviceButton) {
        this.rootView = rootView;
        this.container = container;
        this.enableBio = enableBio;
        this.hypeappbar = hypeappbar;
        this.info = info;
        this.infoDevice = infoDevice;
        this.more = more;
        this.noDevicePanel = noDevicePanel;
        this.saveDeviceButton = saveDeviceButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssociatedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssociatedFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true the root is added with
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.associated_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssociatedFragmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the id of the view that
        // failed.
        int id;
        missingId: {
            // Lookups run container, enable_bio, hypeappbar, info, info_device, more,
            // no_device_panel, save_device_button; this order decides which id is reported when
            // several are absent.
            id = R.id.container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.enable_bio;
            HypeRow enableBio = ViewBindings.findChildViewById(rootView, id);
            if (enableBio == null) {
                break missingId;
            }

            id = R.id.hypeappbar;
            HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
            if (hypeappbar == null) {
                break missingId;
            }

            id = R.id.info;
            HypeTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.info_device;
            HypeRow infoDevice = ViewBindings.findChildViewById(rootView, id);
            if (infoDevice == null) {
                break missingId;
            }

            id = R.id.more;
            HypeTextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            // Example: if no_device_panel and save_device_button are both missing, the search
            // stops here and the message names only no_device_panel.
            id = R.id.no_device_panel;
            HypeEmptyStateView noDevicePanel = ViewBindings.findChildViewById(rootView, id);
            if (noDevicePanel == null) {
                break missingId;
            }

            id = R.id.save_device_button;
            HypeButton saveDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (saveDeviceButton == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root cast still requires a
            // ConstraintLayout.
            return new AssociatedFragmentBinding((ConstraintLayout) rootView, container, enableBio,
                    hypeappbar, info, infoDevice, more, noDevicePanel, saveDeviceButton);
        }
        // The message carries the resource name rather than the raw integer, so it shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
